/*
 * Binds the single-image service banner item, whose relative-layout root is also the banner
 * container and holds one image view found by id. inflate delegates to bind, which casts the root
 * and throws if the image is absent.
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

public final class ViewBannerItemServiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Aliases rootView; bind assigns the cast root rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final PImageView viewBannerItemImg;

  private ViewBannerItemServiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull PImageView viewBannerItemImg) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.viewBannerItemImg = viewBannerItemImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerItemServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerItemServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the root when asked, and needs
    // parent non-null in that case.
    View root = inflater.inflate(R.layout.view_banner_item_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerItemServiceItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the lookup that failed.
    int id;
    missingId: {
      // A root of any other class fails this cast with ClassCastException before the image lookup.
      RelativeLayout bannerContainer = (RelativeLayout) rootView;

      id = R.id.view_banner_item_img;
      PImageView viewBannerItemImg = rootView.findViewById(id);
      if (viewBannerItemImg == null) {
        break missingId;
      }

      return new ViewBannerItemServiceItemBinding((RelativeLayout) rootView, bannerContainer,
          viewBannerItemImg);
    }
    // Only the image lookup can break the block, so this message always names
    // view_banner_item_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
