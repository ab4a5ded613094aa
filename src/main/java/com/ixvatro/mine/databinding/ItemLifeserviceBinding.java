/*
 * Holds the views of an item_lifeservice row: the LinearLayout root, a PImageView img and a
 * TextView title. Rows are made through inflate, which defers to bind, or by bind on an existing
 * root; bind resolves img then title and throws if either is absent.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonsdk.imgaEngine.PImageView;
import com.ixvatro.mine.R;

public final class ItemLifeserviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PImageView img;

  @NonNull
  public final TextView title;

  private ItemLifeserviceBinding(@NonNull LinearLayout rootView, @NonNull PImageView img,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's own root for bind; the manual addView
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_lifeservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeserviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // findViewById's result is cast to PImageView here, so a view with this id of another class
      // fails with ClassCastException rather than reaching the break.
      PImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemLifeserviceBinding((LinearLayout) rootView, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
