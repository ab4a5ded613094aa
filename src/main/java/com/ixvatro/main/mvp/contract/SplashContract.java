/*
 * Pairs the splash screen's model and view MVP interfaces.
 */
package com.ixvatro.main.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;

public interface SplashContract {
    interface Model extends IModel {
    }

    interface View extends IView{
    }
}
