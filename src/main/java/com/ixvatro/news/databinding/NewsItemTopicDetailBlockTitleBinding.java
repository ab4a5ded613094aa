/*
 * Holds typed references to the root LinearLayout and the four TextViews of the
 * news_item_topic_detail_block_title layout, so callers reach them without repeated lookups. Both
 * inflate overloads load the layout and pass its root to bind, and bind can also wrap a view
 * inflated elsewhere. bind looks up each child id in turn, and it builds the instance only when
 * all four are found. All fields are final and set once.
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

import com.ixvatro.news.R;

/**
 * A view binding for a layout file.
 */
public final class NewsItemTopicDetailBlockTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView posiion;

  @NonNull
  public final TextView posiion1;

  @NonNull
  public final TextView posiion2;

  @NonNull
  public final TextView title;

  private NewsItemTopicDetailBlockTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView posiion, @NonNull TextView posiion1, @NonNull TextView posiion2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.posiion = posiion;
    this.posiion1 = posiion1;
    this.posiion2 = posiion2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTopicDetailBlockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root whose layout params come only from the
    // layout file, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopicDetailBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating straight into parent would return parent
    // instead of the layout root, so the root is added below and bind still receives the layout's
    // own top view.
    View root = inflater.inflate(R.layout.news_item_topic_detail_block_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTopicDetailBlockTitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is reported; with
    // posiion1 and title both absent, the error names posiion1.
    missingId: {
      id = R.id.posiion;
      TextView posiion = rootView.findViewById(id);
      if (posiion == null) {
        break missingId;
      }

      id = R.id.posiion1;
      TextView posiion1 = rootView.findViewById(id);
      if (posiion1 == null) {
        break missingId;
      }

      id = R.id.posiion2;
      TextView posiion2 = rootView.findViewById(id);
      if (posiion2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NewsItemTopicDetailBlockTitleBinding((LinearLayout) rootView, posiion, posiion1,
          posiion2, title);
    }
    // Reached only through a break; the numeric id becomes its full resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
