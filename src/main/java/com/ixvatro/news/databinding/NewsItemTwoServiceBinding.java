/*
 * Binds the news_item_two_service layout, whose RelativeLayout root must contain seven child
 * views: two PImageView, two LinearLayout, two TextView and one plain View. inflate loads the
 * layout, optionally adds it to a parent, then hands the root to bind. bind checks the ids one by
 * one and calls the private constructor only after every lookup has succeeded, so no field of a
 * returned binding is null. The binding keeps no state beyond these final view references.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonsdk.imgaEngine.PImageView;
import com.ixvatro.news.R;

/**
 * A view binding for a layout file.
 */
public final class NewsItemTwoServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PImageView img;

  @NonNull
  public final PImageView img2;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NewsItemTwoServiceBinding(@NonNull RelativeLayout rootView, @NonNull PImageView img,
      @NonNull PImageView img2, @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
      @NonNull TextView title, @NonNull TextView title2, @NonNull View vLine) {
    this.rootView = rootView;
    this.img = img;
    this.img2 = img2;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.title = title;
    this.title2 = title2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTwoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTwoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, because inflating into parent would
    // return parent itself; adding the root below keeps the return value as the layout root.
    View root = inflater.inflate(R.layout.news_item_two_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTwoServiceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Ids are checked in the order img, img2, lay1, lay2, title, title2, vLine, and only the first
    // miss is reported; a layout lacking both lay2 and vLine fails naming lay2.
    missingId: {
      id = R.id.img;
      // The assignment casts the found view to PImageView, so a view with this id of another type
      // throws ClassCastException rather than taking the break.
      PImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      PImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is typed as plain View, so any widget with this id passes; only its presence is
      // checked.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new NewsItemTwoServiceBinding((RelativeLayout) rootView, img, img2, lay1, lay2, title,
          title2, vLine);
    }
    // id still holds the id of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
