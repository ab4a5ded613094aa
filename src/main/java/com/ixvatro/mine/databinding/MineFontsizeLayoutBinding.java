/*
 * Holds references to the views of the mine_fontsize_layout: a LinearLayout root with three
 * TextViews, a RelativeLayout, five ImageViews and a SeekBar. inflate creates the tree and passes
 * its root to bind, which resolves all ten children by id in field order and stops at the first
 * missing one with an exception; only when every lookup succeeds does it call the private
 * constructor. Callers therefore get either a binding whose ten fields are all non-null or no
 * binding at all.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.mine.R;

public final class MineFontsizeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fontsizeExampleText;

  @NonNull
  public final TextView mineBottomMoreDialogBigSize;

  @NonNull
  public final TextView mineBottomMoreDialogSmallSize;

  @NonNull
  public final RelativeLayout mineBottomTextSizeLayout;

  @NonNull
  public final ImageView mineImgPointLeft;

  @NonNull
  public final ImageView mineImgPointMiddle;

  @NonNull
  public final ImageView mineImgPointMiddle1;

  @NonNull
  public final ImageView mineImgPointMiddle3;

  @NonNull
  public final ImageView mineImgPointRight;

  @NonNull
  public final SeekBar mineNewsDetailsMoreFontSeek;

  /**
   * Reached only from bind, after all ten lookups succeeded; it just stores the references without
   * further checks.
   */
  private MineFontsizeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fontsizeExampleText, @NonNull TextView mineBottomMoreDialogBigSize,
      @NonNull TextView mineBottomMoreDialogSmallSize,
      @NonNull RelativeLayout mineBottomTextSizeLayout, @NonNull ImageView mineImgPointLeft,
      @NonNull ImageView mineImgPointMiddle, @NonNull ImageView mineImgPointMiddle1,
      @NonNull ImageView mineImgPointMiddle3, @NonNull ImageView mineImgPointRight,
      @NonNull SeekBar mineNewsDetailsMoreFontSeek) {
    this.rootView = rootView;
    this.fontsizeExampleText = fontsizeExampleText;
    this.mineBottomMoreDialogBigSize = mineBottomMoreDialogBigSize;
    this.mineBottomMoreDialogSmallSize = mineBottomMoreDialogSmallSize;
    this.mineBottomTextSizeLayout = mineBottomTextSizeLayout;
    this.mineImgPointLeft = mineImgPointLeft;
    this.mineImgPointMiddle = mineImgPointMiddle;
    this.mineImgPointMiddle1 = mineImgPointMiddle1;
    this.mineImgPointMiddle3 = mineImgPointMiddle3;
    this.mineImgPointRight = mineImgPointRight;
    this.mineNewsDetailsMoreFontSeek = mineNewsDetailsMoreFontSeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFontsizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFontsizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false so the call returns the LinearLayout root that
    // bind casts; parent supplies layout params and, if attaching, must be non-null for addView.
    View root = inflater.inflate(R.layout.mine_fontsize_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFontsizeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; e.g. if both mine_img_point_middle1 and mine_img_point_right
    // are missing, the break comes at mine_img_point_middle1 and only that id is reported.
    missingId: {
      id = R.id.fontsize_example_text;
      // Each findViewById result is cast to the declared type, so a view of the wrong class under
      // a right id throws ClassCastException rather than breaking out.
      TextView fontsizeExampleText = rootView.findViewById(id);
      if (fontsizeExampleText == null) {
        break missingId;
      }

      id = R.id.mine_bottom_more_dialog_big_size;
      TextView mineBottomMoreDialogBigSize = rootView.findViewById(id);
      if (mineBottomMoreDialogBigSize == null) {
        break missingId;
      }

      id = R.id.mine_bottom_more_dialog_small_size;
      TextView mineBottomMoreDialogSmallSize = rootView.findViewById(id);
      if (mineBottomMoreDialogSmallSize == null) {
        break missingId;
      }

      id = R.id.mine_bottom_text_size_layout;
      RelativeLayout mineBottomTextSizeLayout = rootView.findViewById(id);
      if (mineBottomTextSizeLayout == null) {
        break missingId;
      }

      id = R.id.mine_img_point_left;
      ImageView mineImgPointLeft = rootView.findViewById(id);
      if (mineImgPointLeft == null) {
        break missingId;
      }

      id = R.id.mine_img_point_middle;
      ImageView mineImgPointMiddle = rootView.findViewById(id);
      if (mineImgPointMiddle == null) {
        break missingId;
      }

      id = R.id.mine_img_point_middle1;
      ImageView mineImgPointMiddle1 = rootView.findViewById(id);
      if (mineImgPointMiddle1 == null) {
        break missingId;
      }

      id = R.id.mine_img_point_middle3;
      ImageView mineImgPointMiddle3 = rootView.findViewById(id);
      if (mineImgPointMiddle3 == null) {
        break missingId;
      }

      id = R.id.mine_img_point_right;
      ImageView mineImgPointRight = rootView.findViewById(id);
      if (mineImgPointRight == null) {
        break missingId;
      }

      id = R.id.mine_news_details_more_font_seek;
      // The SeekBar is the last lookup; reaching it means the nine children before it were all
      // found.
      SeekBar mineNewsDetailsMoreFontSeek = rootView.findViewById(id);
      if (mineNewsDetailsMoreFontSeek == null) {
        break missingId;
      }

      // The final cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new MineFontsizeLayoutBinding((LinearLayout) rootView, fontsizeExampleText,
          mineBottomMoreDialogBigSize, mineBottomMoreDialogSmallSize, mineBottomTextSizeLayout,
          mineImgPointLeft, mineImgPointMiddle, mineImgPointMiddle1, mineImgPointMiddle3,
          mineImgPointRight, mineNewsDetailsMoreFontSeek);
    }
    // Runs only after a break; the int id is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
