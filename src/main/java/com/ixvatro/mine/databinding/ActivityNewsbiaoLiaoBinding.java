/*
 * Holds typed references to the activity_newsbiao_liao layout: a LinearLayout root with a Button,
 * four EditText fields and a RecyclerView. The inflate overloads build the tree and pass it to
 * bind. bind finds each view by id in a fixed order and only then calls the private constructor,
 * so a returned holder never has a null field. The order of lookups decides which id a
 * missing-view error names.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.mine.R;

public final class ActivityNewsbiaoLiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edContactInfo;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final RecyclerView list;

  /**
   * Four parameters share the EditText type, so passing them out of order at the call in bind
   * would compile and bind fields to the wrong inputs.
   */
  private ActivityNewsbiaoLiaoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edContactInfo, @NonNull EditText edContent, @NonNull EditText edName,
      @NonNull EditText edTitle, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edContactInfo = edContactInfo;
    this.edContent = edContent;
    this.edName = edName;
    this.edTitle = edTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsbiaoLiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsbiaoLiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. The root is added to the
    // parent just below and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_newsbiao_liao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsbiaoLiaoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The chain stops at the first absent view. If ed_name and list are both missing, the
    // exception reports ed_name, and list is never looked up.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ed_contactInfo;
      EditText edContactInfo = rootView.findViewById(id);
      if (edContactInfo == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_title;
      EditText edTitle = rootView.findViewById(id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new ActivityNewsbiaoLiaoBinding((LinearLayout) rootView, btnSubmit, edContactInfo,
          edContent, edName, edTitle, list);
    }
    // Converts the numeric id of the first missing view into its resource name, in
    // package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
