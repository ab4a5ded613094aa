/*
 * Empty view and model contracts for the user-info editing screen, with no methods declared.
 */
package com.ixvatro.usercenter.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;

public interface EditUserInfoContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
