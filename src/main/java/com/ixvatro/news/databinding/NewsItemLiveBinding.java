/*
 * Binds the news_item_live layout to a typed object that exposes its RelativeLayout root and eight
 * children: five TextViews, an ImageView, a PImageView and the nested RelativeLayout statusLay.
 * The inflate overloads build the tree and pass it to bind. bind resolves every child by ID in
 * field order and only then constructs the binding. Any missing child ends bind with an exception,
 * so a binding is either complete or not created at all.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonsdk.imgaEngine.PImageView;
import com.ixvatro.news.R;

public final class NewsItemLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PImageView liveCoverImg;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final TextView num;

  @NonNull
  public final RelativeLayout statusLay;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private NewsItemLiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView icon, @NonNull PImageView liveCoverImg, @NonNull TextView liveStatus,
      @NonNull TextView num, @NonNull RelativeLayout statusLay, @NonNull TextView tag,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.liveCoverImg = liveCoverImg;
    this.liveStatus = liveStatus;
    this.num = num;
    this.statusLay = statusLay;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root carries no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. If live_cover_img is missing,
    // id still holds R.id.live_cover_img at the break, and the exception names it without checking
    // the five views after it.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.live_cover_img;
      PImageView liveCoverImg = rootView.findViewById(id);
      if (liveCoverImg == null) {
        break missingId;
      }

      id = R.id.live_status;
      TextView liveStatus = rootView.findViewById(id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.statusLay;
      RelativeLayout statusLay = rootView.findViewById(id);
      if (statusLay == null) {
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

      // The root cast to RelativeLayout happens last, so a wrong root type surfaces only after all
      // eight lookups succeed.
      return new NewsItemLiveBinding((RelativeLayout) rootView, date, icon, liveCoverImg, liveStatus,
          num, statusLay, tag, title);
    }
    // The message names the ID by its resource name, so the missing view can be matched to the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
