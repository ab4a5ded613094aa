/*
 * Binds the six child views of the mine_setting_activity_layout resource, whose root is a
 * LinearLayout, to typed fields. The inflate overloads create the view tree and pass its root to
 * bind. bind checks each id in turn and builds the holder only when every view is present;
 * otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.ixvatro.mine.R;

/**
 * Immutable holder; unlike the dialog and fragment holders, its root and getRoot are typed as
 * LinearLayout.
 */
public final class MineSettingActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutLay;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final RelativeLayout clearLay;

  @NonNull
  public final TextView exit;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView more1;

  private MineSettingActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutLay, @NonNull TextView cacheSize,
      @NonNull RelativeLayout clearLay, @NonNull TextView exit, @NonNull View line1,
      @NonNull ImageView more1) {
    this.rootView = rootView;
    this.aboutLay = aboutLay;
    this.cacheSize = cacheSize;
    this.clearLay = clearLay;
    this.exit = exit;
    this.line1 = line1;
    this.more1 = more1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSettingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done explicitly below so that
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.mine_setting_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups stop at the first absent view, so an absent cache_size is reported even if clear_lay
    // or later views are also missing.
    missingId: {
      id = R.id.about_lay;
      RelativeLayout aboutLay = (RelativeLayout) rootView.findViewById(id);
      if (aboutLay == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = (TextView) rootView.findViewById(id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clear_lay;
      RelativeLayout clearLay = (RelativeLayout) rootView.findViewById(id);
      if (clearLay == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = (TextView) rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is bound as a plain View, so any view class with this id is accepted without a cast.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.more1;
      ImageView more1 = (ImageView) rootView.findViewById(id);
      if (more1 == null) {
        break missingId;
      }

      // Only reached when all six views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MineSettingActivityLayoutBinding((LinearLayout) rootView, aboutLay, cacheSize,
          clearLay, exit, line1, more1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
