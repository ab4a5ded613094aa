/*
 * Wraps the activity_my_message layout, where the SimpleRecyclerView is the whole layout rather
 * than a child of it. bind, reached directly or through either inflate overload, stores that one
 * object as both the root and list. getRoot() and list are therefore always the same reference.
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

public final class ActivityMyMessageBinding implements ViewBinding {
  @NonNull
  private final SimpleRecyclerView rootView;

  @NonNull
  public final SimpleRecyclerView list;

  private ActivityMyMessageBinding(@NonNull SimpleRecyclerView rootView,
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
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and produce a holder with null
    // fields. It fails early instead, with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as the list directly; if the layout's root is not a SimpleRecyclerView,
    // this cast throws ClassCastException.
    SimpleRecyclerView list = (SimpleRecyclerView) rootView;

    return new ActivityMyMessageBinding((SimpleRecyclerView) rootView, list);
  }
}
