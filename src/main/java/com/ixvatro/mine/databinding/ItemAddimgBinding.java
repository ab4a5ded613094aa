/*
 * Keeps typed references to the views of the item_addimg layout: its RelativeLayout root and the
 * ImageViews fiv and llDel. Both inflate overloads end in bind, which looks up each child by id
 * and throws before construction if any is missing, so a built instance never holds a null field.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.mine.R;

public final class ItemAddimgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final ImageView llDel;

  private ItemAddimgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fiv,
      @NonNull ImageView llDel) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.llDel = llDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which is what bind
    // casts; parent only supplies layout params here, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_addimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddimgBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, e.g. R.id.ll_del when only llDel is absent, and
    // that id is the one the exception names.
    missingId: {
      id = R.id.fiv;
      ImageView fiv = rootView.findViewById(id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.ll_del;
      ImageView llDel = rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      return new ItemAddimgBinding((RelativeLayout) rootView, fiv, llDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
