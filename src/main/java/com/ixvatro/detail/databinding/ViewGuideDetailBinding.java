/*
 * Wraps the view_guide_detail layout with a binding that holds only its RelativeLayout root.
 * inflate builds the tree and passes it to bind, which checks for null and casts without looking
 * up any children.
 */
package com.ixvatro.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.detail.R;

public final class ViewGuideDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewGuideDetailBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws NullPointerException with the message rootView. A root of any type
   * other than RelativeLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ViewGuideDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewGuideDetailBinding((RelativeLayout) rootView);
  }
}
