/*
 * Model contract; BasePresenter.onDestroy calls its onDestroy before dropping the model.
 */
package com.ixvatro.arms.mvp;

public interface IModel {

    void onDestroy();
}
