/*
 * Wraps the mine_test_activity resource, whose LinearLayout root doubles as its layoutContainer.
 * It inflates the layout the same way as the other holders, but bind looks up no children, so it
 * cannot fail on a missing id.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.mine.R;

public final class MineTestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  private MineTestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has no missing-view path; the only checks are for null and for the root's class.
   */
  @NonNull
  public static MineTestActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root is rejected with a NullPointerException that names the parameter.
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child found by id, so layoutContainer and getRoot
    // return the same object. A non-LinearLayout root throws ClassCastException here.
    LinearLayout layoutContainer = (LinearLayout) rootView;

    return new MineTestActivityBinding((LinearLayout) rootView, layoutContainer);
  }
}
