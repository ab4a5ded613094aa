package com.ixvatro.arms.mvp;

import androidx.annotation.NonNull;

/**
 * The view side of a page. Loading hooks are optional; messages must be shown by every view.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);
}
