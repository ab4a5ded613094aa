/*
 * Callback given the image viewer popup and an updated position.
 */
package com.ixvatro.message.widget;

/**
 * 图片浏览中部件更新监听
 */
public interface OnMySrcViewUpdateListener {
    void onSrcViewUpdate(MyImageViewerPopupView popupView, int position);
}
