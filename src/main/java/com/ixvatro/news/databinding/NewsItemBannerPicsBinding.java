/*
 * Binds the news_item_banner_pics layout: five TextViews and one RecyclerView, held with the
 * RelativeLayout root in final fields. Inflation creates the tree and passes it to bind. bind
 * checks the six ids in a fixed order and stops at the first one that is absent. That order
 * decides which id appears in the failure message, and success needs all six.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

public final class NewsItemBannerPicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentnum;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView imgCount;

  /**
   * Only the RecyclerView reference is stored; this holder sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView pics;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private NewsItemBannerPicsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentnum, @NonNull TextView date, @NonNull TextView imgCount,
      @NonNull RecyclerView pics, @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.commentnum = commentnum;
    this.date = date;
    this.imgCount = imgCount;
    this.pics = pics;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerPicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root has no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so any attachment comes only from the addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_banner_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerPicsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run commentnum, date, img_count, pics, tag, title. If img_count and tag are both
    // missing, only img_count is reported, because the block is left at the first gap.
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

      id = R.id.img_count;
      TextView imgCount = rootView.findViewById(id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.pics;
      // The generic findViewById casts to RecyclerView, so a view with this id of a different type
      // raises ClassCastException rather than breaking out.
      RecyclerView pics = rootView.findViewById(id);
      if (pics == null) {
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

      // The holder is built only after all six lookups succeed, and it needs the root to be a
      // RelativeLayout.
      return new NewsItemBannerPicsBinding((RelativeLayout) rootView, commentnum, date, imgCount,
          pics, tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
