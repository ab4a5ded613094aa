/*
 * Gives typed access to the search layout: an EditText with voice and cancel controls, a history
 * RecyclerView with a delete icon, a HotWordsView, a SimpleRecyclerView and several RelativeLayout
 * sections. inflate loads the layout and passes the root to bind, which resolves all ten children
 * by ID. bind builds the binding only when every lookup succeeds; otherwise it stops at the first
 * absent view and throws a NullPointerException carrying that view's resource name.
 */
package com.ixvatro.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.news.R;
import com.ixvatro.news.widget.HotWordsView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout historyLay;

  /**
   * Typed as the base RecyclerView, unlike simpleRecyclerView below, which uses the
   * SimpleRecyclerView class.
   */
  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * A custom view class; if the layout puts this ID on another view type, the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final HotWordsView hotWordView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout searchLay;

  @NonNull
  public final SimpleRecyclerView simpleRecyclerView;

  @NonNull
  public final RelativeLayout tipsLay;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnVoice,
      @NonNull TextView cancel, @NonNull EditText editText, @NonNull RelativeLayout historyLay,
      @NonNull RecyclerView historyRecyclerView, @NonNull HotWordsView hotWordView,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout searchLay,
      @NonNull SimpleRecyclerView simpleRecyclerView, @NonNull RelativeLayout tipsLay) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.cancel = cancel;
    this.editText = editText;
    this.historyLay = historyLay;
    this.historyRecyclerView = historyRecyclerView;
    this.hotWordView = hotWordView;
    this.ivDelete = ivDelete;
    this.searchLay = searchLay;
    this.simpleRecyclerView = simpleRecyclerView;
    this.tipsLay = tipsLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the root is added to parent afterwards only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each of the ten lookups, in declaration order, so a break leaves the
      // first missing view's ID.
      id = R.id.btnVoice;
      ImageView btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.historyLay;
      RelativeLayout historyLay = rootView.findViewById(id);
      if (historyLay == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = rootView.findViewById(id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.hotWordView;
      HotWordsView hotWordView = rootView.findViewById(id);
      if (hotWordView == null) {
        break missingId;
      }

      // The field ivDelete is bound from the ID iv_delete.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.searchLay;
      RelativeLayout searchLay = rootView.findViewById(id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.simpleRecyclerView;
      SimpleRecyclerView simpleRecyclerView = rootView.findViewById(id);
      if (simpleRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipsLay;
      RelativeLayout tipsLay = rootView.findViewById(id);
      if (tipsLay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException; the remaining
      // arguments follow the constructor's parameter order.
      return new ActivitySearchBinding((RelativeLayout) rootView, btnVoice, cancel, editText,
          historyLay, historyRecyclerView, hotWordView, ivDelete, searchLay, simpleRecyclerView,
          tipsLay);
    }
    // Reached only through a break, turning the saved numeric ID into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
