/*
 * Binds the news_item_gov_info layout: one RoundImageView and four TextViews under a
 * RelativeLayout root. Both inflate overloads create the tree and route it through bind. bind
 * finds the five children in a fixed order and returns an immutable holder. If any child is
 * absent, bind throws with its resource name.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.RoundImageView;
import com.ixvatro.news.R;

public final class NewsItemGovInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newsItemGovInfoIntroduction;

  @NonNull
  public final RoundImageView newsItemGovInfoLogo;

  @NonNull
  public final TextView newsItemGovInfoName;

  @NonNull
  public final TextView newsItemGovInfoNum;

  @NonNull
  public final TextView newsItemGovInfoSub;

  private NewsItemGovInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView newsItemGovInfoIntroduction, @NonNull RoundImageView newsItemGovInfoLogo,
      @NonNull TextView newsItemGovInfoName, @NonNull TextView newsItemGovInfoNum,
      @NonNull TextView newsItemGovInfoSub) {
    this.rootView = rootView;
    this.newsItemGovInfoIntroduction = newsItemGovInfoIntroduction;
    this.newsItemGovInfoLogo = newsItemGovInfoLogo;
    this.newsItemGovInfoName = newsItemGovInfoName;
    this.newsItemGovInfoNum = newsItemGovInfoNum;
    this.newsItemGovInfoSub = newsItemGovInfoSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemGovInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root stays unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemGovInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters during inflation. Adding the view
    // happens below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.news_item_gov_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemGovInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is introduction, logo, name, num, sub. If logo and sub are both absent, the message
    // names logo, because the block is left at the first failure.
    missingId: {
      id = R.id.news_item_gov_info_introduction;
      TextView newsItemGovInfoIntroduction = rootView.findViewById(id);
      if (newsItemGovInfoIntroduction == null) {
        break missingId;
      }

      id = R.id.news_item_gov_info_logo;
      // The generic findViewById casts to RoundImageView, so a view with this id of another type
      // throws ClassCastException rather than being reported as missing.
      RoundImageView newsItemGovInfoLogo = rootView.findViewById(id);
      if (newsItemGovInfoLogo == null) {
        break missingId;
      }

      id = R.id.news_item_gov_info_name;
      TextView newsItemGovInfoName = rootView.findViewById(id);
      if (newsItemGovInfoName == null) {
        break missingId;
      }

      id = R.id.news_item_gov_info_num;
      TextView newsItemGovInfoNum = rootView.findViewById(id);
      if (newsItemGovInfoNum == null) {
        break missingId;
      }

      id = R.id.news_item_gov_info_sub;
      TextView newsItemGovInfoSub = rootView.findViewById(id);
      if (newsItemGovInfoSub == null) {
        break missingId;
      }

      // Every lookup succeeded when control gets here. The root must also be a RelativeLayout or
      // this cast throws.
      return new NewsItemGovInfoBinding((RelativeLayout) rootView, newsItemGovInfoIntroduction,
          newsItemGovInfoLogo, newsItemGovInfoName, newsItemGovInfoNum, newsItemGovInfoSub);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
