/*
 * Binds the shengzhengfu_webview layout: a LinearLayout root with six required children. These are
 * a ConstraintLayout clToolbar, a PDEmptyView, a ProgressBar, an ImageView ivBack, a TextView
 * tvTitle and a PDWebView. inflate loads the layout, optionally adds the root to a parent, and
 * passes the root to bind. bind resolves each id in turn and calls the private constructor only
 * after all six are found, so no field of a returned binding is null.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.news.R;

/**
 * A view binding for a layout file.
 */
public final class ShengzhengfuWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final PDEmptyView emptyView;

  @NonNull
  public final ProgressBar internalProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PDWebView webview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ShengzhengfuWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull PDEmptyView emptyView,
      @NonNull ProgressBar internalProgress, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
      @NonNull PDWebView webview) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.emptyView = emptyView;
    this.internalProgress = internalProgress;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShengzhengfuWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShengzhengfuWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even for attachToParent true, because inflating into parent would return
    // parent; adding the root below keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.shengzhengfu_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShengzhengfuWebviewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Ids are checked in the order cl_toolbar, emptyView, internal_progress, iv_back, tv_title,
    // webview, and only the first miss is reported; lacking both iv_back and webview fails naming
    // iv_back.
    missingId: {
      id = R.id.cl_toolbar;
      // Every lookup searches the whole tree from rootView, so a child is found wherever it is
      // nested, including inside cl_toolbar.
      ConstraintLayout clToolbar = rootView.findViewById(id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      PDEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.internal_progress;
      ProgressBar internalProgress = rootView.findViewById(id);
      if (internalProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      // The assignment casts to PDWebView, so a view with this id of another type throws
      // ClassCastException instead of reaching the break.
      PDWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ShengzhengfuWebviewBinding((LinearLayout) rootView, clToolbar, emptyView,
          internalProgress, ivBack, tvTitle, webview);
    }
    // id still holds the failed id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
