/*
 * Holds typed references to the banner item layout's frame root and four descendant views. Both
 * inflate overloads build the tree and pass it to bind, the single place where children are
 * resolved. bind fails fast on the first absent child rather than returning partial references.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonsdk.imgaEngine.PImageView;
import com.ixvatro.news.R;

public final class ViewBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final PImageView viewBannerItemImg;

  @NonNull
  public final TextView viewBannerItemTag;

  @NonNull
  public final TextView viewBannerItemTitle;

  private ViewBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull PImageView viewBannerItemImg,
      @NonNull TextView viewBannerItemTag, @NonNull TextView viewBannerItemTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.viewBannerItemImg = viewBannerItemImg;
    this.viewBannerItemTag = viewBannerItemTag;
    this.viewBannerItemTitle = viewBannerItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. The addView below does the attaching, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.view_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the lookup that failed.
    int id;
    // Lookups run container, image, tag, title. The first null exits the block with id still
    // naming that view, so a layout lacking only the tag reports the tag's resource name.
    missingId: {
      id = R.id.bannerContainer;
      RelativeLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.view_banner_item_img;
      PImageView viewBannerItemImg = rootView.findViewById(id);
      if (viewBannerItemImg == null) {
        break missingId;
      }

      id = R.id.view_banner_item_tag;
      TextView viewBannerItemTag = rootView.findViewById(id);
      if (viewBannerItemTag == null) {
        break missingId;
      }

      id = R.id.view_banner_item_title;
      TextView viewBannerItemTitle = rootView.findViewById(id);
      if (viewBannerItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new ViewBannerItemBinding((FrameLayout) rootView, bannerContainer, viewBannerItemImg,
          viewBannerItemTag, viewBannerItemTitle);
    }
    // Converts the failed numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
