/*
 * Gives typed access to the channel edit layout's views. inflate loads the layout and hands the
 * root to bind, which finds each of the six required children by ID and builds the binding from
 * them. Lookup stops at the first absent view and throws a NullPointerException naming its
 * resource, so an instance exists only when every field is non-null.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

public final class ActivityChannelEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ImageView cBack;

  @NonNull
  public final RadioGroup groupContainer;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RecyclerView topRecyclerView;

  private ActivityChannelEditBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bottomRecyclerView, @NonNull TextView bottomTitle,
      @NonNull ImageView cBack, @NonNull RadioGroup groupContainer, @NonNull RelativeLayout top,
      @NonNull RecyclerView topRecyclerView) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.bottomTitle = bottomTitle;
    this.cBack = cBack;
    this.groupContainer = groupContainer;
    this.top = top;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes in XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the view is added at most once, below; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_channel_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves the ID of the first
    // missing view for the message below.
    missingId: {
      id = R.id.bottom_recycler_view;
      RecyclerView bottomRecyclerView = rootView.findViewById(id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.cBack;
      ImageView cBack = rootView.findViewById(id);
      if (cBack == null) {
        break missingId;
      }

      id = R.id.group_container;
      RadioGroup groupContainer = rootView.findViewById(id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_recycler_view;
      RecyclerView topRecyclerView = rootView.findViewById(id);
      if (topRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityChannelEditBinding((FrameLayout) rootView, bottomRecyclerView,
          bottomTitle, cBack, groupContainer, top, topRecyclerView);
    }
    // getResourceName turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
