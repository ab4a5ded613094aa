/*
 * Gives typed access to four views of the channel_webview layout: an empty-state view, a progress
 * bar, a toolbar text view and a web view, under a RelativeLayout root. The inflate methods
 * inflate the layout and pass the root to bind, which looks up the four ids in order and builds
 * the binding only if all are found. Callers that already hold the tree can call bind directly and
 * skip inflation.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.news.R;

public final class ChannelWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDEmptyView emptyView;

  @NonNull
  public final ProgressBar internalProgress;

  @NonNull
  public final AppCompatTextView tvToolbar;

  @NonNull
  public final PDWebView webview;

  private ChannelWebviewBinding(@NonNull RelativeLayout rootView, @NonNull PDEmptyView emptyView,
      @NonNull ProgressBar internalProgress, @NonNull AppCompatTextView tvToolbar,
      @NonNull PDWebView webview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.internalProgress = internalProgress;
    this.tvToolbar = tvToolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root can be added manually below; with attachToParent
    // true, a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.channel_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyView;
      PDEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The resource ids here use underscores while the fields are camelCase, so a failure names
      // internal_progress or tv_toolbar, not the field name.
      id = R.id.internal_progress;
      ProgressBar internalProgress = rootView.findViewById(id);
      if (internalProgress == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      PDWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown after all four lookups succeeded.
      return new ChannelWebviewBinding((RelativeLayout) rootView, emptyView, internalProgress,
          tvToolbar, webview);
    }
    // The id left in the variable is the first one not found; for example, a tree lacking only
    // webview yields a message ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
