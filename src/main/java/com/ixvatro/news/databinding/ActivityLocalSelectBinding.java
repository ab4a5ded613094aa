/*
 * Gives typed access to the local select layout: a LinearLayout root holding one
 * SimpleRecyclerView. inflate builds the view tree and passes it to bind, which returns the
 * binding or throws a NullPointerException naming the ID when the list is missing.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.news.R;

public final class ActivityLocalSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleRecyclerView parentList;

  private ActivityLocalSelectBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRecyclerView parentList) {
    this.rootView = rootView;
    this.parentList = parentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and only after inflation.
    View root = inflater.inflate(R.layout.activity_local_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.parentList;
      // findViewById searches the root and all its descendants, so the list may sit at any depth.
      SimpleRecyclerView parentList = rootView.findViewById(id);
      if (parentList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityLocalSelectBinding((LinearLayout) rootView, parentList);
    }
    // id still holds the list's ID here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
