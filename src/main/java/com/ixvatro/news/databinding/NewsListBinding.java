/*
 * Binds the news_list layout: a CoordinatorLayout root and the SimpleRecyclerView inside it with
 * id news_list. inflate loads the layout and delegates to bind, which finds the list by id and
 * throws a NullPointerException naming news_list if it is absent, so a returned binding always
 * holds both views.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.news.R;

/**
 * A view binding for a layout file.
 */
public final class NewsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SimpleRecyclerView newsList;

  private NewsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SimpleRecyclerView newsList) {
    this.rootView = rootView;
    this.newsList = newsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that match the
    // parent's type while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The layout id is news_list, so the error path reports that resource name, not the field
      // name newsList.
      id = R.id.news_list;
      SimpleRecyclerView newsList = rootView.findViewById(id);
      if (newsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new NewsListBinding((CoordinatorLayout) rootView, newsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
