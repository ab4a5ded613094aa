/*
 * Holds typed references to the activity_read_mode layout: a LinearLayout root with two
 * RelativeLayouts, two ImageViews and a SwitchCompat. Creation always runs through bind, reached
 * directly or from either inflate overload. bind checks every view by id before the private
 * constructor stores them. The fields are final, so a holder reflects one inflated tree, and
 * inflating the layout again needs a new holder.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.mine.R;

public final class ActivityReadModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout hasLay;

  @NonNull
  public final ImageView hasimg;

  @NonNull
  public final RelativeLayout noLay;

  @NonNull
  public final ImageView noimg;

  @NonNull
  public final SwitchCompat wifi;

  private ActivityReadModeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout hasLay, @NonNull ImageView hasimg, @NonNull RelativeLayout noLay,
      @NonNull ImageView noimg, @NonNull SwitchCompat wifi) {
    this.rootView = rootView;
    this.hasLay = hasLay;
    this.hasimg = hasimg;
    this.noLay = noLay;
    this.noimg = noimg;
    this.wifi = wifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params are resolved first. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_read_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order hasLay, hasimg, noLay, noimg, wifi. If hasimg and wifi are both
    // absent, the break leaves id at R.id.hasimg, and that is the name reported.
    missingId: {
      id = R.id.hasLay;
      RelativeLayout hasLay = rootView.findViewById(id);
      if (hasLay == null) {
        break missingId;
      }

      id = R.id.hasimg;
      ImageView hasimg = rootView.findViewById(id);
      if (hasimg == null) {
        break missingId;
      }

      id = R.id.noLay;
      RelativeLayout noLay = rootView.findViewById(id);
      if (noLay == null) {
        break missingId;
      }

      id = R.id.noimg;
      ImageView noimg = rootView.findViewById(id);
      if (noimg == null) {
        break missingId;
      }

      id = R.id.wifi;
      // findViewById's result is assigned to SwitchCompat, so a view with this id of another class
      // throws ClassCastException instead of taking the missing-view path.
      SwitchCompat wifi = rootView.findViewById(id);
      if (wifi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found; a different root
      // type throws ClassCastException here.
      return new ActivityReadModeBinding((LinearLayout) rootView, hasLay, hasimg, noLay, noimg,
          wifi);
    }
    // Uses the id left by the break to produce a readable package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
