/*
 * Holds the views of the mine_about_activity_layout screen: a LinearLayout root, a View line1, an
 * ImageView more1, RelativeLayouts privateLay, userLay and versionLay, and a TextView versionName.
 * Screens get it from inflate, which defers to bind, or from bind on an existing root. bind
 * resolves the six children in field order and throws for the first missing one, so every field of
 * an instance is non-null.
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

public final class MineAboutActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView more1;

  @NonNull
  public final RelativeLayout privateLay;

  @NonNull
  public final RelativeLayout userLay;

  @NonNull
  public final RelativeLayout versionLay;

  @NonNull
  public final TextView versionName;

  private MineAboutActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull ImageView more1, @NonNull RelativeLayout privateLay, @NonNull RelativeLayout userLay,
      @NonNull RelativeLayout versionLay, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.line1 = line1;
    this.more1 = more1;
    this.privateLay = privateLay;
    this.userLay = userLay;
    this.versionLay = versionLay;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAboutActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAboutActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, inflate returns this layout's root, which bind casts to
    // LinearLayout; the later addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_about_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAboutActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If, say, user_lay is missing, the break leaves id as R.id.user_lay and the lookups after it
    // are skipped.
    missingId: {
      id = R.id.line1;
      // line1 is typed as View, so any view class under this id passes.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.more1;
      ImageView more1 = rootView.findViewById(id);
      if (more1 == null) {
        break missingId;
      }

      id = R.id.private_lay;
      RelativeLayout privateLay = rootView.findViewById(id);
      if (privateLay == null) {
        break missingId;
      }

      id = R.id.user_lay;
      RelativeLayout userLay = rootView.findViewById(id);
      if (userLay == null) {
        break missingId;
      }

      id = R.id.version_lay;
      RelativeLayout versionLay = rootView.findViewById(id);
      if (versionLay == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout; any other type
      // throws ClassCastException.
      return new MineAboutActivityLayoutBinding((LinearLayout) rootView, line1, more1, privateLay,
          userLay, versionLay, versionName);
    }
    // Only reached through a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
