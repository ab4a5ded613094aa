/*
 * Binds the news_search_header layout, a LinearLayout root that holds a SearchView with id
 * search_home. Only the SearchView is looked up by id. searchLay is filled with the root view
 * itself, so searchLay and getRoot() return one object. inflate loads the layout, optionally adds
 * it to a parent and delegates to bind.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

/**
 * A view binding for a layout file.
 */
public final class NewsSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchHome;

  /**
   * Same object as rootView: bind assigns the root here, so changes made through searchLay and
   * through getRoot() affect one view.
   */
  @NonNull
  public final LinearLayout searchLay;

  private NewsSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchHome,
      @NonNull LinearLayout searchLay) {
    this.rootView = rootView;
    this.searchHome = searchHome;
    this.searchLay = searchLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by addView below so bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.news_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSearchHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This is the only lookup, so on a break id is always R.id.search_home.
      id = R.id.search_home;
      SearchView searchHome = rootView.findViewById(id);
      if (searchHome == null) {
        break missingId;
      }

      // No lookup is done for searchLay; the root is reused, so this cast and the next both need a
      // LinearLayout root or throw ClassCastException.
      LinearLayout searchLay = (LinearLayout) rootView;

      return new NewsSearchHeaderBinding((LinearLayout) rootView, searchHome, searchLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
