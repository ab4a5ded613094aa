/*
 * Binds the news_item_hudong_want_message layout, a RelativeLayout root with a single ImageView
 * wantMessage, to a typed object. inflate builds the tree, and bind finds wantMessage by ID,
 * failing with a NullPointerException that names the ID when it is absent.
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

public final class NewsItemHudongWantMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wantMessage;

  private NewsItemHudongWantMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wantMessage) {
    this.rootView = rootView;
    this.wantMessage = wantMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHudongWantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHudongWantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_hudong_want_message, parent, false);
    // Attaching only after inflating with attachToRoot false keeps the returned view equal to the
    // layout's root rather than the parent; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHudongWantMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wantMessage;
      ImageView wantMessage = rootView.findViewById(id);
      if (wantMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new NewsItemHudongWantMessageBinding((RelativeLayout) rootView, wantMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
