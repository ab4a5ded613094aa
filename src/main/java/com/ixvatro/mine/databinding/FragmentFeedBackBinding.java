/*
 * Holds typed references to the fragment_feed_back layout: a FrameLayout root with two buttons,
 * five text inputs, three image views, a ConstraintLayout, a RecyclerView and a text view.
 * Instances are only created through bind, reached directly or from either inflate overload. bind
 * checks all thirteen ids in order before the private constructor stores them. Because the
 * constructor needs every view, adding a view to this holder means adding a field, a lookup step
 * and a constructor parameter together.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.mine.R;

public final class FragmentFeedBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final AppCompatEditText edtInput;

  @NonNull
  public final AppCompatEditText edtInputCode;

  @NonNull
  public final AppCompatEditText edtInputEmail;

  @NonNull
  public final AppCompatEditText edtInputName;

  @NonNull
  public final AppCompatEditText edtInputPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * Parameter order must match the argument order at the call in bind. Five parameters share the
   * AppCompatEditText type, so swapping two of them would compile and silently bind the wrong
   * input fields.
   */
  private FragmentFeedBackBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnSend, @NonNull ConstraintLayout clSuccess,
      @NonNull AppCompatEditText edtInput, @NonNull AppCompatEditText edtInputCode,
      @NonNull AppCompatEditText edtInputEmail, @NonNull AppCompatEditText edtInputName,
      @NonNull AppCompatEditText edtInputPhone, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivCode, @NonNull ImageView ivSuccess,
      @NonNull RecyclerView rvPhoto, @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSend = btnSend;
    this.clSuccess = clSuccess;
    this.edtInput = edtInput;
    this.edtInputCode = edtInputCode;
    this.edtInputEmail = edtInputEmail;
    this.edtInputName = edtInputName;
    this.edtInputPhone = edtInputPhone;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivSuccess = ivSuccess;
    this.rvPhoto = rvPhoto;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding the root happens below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With thirteen steps, the first absent id wins. If edt_input_email and tv_retry are both
    // missing, the error names edt_input_email, because tv_retry is never reached.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_success;
      ConstraintLayout clSuccess = rootView.findViewById(id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.edt_input;
      // Each lookup assigns findViewById's result to the declared type, so a view with a matching
      // id but an incompatible class throws ClassCastException rather than taking the missing-view
      // path.
      AppCompatEditText edtInput = rootView.findViewById(id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.edt_input_code;
      AppCompatEditText edtInputCode = rootView.findViewById(id);
      if (edtInputCode == null) {
        break missingId;
      }

      id = R.id.edt_input_email;
      AppCompatEditText edtInputEmail = rootView.findViewById(id);
      if (edtInputEmail == null) {
        break missingId;
      }

      id = R.id.edt_input_name;
      AppCompatEditText edtInputName = rootView.findViewById(id);
      if (edtInputName == null) {
        break missingId;
      }

      id = R.id.edt_input_phone;
      AppCompatEditText edtInputPhone = rootView.findViewById(id);
      if (edtInputPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_code;
      // iv_code is checked as AppCompatImageView, which is narrower than the ImageView used for
      // iv_close and iv_success. A plain ImageView under this id throws ClassCastException here.
      AppCompatImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens only after all thirteen children are found; a root
      // of another type throws ClassCastException at this point.
      return new FragmentFeedBackBinding((FrameLayout) rootView, btnOk, btnSend, clSuccess,
          edtInput, edtInputCode, edtInputEmail, edtInputName, edtInputPhone, ivClose, ivCode,
          ivSuccess, rvPhoto, tvRetry);
    }
    // The id left by the break becomes its package:type/entry resource name, so the message
    // identifies exactly which of the thirteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
