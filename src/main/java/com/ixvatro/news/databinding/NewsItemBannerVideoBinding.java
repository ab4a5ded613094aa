/*
 * Binds the news_item_banner_video layout: nine required children of several widget types beneath
 * a RelativeLayout root. The inflate overloads create the tree and delegate to bind. bind looks up
 * the children one by one in a fixed order and returns a holder whose public final fields point at
 * them. If any lookup comes back null, bind stops and throws with that child's resource name.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonsdk.imgaEngine.PImageView;
import com.ixvatro.news.R;

public final class NewsItemBannerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView commentnum;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A second RelativeLayout, separate from rootView, found by id rl_container within the tree.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final PImageView videoCover;

  private NewsItemBannerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPlay, @NonNull TextView commentnum, @NonNull TextView date,
      @NonNull FrameLayout flContainer, @NonNull RelativeLayout rlContainer, @NonNull TextView tag,
      @NonNull TextView title, @NonNull TextView tvVideoTime, @NonNull PImageView videoCover) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.commentnum = commentnum;
    this.date = date;
    this.flContainer = flContainer;
    this.rlContainer = rlContainer;
    this.tag = tag;
    this.title = title;
    this.tvVideoTime = tvVideoTime;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is deferred to the addView
    // below, which throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.news_item_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The nine lookups run in a fixed order, from btnPlay to videoCover. If fl_container and
    // videoCover are both missing, only fl_container is named, because control leaves the block at
    // the first null.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.commentnum;
      TextView commentnum = rootView.findViewById(id);
      if (commentnum == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      // The generic findViewById casts to RelativeLayout, so a view with this id of another type
      // throws ClassCastException here instead of reaching the null check.
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.videoCover;
      PImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root itself must also be a RelativeLayout
      // for this cast.
      return new NewsItemBannerVideoBinding((RelativeLayout) rootView, btnPlay, commentnum, date,
          flContainer, rlContainer, tag, title, tvVideoTime, videoCover);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // message names the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
