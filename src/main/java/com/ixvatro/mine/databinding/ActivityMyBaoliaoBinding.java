/*
 * Wraps the activity_my_baoliao layout, whose root view is itself a SimpleRecyclerView and the
 * only bound view. inflate builds the tree and calls bind. bind skips any id lookup and stores the
 * same object as both the root and the list field.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.mine.R;

public final class ActivityMyBaoliaoBinding implements ViewBinding {
  @NonNull
  private final SimpleRecyclerView rootView;

  @NonNull
  public final SimpleRecyclerView list;

  private ActivityMyBaoliaoBinding(@NonNull SimpleRecyclerView rootView,
      @NonNull SimpleRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public SimpleRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBaoliaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBaoliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_baoliao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBaoliaoBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops bind from returning a holder whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById here because the list is the root. A root of any other type fails with
    // ClassCastException instead of a missing-view message.
    SimpleRecyclerView list = (SimpleRecyclerView) rootView;

    return new ActivityMyBaoliaoBinding((SimpleRecyclerView) rootView, list);
  }
}
