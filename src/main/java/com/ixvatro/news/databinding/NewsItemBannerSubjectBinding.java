/*
 * Gives typed access to the news_item_banner_subject layout: a RecyclerView and two TextViews
 * under a RelativeLayout root. The inflate methods produce the tree and hand it to bind. bind
 * resolves the three ids in order, then returns the holder or throws with the first absent id.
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

public final class NewsItemBannerSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView pics;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private NewsItemBannerSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pics, @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static NewsItemBannerSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root unattached and without
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the explicit addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_banner_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerSubjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is pics, tag, title. For example, a layout lacking both tag and title reports tag.
    missingId: {
      id = R.id.pics;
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

      // All three children were found. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new NewsItemBannerSubjectBinding((RelativeLayout) rootView, pics, tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
