/*
 * Gives typed access to the channel news layout: a RelativeLayout root and one FrameLayout
 * container. inflate loads the layout and defers to bind, which looks the container up by ID and
 * throws a NullPointerException naming that ID when it is absent.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

public final class ActivityChannelnewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout channelcontainer;

  private ActivityChannelnewsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout channelcontainer) {
    this.rootView = rootView;
    this.channelcontainer = channelcontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach by itself; the root is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_channelnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelnewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.channelcontainer;
      FrameLayout channelcontainer = rootView.findViewById(id);
      if (channelcontainer == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type fails the cast.
      return new ActivityChannelnewsBinding((RelativeLayout) rootView, channelcontainer);
    }
    // Reached only through the break above, with id still holding the container's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
