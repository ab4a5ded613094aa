/*
 * An edit text that tells a registered listener when the Back key reaches it before the input
 * method handles it, then lets normal key processing continue.
 */
package com.ixvatro.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class BackEditText extends AppCompatEditText {

    private BackListener listener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(BackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // With no listener set, Back passes through untouched; this hook sees both the key-down
        // and key-up events, so a listener can be called twice for one press.
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
            listener.back(this);
        }
        // Returning false leaves the key unconsumed, so the input method still closes and Back
        // proceeds as usual.
        return false;
    }

    public interface BackListener {
        void back(TextView textView);
    }

}
