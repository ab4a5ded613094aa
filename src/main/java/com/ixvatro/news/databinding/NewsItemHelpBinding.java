/*
 * Binds the news_item_help layout to a typed object that holds its RelativeLayout root and eight
 * child views, so callers read fields instead of calling findViewById. Either inflate overload
 * turns the layout into a view tree and hands it to bind. bind looks up each required child by ID
 * and builds the instance through the private constructor. All fields are final and set once, so a
 * binding always refers to the views it was built with.
 */
package com.ixvatro.news.databinding;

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

import com.ixvatro.commonsdk.imgaEngine.PImageView;
import com.ixvatro.news.R;

public final class NewsItemHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView helpFlag;

  @NonNull
  public final PImageView image;

  @NonNull
  public final ImageView praImg;

  @NonNull
  public final LinearLayout praiselay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvPraise;

  private NewsItemHelpBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView helpFlag, @NonNull PImageView image, @NonNull ImageView praImg,
      @NonNull LinearLayout praiselay, @NonNull TextView title, @NonNull TextView totalNum,
      @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.desc = desc;
    this.helpFlag = helpFlag;
    this.image = image;
    this.praImg = praImg;
    this.praiselay = praiselay;
    this.title = title;
    this.totalNum = totalNum;
    this.tvPraise = tvPraise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and carries no
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it, while attaching is done by hand below; attachToParent true needs a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.news_item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id naming the first
    // missing view, and the lookups after it are skipped.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.help_flag;
      ImageView helpFlag = rootView.findViewById(id);
      if (helpFlag == null) {
        break missingId;
      }

      id = R.id.image;
      PImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.praImg;
      ImageView praImg = rootView.findViewById(id);
      if (praImg == null) {
        break missingId;
      }

      id = R.id.praiselay;
      LinearLayout praiselay = rootView.findViewById(id);
      if (praiselay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalNum;
      TextView totalNum = rootView.findViewById(id);
      if (totalNum == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      // The cast needs the passed view to be a RelativeLayout; otherwise a ClassCastException is
      // thrown, and only after all eight children were found.
      return new NewsItemHelpBinding((RelativeLayout) rootView, desc, helpFlag, image, praImg,
          praiselay, title, totalNum, tvPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
