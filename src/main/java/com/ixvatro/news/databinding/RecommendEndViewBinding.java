/*
 * Binds the recommend_end_view layout: a RelativeLayout root with one TextView, footerLayoutText,
 * found by the id footer_layout_text. inflate loads the layout and delegates to bind, which throws
 * a NullPointerException naming that id when the TextView is absent, so a returned binding always
 * holds both views.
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

import com.ixvatro.news.R;

/**
 * A view binding for a layout file.
 */
public final class RecommendEndViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footerLayoutText;

  private RecommendEndViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footerLayoutText) {
    this.rootView = rootView;
    this.footerLayoutText = footerLayoutText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendEndViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because inflating into parent would return parent; the root is added
    // below so bind gets the layout root.
    View root = inflater.inflate(R.layout.recommend_end_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendEndViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The only lookup, so on a break id is always R.id.footer_layout_text.
      id = R.id.footer_layout_text;
      TextView footerLayoutText = rootView.findViewById(id);
      if (footerLayoutText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new RecommendEndViewBinding((RelativeLayout) rootView, footerLayoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
