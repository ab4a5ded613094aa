/*
 * Wraps the view_guide_detail_no_softkey layout, exposing only its RelativeLayout root with no
 * child fields. inflate creates the tree and passes it to bind, which does a null check and a
 * cast.
 */
package com.ixvatro.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.detail.R;

public final class ViewGuideDetailNoSoftkeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewGuideDetailNoSoftkeyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideDetailNoSoftkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false, so the layout root is returned rather than parent. parent must be
   * non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ViewGuideDetailNoSoftkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_detail_no_softkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no child lookups. Null input throws NullPointerException, and a root that is not a
   * RelativeLayout throws ClassCastException.
   */
  @NonNull
  public static ViewGuideDetailNoSoftkeyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewGuideDetailNoSoftkeyBinding((RelativeLayout) rootView);
  }
}
