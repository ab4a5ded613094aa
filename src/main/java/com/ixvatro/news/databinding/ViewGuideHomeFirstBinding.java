/*
 * Wraps the first home guide layout, whose linear-layout root has no child views this binding
 * tracks. inflate builds the tree, and bind just checks and casts the root.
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

public final class ViewGuideHomeFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewGuideHomeFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideHomeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideHomeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. addView attaches when
    // requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_home_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideHomeFirstBinding bind(@NonNull View rootView) {
    // Since no child lookup would dereference rootView, this check is what stops a null root,
    // throwing an NPE with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewGuideHomeFirstBinding((LinearLayout) rootView);
  }
}
