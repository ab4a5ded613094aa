/*
 * Gives typed handles to the views of the news_item_advert layout. Either inflate method builds
 * the view tree and passes it to bind, which finds four child views by id and stores them with the
 * root in one immutable holder. Callers then reach the children through the public fields and the
 * root through getRoot.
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

public final class NewsItemAdvertBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which narrows the View return type of ViewBinding to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PImageView img;

  @NonNull
  public final FrameLayout imgLay;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView title;

  private NewsItemAdvertBinding(@NonNull RelativeLayout rootView, @NonNull PImageView img,
      @NonNull FrameLayout imgLay, @NonNull ImageView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.imgLay = imgLay;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters in the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached and the view is attached by hand below, so a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.news_item_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAdvertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img;
      PImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_lay;
      FrameLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new NewsItemAdvertBinding((RelativeLayout) rootView, img, imgLay, tag, title);
    }
    // id still holds the last lookup tried. If both img_lay and title were absent, the message
    // names img_lay, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
