/*
 * Binds the news_item_news_normal layout to a typed object that holds its RelativeLayout root and
 * seven children: four TextViews (commentnum, date, title, tvContent), the FrameLayout
 * flContainer, the PImageView img and the ImageView ivMedia. The inflate overloads build the tree
 * and hand it to bind. bind looks up each child by ID and builds the binding only once all seven
 * are found. The fields are final and public, so callers read the views directly without further
 * lookups.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonsdk.imgaEngine.PImageView;
import com.ixvatro.news.R;

public final class NewsItemNewsNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentnum;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final PImageView img;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  private NewsItemNewsNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentnum, @NonNull TextView date, @NonNull FrameLayout flContainer,
      @NonNull PImageView img, @NonNull ImageView ivMedia, @NonNull TextView title,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.commentnum = commentnum;
    this.date = date;
    this.flContainer = flContainer;
    this.img = img;
    this.ivMedia = ivMedia;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root is returned detached and without
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, the inflater would return the
    // parent rather than the layout's root, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.news_item_news_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so on a break id names the first missing
    // child. For example, a layout lacking iv_media fails with that name even if title and
    // tv_content are also absent.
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
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img;
      PImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ImageView ivMedia = rootView.findViewById(id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new NewsItemNewsNormalBinding((RelativeLayout) rootView, commentnum, date, flContainer,
          img, ivMedia, title, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
