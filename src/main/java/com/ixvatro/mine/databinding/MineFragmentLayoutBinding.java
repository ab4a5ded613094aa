/*
 * Binds the views of the mine_fragment_layout resource to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads create the view tree and then pass its root to
 * bind, and a caller can also hand an already inflated root straight to bind. bind looks up
 * fourteen child views by id in a fixed order and builds the holder only when every one is found;
 * otherwise it throws. The root is kept private and exposed through getRoot.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.RoundImageView;
import com.ixvatro.mine.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, so instances can
 * only come from bind.
 */
public final class MineFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final View bottomshadow;

  @NonNull
  public final RelativeLayout collectLay;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img55;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img66;

  @NonNull
  public final RelativeLayout loginLay;

  @NonNull
  public final RelativeLayout messageLay;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout setLay;

  /**
   * Private so that every instance passes through bind, which has already checked that no argument
   * is null.
   */
  private MineFragmentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView avatar,
      @NonNull View bottomshadow, @NonNull RelativeLayout collectLay, @NonNull ImageView img,
      @NonNull ImageView img11, @NonNull ImageView img55, @NonNull ImageView img6,
      @NonNull ImageView img66, @NonNull RelativeLayout loginLay, @NonNull RelativeLayout messageLay,
      @NonNull TextView nickName, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlFeedBack, @NonNull RelativeLayout setLay) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomshadow = bottomshadow;
    this.collectLay = collectLay;
    this.img = img;
    this.img11 = img11;
    this.img55 = img55;
    this.img6 = img6;
    this.img66 = img66;
    this.loginLay = loginLay;
    this.messageLay = messageLay;
    this.nickName = nickName;
    this.rlAbout = rlAbout;
    this.rlFeedBack = rlFeedBack;
    this.setLay = setLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent without attaching it. Inflating with attach set to true would return the
    // parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.mine_fragment_layout, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so the layout root, not the parent, is what goes on to
      // bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step sets id before searching, so after a break id still holds the id of the first view
    // not found. For example, if avatar is present but bottomshadow is absent, the message names
    // bottomshadow and the later views are never searched.
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and its descendants. A view of the wrong class fails this
      // cast with ClassCastException before the null check is reached.
      RoundImageView avatar = (RoundImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomshadow;
      View bottomshadow = rootView.findViewById(id);
      if (bottomshadow == null) {
        break missingId;
      }

      id = R.id.collect_lay;
      RelativeLayout collectLay = (RelativeLayout) rootView.findViewById(id);
      if (collectLay == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img11;
      ImageView img11 = (ImageView) rootView.findViewById(id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img55;
      ImageView img55 = (ImageView) rootView.findViewById(id);
      if (img55 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = (ImageView) rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img66;
      ImageView img66 = (ImageView) rootView.findViewById(id);
      if (img66 == null) {
        break missingId;
      }

      id = R.id.login_lay;
      RelativeLayout loginLay = (RelativeLayout) rootView.findViewById(id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.message_lay;
      RelativeLayout messageLay = (RelativeLayout) rootView.findViewById(id);
      if (messageLay == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = (TextView) rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = (RelativeLayout) rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_feed_back;
      RelativeLayout rlFeedBack = (RelativeLayout) rootView.findViewById(id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.set_lay;
      RelativeLayout setLay = (RelativeLayout) rootView.findViewById(id);
      if (setLay == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root itself must be a RelativeLayout,
      // or this cast throws ClassCastException.
      return new MineFragmentLayoutBinding((RelativeLayout) rootView, avatar, bottomshadow,
          collectLay, img, img11, img55, img6, img66, loginLay, messageLay, nickName, rlAbout,
          rlFeedBack, setLay);
    }
    // getResourceName gives the full package:type/entry name, so the exception message shows a
    // readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
