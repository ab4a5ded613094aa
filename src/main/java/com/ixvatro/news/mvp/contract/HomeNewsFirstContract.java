/*
 * Declares empty view and model interfaces, so implementers get only what IView and IModel define.
 */
package com.ixvatro.news.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;

public interface HomeNewsFirstContract {
    //对于经常使用的关于UI的方法可以定义到IView
    interface View extends IView {

    }

    //对于经常使用的关于Model的方法可以定义到IModel
    interface Model extends IModel {

    }
}
