/*
 * Wraps the second home guide layout as a relative-layout root with no tracked children. inflate
 * builds the tree, and bind only validates and casts it.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

public final class ViewGuideHomeSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewGuideHomeSecondBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideHomeSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideHomeSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only informs layout params. The explicit addView
    // attaches, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_guide_home_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideHomeSecondBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-RelativeLayout root throws ClassCastException here; a null root was already rejected
    // above.
    return new ViewGuideHomeSecondBinding((RelativeLayout) rootView);
  }
}
