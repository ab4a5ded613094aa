/*
 * Wraps the news_item_want_messagel layout: a RelativeLayout root holding a plain view named line
 * and an ImageView named wantMessage. inflate loads the layout and passes the root to bind, which
 * finds both children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

/**
 * A view binding for a layout file.
 */
public final class NewsItemWantMessagelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView wantMessage;

  private NewsItemWantMessagelBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ImageView wantMessage) {
    this.rootView = rootView;
    this.line = line;
    this.wantMessage = wantMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemWantMessagelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemWantMessagelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so the value handed to bind is always the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.news_item_want_messagel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemWantMessagelBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.line;
      // line is typed as View, so any widget carrying this id passes; only its presence matters.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.wantMessage;
      // findViewById casts to ImageView at this assignment, so a view with this id of another type
      // throws ClassCastException instead of reaching the break.
      ImageView wantMessage = rootView.findViewById(id);
      if (wantMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new NewsItemWantMessagelBinding((RelativeLayout) rootView, line, wantMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
