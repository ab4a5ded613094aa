/*
 * Binds the six child views of the mine_layout_invite_code_dialog resource, including a
 * BackEditText, to typed fields. It works the same way as the other layout holders: the inflate
 * overloads create the view tree and pass its root to bind. bind returns a holder only when every
 * view is found, and otherwise throws, naming the first missing id.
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

import com.ixvatro.mine.R;
import com.ixvatro.mine.widget.BackEditText;

/**
 * Immutable holder whose fields are set once by the private constructor. main is a RelativeLayout
 * found by id, distinct from the root.
 */
public final class MineLayoutInviteCodeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final BackEditText codeEt;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private MineLayoutInviteCodeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull BackEditText codeEt, @NonNull View line,
      @NonNull RelativeLayout main, @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.codeEt = codeEt;
    this.line = line;
    this.main = main;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutInviteCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutInviteCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.mine_layout_invite_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutInviteCodeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in the order close, codeEt, line, main, submit, title. If close is present but
    // codeEt is absent, the break leaves id at R.id.code_et and title is never searched.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code_et;
      // The cast to BackEditText fails with ClassCastException if the view with this id is another
      // kind of EditText or view.
      BackEditText codeEt = (BackEditText) rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = (RelativeLayout) rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new MineLayoutInviteCodeDialogBinding((RelativeLayout) rootView, close, codeEt, line,
          main, submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
