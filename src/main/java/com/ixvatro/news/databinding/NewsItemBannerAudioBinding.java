/*
 * Wraps the news_item_banner_audio layout in a holder with typed references to its root and five
 * child views. The two inflate methods create the tree and pass it on. bind resolves each child in
 * a fixed order and either builds the holder or throws, naming the first id it could not find.
 * Instances hold only view references and share no state.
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

import com.ixvatro.news.R;

public final class NewsItemBannerAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout audioPlayView;

  @NonNull
  public final TextView commentnum;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tvAudioTitle;

  private NewsItemBannerAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout audioPlayView, @NonNull TextView commentnum, @NonNull TextView date,
      @NonNull TextView tag, @NonNull TextView tvAudioTitle) {
    this.rootView = rootView;
    this.audioPlayView = audioPlayView;
    this.commentnum = commentnum;
    this.date = date;
    this.tag = tag;
    this.tvAudioTitle = tvAudioTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The root therefore gets no layout
    // parameters generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attachment is done only by the addView call below,
    // and only when asked for. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.news_item_banner_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerAudioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves the labelled block, skipping the return and landing on the throw. At that
    // point id is the lookup that just failed.
    missingId: {
      id = R.id.audio_play_view;
      // The generic findViewById casts to the declared type, so a view with this id that is not a
      // FrameLayout raises ClassCastException instead of giving null.
      FrameLayout audioPlayView = rootView.findViewById(id);
      if (audioPlayView == null) {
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

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = rootView.findViewById(id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      // Succeeds only when all five lookups found a view. A root that is not a RelativeLayout
      // fails at this cast.
      return new NewsItemBannerAudioBinding((RelativeLayout) rootView, audioPlayView, commentnum,
          date, tag, tvAudioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
