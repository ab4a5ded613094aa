/*
 * Presenter contract; BasePresenter implements onDestroy by destroying and clearing its model and
 * view.
 */
package com.ixvatro.arms.mvp;

public interface IPresenter {

    void onDestroy();
}
