/*
 * Exposes the RecyclerView of the news_item_topoffice layout together with its LinearLayout root.
 * Callers either inflate through one of the overloads or bind an existing view. Both paths end in
 * bind, which finds the RecyclerView by id and throws a NullPointerException naming that id if it
 * is missing.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

/**
 * A view binding for a layout file.
 */
public final class NewsItemTopofficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private NewsItemTopofficeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTopofficeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must attach the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopofficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_topoffice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookup sees the same tree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static NewsItemTopofficeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById checks rootView and all its descendants, so a nested RecyclerView is found as
      // long as it carries this id.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new NewsItemTopofficeBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
