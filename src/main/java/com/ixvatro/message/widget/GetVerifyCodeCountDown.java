package com.ixvatro.message.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 重发验证码倒计时
 */

public class GetVerifyCodeCountDown extends CountDownTimer {

    /**
     * Held weakly so a running timer does not keep the TextView, and the screen holding it, alive;
     * once it is collected, ticks and finish do nothing.
     */
    private WeakReference<TextView> countDownTextView = null;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
     */
    public GetVerifyCodeCountDown(TextView countDownTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countDownTextView = new WeakReference<>(countDownTextView);
    }

    @Override
    public void onFinish() {
        TextView textView = countDownTextView.get();
        if (textView != null) {
            // Re-enables the button that onTick disabled for the whole countdown.
            textView.setEnabled(true);
            textView.setText("重新获取");
            textView.setTextColor(Color.parseColor("#E50406"));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = countDownTextView.get();
        if (textView != null) {
            textView.setEnabled(false);
            // Integer division drops the remainder, so 59999 ms left shows "59s".
            textView.setText((millisUntilFinished / 1000) + "s 重新发送");
            textView.setTextColor(Color.parseColor("#a0a0a0"));
        }
    }
}
