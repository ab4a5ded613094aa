/*
 * Binds the news_item_hudong_more_message layout, whose LinearLayout root has no child views bound
 * by ID, so the binding holds only that root. inflate creates the tree and bind wraps it.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

public final class NewsItemHudongMoreMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewsItemHudongMoreMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHudongMoreMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHudongMoreMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_hudong_more_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHudongMoreMessageBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is what stops a null view from being
    // wrapped, since casting null to LinearLayout succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewsItemHudongMoreMessageBinding((LinearLayout) rootView);
  }
}
