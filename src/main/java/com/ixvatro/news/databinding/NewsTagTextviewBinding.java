/*
 * Wraps the news_tag_textview layout, whose root is itself a TextView and which has no child
 * references. bind does no id lookups; it only rejects null and casts the root. A binding is
 * returned whenever the root is a TextView.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

/**
 * A view binding for a layout file.
 */
public final class NewsTagTextviewBinding implements ViewBinding {
  @NonNull
  @SuppressWarnings("NullableProblems")
  private final TextView rootView;

  private NewsTagTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    // The field is already typed TextView, so this cast cannot fail.
    return (TextView) this.rootView;
  }

  @NonNull
  public static NewsTagTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTagTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled below so bind receives the TextView root, not the parent.
    View root = inflater.inflate(R.layout.news_tag_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTagTextviewBinding bind(@NonNull View rootView) {
    // With no child ids to report, a null root throws an exception carrying only the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a TextView.
    return new NewsTagTextviewBinding((TextView) rootView);
  }
}
