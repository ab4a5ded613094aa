/*
 * Wraps the news_webview layout and exposes its eleven child views: audio and video containers,
 * the bottom bar, empty-state views, a progress bar and the PDWebView. Both inflate overloads
 * inflate the layout and pass the root to bind, which also works on an existing tree. bind
 * resolves the children in a fixed order and constructs the binding only once every one is found.
 * Otherwise it throws NullPointerException naming the first missing ID, so a binding never holds a
 * null field.
 */
package com.ixvatro.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.FocusFrameLayout;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.detail.R;
import com.ixvatro.detail.widget.DetailBottomBar;

public final class NewsWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final FrameLayout audioFloating;

  /**
   * Typed as plain View, so a view of any class carrying the bottomshadow ID satisfies the lookup.
   */
  @NonNull
  public final View bottomshadow;

  @NonNull
  public final DetailBottomBar detailBottombar;

  @NonNull
  public final PDEmptyView detailEmpty;

  @NonNull
  public final FrameLayout textSpeak;

  @NonNull
  public final ImageView videoClose;

  @NonNull
  public final FocusFrameLayout videoContainer;

  @NonNull
  public final RelativeLayout videoEmpty;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final PDWebView webView;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private NewsWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout audioContainer, @NonNull FrameLayout audioFloating,
      @NonNull View bottomshadow, @NonNull DetailBottomBar detailBottombar,
      @NonNull PDEmptyView detailEmpty, @NonNull FrameLayout textSpeak,
      @NonNull ImageView videoClose, @NonNull FocusFrameLayout videoContainer,
      @NonNull RelativeLayout videoEmpty, @NonNull ProgressBar webProgress,
      @NonNull PDWebView webView) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.audioFloating = audioFloating;
    this.bottomshadow = bottomshadow;
    this.detailBottombar = detailBottombar;
    this.detailEmpty = detailEmpty;
    this.textSpeak = textSpeak;
    this.videoClose = videoClose;
    this.videoContainer = videoContainer;
    this.videoEmpty = videoEmpty;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false makes the inflater return the layout root rather than parent, while
   * parent still supplies layout parameters; addView then attaches it. parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static NewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with root already attached to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. The cast to each declared field type
   * happens at the assignment, so a view with a matching ID but a different class throws
   * ClassCastException.
   */
  @NonNull
  public static NewsWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.audioContainer;
      FrameLayout audioContainer = rootView.findViewById(id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audioFloating;
      FrameLayout audioFloating = rootView.findViewById(id);
      if (audioFloating == null) {
        break missingId;
      }

      id = R.id.bottomshadow;
      View bottomshadow = rootView.findViewById(id);
      if (bottomshadow == null) {
        break missingId;
      }

      id = R.id.detailBottombar;
      DetailBottomBar detailBottombar = rootView.findViewById(id);
      if (detailBottombar == null) {
        break missingId;
      }

      id = R.id.detailEmpty;
      PDEmptyView detailEmpty = rootView.findViewById(id);
      if (detailEmpty == null) {
        break missingId;
      }

      id = R.id.textSpeak;
      FrameLayout textSpeak = rootView.findViewById(id);
      if (textSpeak == null) {
        break missingId;
      }

      id = R.id.videoClose;
      ImageView videoClose = rootView.findViewById(id);
      if (videoClose == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FocusFrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoEmpty;
      RelativeLayout videoEmpty = rootView.findViewById(id);
      if (videoEmpty == null) {
        break missingId;
      }

      id = R.id.webProgress;
      ProgressBar webProgress = rootView.findViewById(id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      PDWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast here requires a
      // RelativeLayout.
      return new NewsWebviewBinding((RelativeLayout) rootView, audioContainer, audioFloating,
          bottomshadow, detailBottombar, detailEmpty, textSpeak, videoClose, videoContainer,
          videoEmpty, webProgress, webView);
    }
    // Example: if audioContainer and audioFloating resolve but bottomshadow does not, id still
    // holds R.id.bottomshadow. The message then ends with its resource name,
    // package:id/bottomshadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
