/*
 * Wraps the view_detail_bottombar layout and exposes its nine child views, including comment,
 * commentnum, phraise, phraiseNum, a ShareButton and voiceBtn. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child in a fixed order and calls the
 * private constructor only when all are present. A failed lookup throws NullPointerException
 * naming the first missing ID, so a returned binding never holds a null view.
 */
package com.ixvatro.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.detail.R;
import com.ixvatro.share.ShareButton;

public final class ViewDetailBottombarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final RelativeLayout commentlay;

  @NonNull
  public final TextView commentnum;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView phraise;

  @NonNull
  public final TextView phraiseNum;

  @NonNull
  public final ShareButton share;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView voiceBtn;

  /**
   * Stores the references as given. Being private, it is reached only through bind.
   */
  private ViewDetailBottombarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView comment,
      @NonNull RelativeLayout commentlay, @NonNull TextView commentnum, @NonNull ImageView icon,
      @NonNull ImageView phraise, @NonNull TextView phraiseNum, @NonNull ShareButton share,
      @NonNull TextView tips, @NonNull ImageView voiceBtn) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentlay = commentlay;
    this.commentnum = commentnum;
    this.icon = icon;
    this.phraise = phraise;
    this.phraiseNum = phraiseNum;
    this.share = share;
    this.tips = tips;
    this.voiceBtn = voiceBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes the inflater return the layout root itself. When attachToParent is
   * true, the root is added to parent by hand, so parent must not be null.
   */
  @NonNull
  public static ViewDetailBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any tree whose root is a RelativeLayout and whose descendants carry these nine IDs,
   * not only one created by inflate here.
   */
  @NonNull
  public static ViewDetailBottombarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.comment;
      ImageView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentlay;
      RelativeLayout commentlay = rootView.findViewById(id);
      if (commentlay == null) {
        break missingId;
      }

      id = R.id.commentnum;
      TextView commentnum = rootView.findViewById(id);
      if (commentnum == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.phraise;
      ImageView phraise = rootView.findViewById(id);
      if (phraise == null) {
        break missingId;
      }

      id = R.id.phraiseNum;
      TextView phraiseNum = rootView.findViewById(id);
      if (phraiseNum == null) {
        break missingId;
      }

      id = R.id.share;
      ShareButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.voiceBtn;
      ImageView voiceBtn = rootView.findViewById(id);
      if (voiceBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast demands a RelativeLayout root.
      return new ViewDetailBottombarBinding((RelativeLayout) rootView, comment, commentlay,
          commentnum, icon, phraise, phraiseNum, share, tips, voiceBtn);
    }
    // Example: with comment and commentlay present but commentnum missing, id is R.id.commentnum,
    // and the message carries its package:id/commentnum name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
