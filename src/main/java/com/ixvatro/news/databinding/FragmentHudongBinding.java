/*
 * Gives typed access to a header view and a list view in the fragment_hudong layout under a
 * RelativeLayout root. The inflate methods inflate the layout and pass the root to bind, which
 * looks up head and then news_list. It builds the binding only if both are found and otherwise
 * throws, naming the first id that is missing.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.HeadBgView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.news.R;

public final class FragmentHudongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadBgView head;

  @NonNull
  public final SimpleRecyclerView newsList;

  private FragmentHudongBinding(@NonNull RelativeLayout rootView, @NonNull HeadBgView head,
      @NonNull SimpleRecyclerView newsList) {
    this.rootView = rootView;
    this.head = head;
    this.newsList = newsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHudongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHudongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is attached by the addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hudong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHudongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.head;
      // A view under this id of any class other than HeadBgView throws ClassCastException here
      // rather than being reported as missing.
      HeadBgView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.news_list;
      SimpleRecyclerView newsList = rootView.findViewById(id);
      if (newsList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new FragmentHudongBinding((RelativeLayout) rootView, head, newsList);
    }
    // If head is absent, news_list is never searched and the message names head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
