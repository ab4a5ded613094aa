/*
 * Provides a holder for the news_item_banner_no_title layout: its RelativeLayout root plus one
 * PImageView found by id img. The inflate overloads build the tree and delegate to bind. bind does
 * the single lookup and throws with the resource name when it is absent.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonsdk.imgaEngine.PImageView;
import com.ixvatro.news.R;

public final class NewsItemBannerNoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PImageView img;

  private NewsItemBannerNoTitleBinding(@NonNull RelativeLayout rootView, @NonNull PImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout parameters during inflation. Attaching
    // happens in the following step and fails on a null parent.
    View root = inflater.inflate(R.layout.news_item_banner_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerNoTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img;
      PImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Reached only when img was found. A root of any type other than RelativeLayout makes this
      // cast throw.
      return new NewsItemBannerNoTitleBinding((RelativeLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
