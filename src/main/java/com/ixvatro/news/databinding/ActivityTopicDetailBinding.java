/*
 * Gives typed access to the eight child views of the activity_topic_detail layout, whose root must
 * be a RelativeLayout. Both inflate methods inflate that layout and then call bind, which can also
 * be called directly on a tree that already exists. bind resolves every id in a fixed order and
 * throws on the first one it cannot find, so an instance only exists when all its fields are
 * non-null. The references are final and set once, so a later change to the tree is not reflected
 * here.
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

import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.commonview.widget.tablayout.xtablayout.XTabLayout;
import com.ixvatro.news.R;

public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SimpleRecyclerView list;

  @NonNull
  public final ImageView more;

  @NonNull
  public final View statueBar;

  @NonNull
  public final XTabLayout tab;

  @NonNull
  public final RelativeLayout titleTab;

  @NonNull
  public final View topShadow;

  @NonNull
  public final TextView topicTitle;

  private ActivityTopicDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull SimpleRecyclerView list, @NonNull ImageView more, @NonNull View statueBar,
      @NonNull XTabLayout tab, @NonNull RelativeLayout titleTab, @NonNull View topShadow,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.back = back;
    this.list = list;
    this.more = more;
    this.statueBar = statueBar;
    this.tab = tab;
    this.titleTab = titleTab;
    this.topShadow = topShadow;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the manual
    // addView below does the attaching, which means attachToParent true with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // findViewById searches rootView itself and its descendants; the typed local casts the result,
    // so a view with the right id but another class throws ClassCastException rather than breaking
    // out.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list;
      SimpleRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.statueBar;
      View statueBar = rootView.findViewById(id);
      if (statueBar == null) {
        break missingId;
      }

      id = R.id.tab;
      XTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.titleTab;
      RelativeLayout titleTab = rootView.findViewById(id);
      if (titleTab == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivityTopicDetailBinding((RelativeLayout) rootView, back, list, more, statueBar,
          tab, titleTab, topShadow, topicTitle);
    }
    // Only the first gap is reported: if both list and tab are absent, id still holds R.id.list
    // and the message names that entry in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
