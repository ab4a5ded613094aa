/*
 * Wraps the news_item_carousel layout with typed references to a LinearLayout, a
 * NewsCyclerViewPager and an ImageView under a RelativeLayout root. inflate builds the tree and
 * calls bind. bind fills the holder once all three ids are found, or throws naming the first
 * missing one. The holder stores only references and configures none of the views.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;
import com.ixvatro.news.widget.NewsCyclerViewPager;

public final class NewsItemCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout circleIndicator;

  @NonNull
  public final NewsCyclerViewPager newsItemCarouselBanner;

  @NonNull
  public final ImageView switchCity;

  private NewsItemCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout circleIndicator, @NonNull NewsCyclerViewPager newsItemCarouselBanner,
      @NonNull ImageView switchCity) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.newsItemCarouselBanner = newsItemCarouselBanner;
    this.switchCity = switchCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The optional attach step below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCarouselBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checked in the order circleIndicator, news_item_carousel_banner, switchCity, which fixes
    // which id the exception names when several are missing.
    missingId: {
      id = R.id.circleIndicator;
      LinearLayout circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.news_item_carousel_banner;
      // The view found under this id must be a NewsCyclerViewPager or a subclass of it. Otherwise
      // the generic cast throws ClassCastException.
      NewsCyclerViewPager newsItemCarouselBanner = rootView.findViewById(id);
      if (newsItemCarouselBanner == null) {
        break missingId;
      }

      id = R.id.switchCity;
      ImageView switchCity = rootView.findViewById(id);
      if (switchCity == null) {
        break missingId;
      }

      // Built only once all three views exist. The cast also requires a RelativeLayout root.
      return new NewsItemCarouselBinding((RelativeLayout) rootView, circleIndicator,
          newsItemCarouselBanner, switchCity);
    }
    // Reports the resource name of the id that failed, so the message names the absent view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
