/*
 * Wraps the fragment_detail_single_image_viewer layout and exposes its single PDZoomView as img.
 * The inflate overloads build the tree and hand its root to bind, which finds img and constructs
 * the binding only if it exists.
 */
package com.ixvatro.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.PDZoomView;
import com.ixvatro.detail.R;

public final class FragmentDetailSingleImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PDZoomView img;

  private FragmentDetailSingleImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull PDZoomView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailSingleImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the layout root, not parent, is returned. parent, when
   * given, only lends layout parameters until the explicit addView, and attachToParent true needs
   * a non-null parent.
   */
  @NonNull
  public static FragmentDetailSingleImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_single_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailSingleImageViewerBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.img;
      PDZoomView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast is checked only after img is found, so a missing
      // img is reported first.
      return new FragmentDetailSingleImageViewerBinding((FrameLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
