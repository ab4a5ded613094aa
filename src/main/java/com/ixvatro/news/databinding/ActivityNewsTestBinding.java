/*
 * Binds the news test layout, whose root LinearLayout is exposed a second time as llContent. bind
 * looks up no children, so its failures come from a null root or a root of another type.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

public final class ActivityNewsTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  private ActivityNewsTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true adds the root to parent afterwards.
    View root = inflater.inflate(R.layout.activity_news_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsTestBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llContent = (LinearLayout) rootView;

    // Both fields reference the same LinearLayout.
    return new ActivityNewsTestBinding((LinearLayout) rootView, llContent);
  }
}
