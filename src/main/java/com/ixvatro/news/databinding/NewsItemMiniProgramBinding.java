/*
 * Binds the news_item_mini_program layout to a typed object with its RelativeLayout root and four
 * children: an ImageView arrow, a nested RelativeLayout flContainer, a RoundImageView img and a
 * TextView title. The inflate overloads create the view tree and pass it to bind. bind resolves
 * each child by ID in that order and throws on the first one it cannot find.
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

import com.ixvatro.commonview.widget.RoundImageView;
import com.ixvatro.news.R;

public final class NewsItemMiniProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout flContainer;

  /**
   * Declared as RoundImageView, so the view with ID img in this layout must be that type or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView img;

  @NonNull
  public final TextView title;

  private NewsItemMiniProgramBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout flContainer, @NonNull RoundImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.flContainer = flContainer;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_mini_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMiniProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // The fl_container ID is also used by NewsItemNewsNormalBinding and
      // NewsItemNewsThreePicBinding, where it is a FrameLayout and a LinearLayout; here it must be
      // a RelativeLayout.
      id = R.id.fl_container;
      RelativeLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NewsItemMiniProgramBinding((RelativeLayout) rootView, arrow, flContainer, img,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
