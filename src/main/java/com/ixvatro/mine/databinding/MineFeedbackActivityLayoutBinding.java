/*
 * Binds the mine_feedback_activity_layout screen, whose ScrollView root contains EditTexts
 * contactInfo and feedBackContent and TextViews feedbackSubmit, fontCount, mineContactDesc and
 * mineQuesDesc. inflate builds the view tree and hands its root to bind, which resolves the six
 * children by id in a fixed order; the first one missing ends binding with an exception, so a
 * returned binding has all fields set.
 */
package com.ixvatro.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.mine.R;

public final class MineFeedbackActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText contactInfo;

  @NonNull
  public final EditText feedBackContent;

  @NonNull
  public final TextView feedbackSubmit;

  @NonNull
  public final TextView fontCount;

  @NonNull
  public final TextView mineContactDesc;

  @NonNull
  public final TextView mineQuesDesc;

  private MineFeedbackActivityLayoutBinding(@NonNull ScrollView rootView,
      @NonNull EditText contactInfo, @NonNull EditText feedBackContent,
      @NonNull TextView feedbackSubmit, @NonNull TextView fontCount,
      @NonNull TextView mineContactDesc, @NonNull TextView mineQuesDesc) {
    this.rootView = rootView;
    this.contactInfo = contactInfo;
    this.feedBackContent = feedBackContent;
    this.feedbackSubmit = feedbackSubmit;
    this.fontCount = fontCount;
    this.mineContactDesc = mineContactDesc;
    this.mineQuesDesc = mineQuesDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFeedbackActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFeedbackActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so it returns the ScrollView root instead of parent; attachment is
    // done by hand and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.mine_feedback_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFeedbackActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, e.g.
    // R.id.font_count if only fontCount is missing.
    missingId: {
      id = R.id.contact_info;
      // The result is cast to EditText, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      EditText contactInfo = rootView.findViewById(id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.feed_back_content;
      EditText feedBackContent = rootView.findViewById(id);
      if (feedBackContent == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      // feedbackSubmit is held as a TextView, so any TextView subclass under this id is accepted.
      TextView feedbackSubmit = rootView.findViewById(id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.font_count;
      TextView fontCount = rootView.findViewById(id);
      if (fontCount == null) {
        break missingId;
      }

      id = R.id.mine_contact_desc;
      TextView mineContactDesc = rootView.findViewById(id);
      if (mineContactDesc == null) {
        break missingId;
      }

      id = R.id.mine_ques_desc;
      TextView mineQuesDesc = rootView.findViewById(id);
      if (mineQuesDesc == null) {
        break missingId;
      }

      // The root must be a ScrollView; another root type throws ClassCastException here.
      return new MineFeedbackActivityLayoutBinding((ScrollView) rootView, contactInfo,
          feedBackContent, feedbackSubmit, fontCount, mineContactDesc, mineQuesDesc);
    }
    // The message uses the resource name of the failed id, resolved through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
