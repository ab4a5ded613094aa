/*
 * Holds typed references to the views of the activity_history layout: a RelativeLayout root, plus
 * a LinearLayout, two TextViews, a nested RelativeLayout, a RecyclerView and an ImageView. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by id and only
 * then calls the private constructor, so it is the one place instances are made. Every field is
 * final and set once, and a successful bind means none of them is null.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.mine.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView check;

  @NonNull
  public final RelativeLayout clear;

  @NonNull
  public final TextView deletetv;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView icon;

  /**
   * Private, so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView check, @NonNull RelativeLayout clear, @NonNull TextView deletetv,
      @NonNull RecyclerView historyList, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.check = check;
    this.clear = clear;
    this.deletetv = deletetv;
    this.historyList = historyList;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout params
    // without adding the root to it. Adding happens in the next step only when asked, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Views are looked up in a fixed order, so when several are absent the message names the first
    // in this sequence. For example, if both check and icon are missing, id still holds R.id.check
    // at the break.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.clear;
      RelativeLayout clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.deletetv;
      TextView deletetv = rootView.findViewById(id);
      if (deletetv == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException even when all children are found.
      return new ActivityHistoryBinding((RelativeLayout) rootView, bottom, check, clear, deletetv,
          historyList, icon);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
