/*
 * Guide-page animation callbacks: a go action and end-of-animation index.
 */
package com.ixvatro.main.mvp.ui.activity;

public interface OnAnimListener {
    void onAnimClickGo();
    void onAnimEnd(int index);
}
