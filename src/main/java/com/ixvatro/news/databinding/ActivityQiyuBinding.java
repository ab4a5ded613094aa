/*
 * Gives typed access to the activity_qiyu layout: a toolbar with back icon and title, an SDK icon
 * container, a top shadow view and a content frame. inflate loads the layout and calls bind, which
 * looks up the six children by ID in order. It throws a NullPointerException naming the first one
 * missing, so each field of a built instance is non-null.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.news.R;

public final class ActivityQiyuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout sdkIconContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Typed as a plain View, so any view class carrying this ID in the layout is accepted.
   */
  @NonNull
  public final View topShadow;

  private ActivityQiyuBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull FrameLayout content, @NonNull LinearLayout sdkIconContainer,
      @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull View topShadow) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.content = content;
    this.sdkIconContainer = sdkIconContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiyuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself does not attach; attachToParent true adds the root to a parent that must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_qiyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiyuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is back_icon, content, sdkIconContainer, title, toolbar, topShadow, and id
      // always holds the current one, so a break reports exactly the view that was absent.
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sdkIconContainer;
      LinearLayout sdkIconContainer = rootView.findViewById(id);
      if (sdkIconContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityQiyuBinding((LinearLayout) rootView, backIcon, content, sdkIconContainer,
          title, toolbar, topShadow);
    }
    // The numeric id becomes a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
