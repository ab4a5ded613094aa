/*
 * Wraps the activity_detail_gallery layout and exposes its fifteen child views as final fields, so
 * callers avoid repeated lookups. Either inflate overload inflates the layout and hands the
 * resulting root to bind, which is also the entry point when the view tree already exists. bind
 * resolves every child in a fixed order and calls the private constructor only once each one is
 * found, so a binding object never holds a null view. The root must be a RelativeLayout because
 * bind casts it, and getRoot returns that same instance.
 */
package com.ixvatro.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.detail.R;
import com.ixvatro.detail.widget.DetailBottomBar;
import com.ixvatro.detail.widget.HackyViewPager;

public final class ActivityDetailGalleryBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which returns it
   * already typed as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView current;

  @NonNull
  public final DetailBottomBar detailBottombar;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final RelativeLayout galleryBottomBar;

  @NonNull
  public final TextView galleryDescription;

  @NonNull
  public final PDEmptyView galleryErrorView;

  @NonNull
  public final RelativeLayout galleryTextArea;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final HackyViewPager galleryViewpager;

  @NonNull
  public final TextView hits;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView pageIndicatorBottom;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It only stores the
   * references and does no checks of its own.
   */
  private ActivityDetailGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView current, @NonNull DetailBottomBar detailBottombar,
      @NonNull ImageView downloadImg, @NonNull RelativeLayout galleryBottomBar,
      @NonNull TextView galleryDescription, @NonNull PDEmptyView galleryErrorView,
      @NonNull RelativeLayout galleryTextArea, @NonNull TextView galleryTitle,
      @NonNull HackyViewPager galleryViewpager, @NonNull TextView hits, @NonNull ImageView more,
      @NonNull TextView pageIndicatorBottom, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.current = current;
    this.detailBottombar = detailBottombar;
    this.downloadImg = downloadImg;
    this.galleryBottomBar = galleryBottomBar;
    this.galleryDescription = galleryDescription;
    this.galleryErrorView = galleryErrorView;
    this.galleryTextArea = galleryTextArea;
    this.galleryTitle = galleryTitle;
    this.galleryViewpager = galleryViewpager;
    this.hits = hits;
    this.more = more;
    this.pageIndicatorBottom = pageIndicatorBottom;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root view that bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root layout parameters from the XML are not resolved against
   * any container until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityDetailGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the inflater returns the layout's own root instead of
   * parent, while parent still supplies layout parameters. Attaching is done afterwards by hand,
   * so when attachToParent is true, parent must not be null because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityDetailGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child view throws only after root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, because findViewById searches rootView and all its
   * descendants. Throws NullPointerException for a missing child, and ClassCastException if
   * rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityDetailGalleryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.detailBottombar;
      DetailBottomBar detailBottombar = rootView.findViewById(id);
      if (detailBottombar == null) {
        break missingId;
      }

      id = R.id.download_img;
      ImageView downloadImg = rootView.findViewById(id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.gallery_bottom_bar;
      RelativeLayout galleryBottomBar = rootView.findViewById(id);
      if (galleryBottomBar == null) {
        break missingId;
      }

      id = R.id.gallery_description;
      TextView galleryDescription = rootView.findViewById(id);
      if (galleryDescription == null) {
        break missingId;
      }

      id = R.id.gallery_error_view;
      PDEmptyView galleryErrorView = rootView.findViewById(id);
      if (galleryErrorView == null) {
        break missingId;
      }

      id = R.id.gallery_text_area;
      RelativeLayout galleryTextArea = rootView.findViewById(id);
      if (galleryTextArea == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      TextView galleryTitle = rootView.findViewById(id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.gallery_viewpager;
      HackyViewPager galleryViewpager = rootView.findViewById(id);
      if (galleryViewpager == null) {
        break missingId;
      }

      id = R.id.hits;
      TextView hits = rootView.findViewById(id);
      if (hits == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.page_indicator_bottom;
      TextView pageIndicatorBottom = rootView.findViewById(id);
      if (pageIndicatorBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast happens here, so a
      // missing child is reported before a wrong root type.
      return new ActivityDetailGalleryBinding((RelativeLayout) rootView, backIcon, current,
          detailBottombar, downloadImg, galleryBottomBar, galleryDescription, galleryErrorView,
          galleryTextArea, galleryTitle, galleryViewpager, hits, more, pageIndicatorBottom, title,
          toolbar);
    }
    // Example: if back_icon and current resolve but detailBottombar does not, id is
    // R.id.detailBottombar at the break. getResourceName then yields a string of the form
    // package:id/detailBottombar, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
