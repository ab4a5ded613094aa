/*
 * Wraps the view_guide_home_second_no_softkey layout, a relative-layout root with no tracked
 * children. inflate creates the tree from that layout, and bind validates and casts its root.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

public final class ViewGuideHomeSecondNoSoftkeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewGuideHomeSecondNoSoftkeyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideHomeSecondNoSoftkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideHomeSecondNoSoftkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching happens via addView, which dereferences
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide_home_second_no_softkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideHomeSecondNoSoftkeyBinding bind(@NonNull View rootView) {
    // Nothing else in bind touches rootView before the cast, so this check is what turns a null
    // root into an NPE labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewGuideHomeSecondNoSoftkeyBinding((RelativeLayout) rootView);
  }
}
