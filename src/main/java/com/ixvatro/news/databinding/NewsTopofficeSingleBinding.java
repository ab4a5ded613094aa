/*
 * Binds the news_topoffice_single layout: a LinearLayout root holding a RoundImageView img and a
 * TextView name. inflate loads the layout, optionally adds the root to a parent, and delegates to
 * bind. bind finds both children by id and builds the instance only if both exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.RoundImageView;
import com.ixvatro.news.R;

/**
 * A view binding for a layout file.
 */
public final class NewsTopofficeSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final TextView name;

  private NewsTopofficeSingleBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView img,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTopofficeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTopofficeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent, so the root is added separately and bind
    // still sees the layout root.
    View root = inflater.inflate(R.layout.news_topoffice_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTopofficeSingleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // img is checked before name; if both are missing the message names img.
    missingId: {
      id = R.id.img;
      // The assignment casts to RoundImageView, so a view with this id of another type throws
      // ClassCastException rather than taking the break.
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new NewsTopofficeSingleBinding((LinearLayout) rootView, img, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
