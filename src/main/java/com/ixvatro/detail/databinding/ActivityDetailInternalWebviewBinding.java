/*
 * Wraps the activity_detail_internal_webview layout, giving typed access to its error view,
 * progress bar and PDWebView. The inflate overloads create the tree and pass its root to bind.
 * bind finds the three children in order and builds the binding only if each is present; otherwise
 * it throws, naming the first missing ID.
 */
package com.ixvatro.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.detail.R;

public final class ActivityDetailInternalWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDEmptyView internalErrorView;

  @NonNull
  public final ProgressBar internalProgress;

  @NonNull
  public final PDWebView web;

  private ActivityDetailInternalWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PDEmptyView internalErrorView, @NonNull ProgressBar internalProgress,
      @NonNull PDWebView web) {
    this.rootView = rootView;
    this.internalErrorView = internalErrorView;
    this.internalProgress = internalProgress;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailInternalWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so the returned View is the layout root rather than parent.
   * With attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static ActivityDetailInternalWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_internal_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout. The cast in the return statement throws
   * ClassCastException otherwise, but only after all three children are found.
   */
  @NonNull
  public static ActivityDetailInternalWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.internal_error_view;
      PDEmptyView internalErrorView = rootView.findViewById(id);
      if (internalErrorView == null) {
        break missingId;
      }

      id = R.id.internal_progress;
      ProgressBar internalProgress = rootView.findViewById(id);
      if (internalProgress == null) {
        break missingId;
      }

      id = R.id.web;
      PDWebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      return new ActivityDetailInternalWebviewBinding((RelativeLayout) rootView, internalErrorView,
          internalProgress, web);
    }
    // getResourceName converts the numeric ID into its package:type/entry name, for example
    // package:id/internal_progress when the progress bar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
