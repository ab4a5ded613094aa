/*
 * Drives a resend-verify-code TextView as a CountDownTimer: each tick disables the view and shows
 * the resend text with the whole seconds left, and finishing re-enables it with the send-code
 * text.
 */
package com.ixvatro.usercenter.common;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvatro.usercenter.R;

import java.lang.ref.WeakReference;

public class GetVerifyCodeCountDown extends CountDownTimer {

    /**
     * Held weakly so the timer does not keep the view alive; if the view has been collected, ticks
     * and finish do nothing.
     */
    private WeakReference<TextView> countDownTextView = null;

    public GetVerifyCodeCountDown(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        countDownTextView = new WeakReference<TextView>(textView);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        TextView textView = countDownTextView.get();
        if (textView != null) {
            textView.setEnabled(false);
            // Integer division truncates, so 59,999 ms left shows 59s.
            textView.setText(textView.getContext().getString(R.string.user_resend) + "（" + millisUntilFinished / 1000 + "s）");
        }
    }

    @Override
    public void onFinish() {
        TextView textView = countDownTextView.get();
        if (textView != null) {
            textView.setEnabled(true);
            textView.setText(R.string.user_send_verification_code);

        }
    }
}
