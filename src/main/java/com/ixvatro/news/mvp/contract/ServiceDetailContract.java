/*
 * Pairs a parameterless model query returning a ServiceListResult with a view callback,
 * onServiceTypeResult, that receives it.
 */
package com.ixvatro.news.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.news.bean.ServiceListResult;

import io.reactivex.Observable;

public interface ServiceDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView
    interface View extends IView {
        void onServiceTypeResult(ServiceListResult serviceListResult);
    }

    //对于经常使用的关于Model的方法可以定义到IModel
    interface Model extends IModel {
        Observable<ServiceListResult> getServiceTypeResult();
    }
}
