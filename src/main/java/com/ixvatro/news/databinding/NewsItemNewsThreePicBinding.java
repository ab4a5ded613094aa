/*
 * Binds the news_item_news_three_pic layout to a typed object that holds its RelativeLayout root
 * and nine children: the TextViews commentnum, date, imgCount, tag and title, the LinearLayout
 * flContainer, and three PImageViews img0, img1 and img2. The inflate overloads build the tree and
 * pass it to bind. bind finds every child by ID and constructs the binding only once all nine
 * exist. Any missing child ends bind with a NullPointerException that names it, so no partial
 * binding is returned.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonsdk.imgaEngine.PImageView;
import com.ixvatro.news.R;

public final class NewsItemNewsThreePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentnum;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout flContainer;

  /**
   * img0, img1 and img2 are three separate fields rather than an array, so code that fills them by
   * index has to choose the field itself.
   */
  @NonNull
  public final PImageView img0;

  @NonNull
  public final PImageView img1;

  @NonNull
  public final PImageView img2;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private NewsItemNewsThreePicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentnum, @NonNull TextView date, @NonNull LinearLayout flContainer,
      @NonNull PImageView img0, @NonNull PImageView img1, @NonNull PImageView img2,
      @NonNull TextView imgCount, @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.commentnum = commentnum;
    this.date = date;
    this.flContainer = flContainer;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.imgCount = imgCount;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsThreePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsThreePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.news_item_news_three_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsThreePicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failing ID in it. With img1
    // missing, id is R.id.img1, and img2, img_count, tag and title are never looked up.
    missingId: {
      id = R.id.commentnum;
      TextView commentnum = rootView.findViewById(id);
      if (commentnum == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fl_container;
      LinearLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img0;
      PImageView img0 = rootView.findViewById(id);
      if (img0 == null) {
        break missingId;
      }

      id = R.id.img1;
      PImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      PImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_count;
      TextView imgCount = rootView.findViewById(id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new NewsItemNewsThreePicBinding((RelativeLayout) rootView, commentnum, date,
          flContainer, img0, img1, img2, imgCount, tag, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
