/*
 * Pairs a paged model query, getServiceList(pageNum, pageSize), returning a NewsResult with a view
 * callback, onServiceResult, that receives it.
 */
package com.ixvatro.news.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.news.bean.newback.NewsResult;

import io.reactivex.Observable;

public interface ServiceListContract {
    //对于经常使用的关于UI的方法可以定义到IView
    interface View extends IView {
        void onServiceResult(NewsResult result);
    }

    //对于经常使用的关于Model的方法可以定义到IModel
    interface Model extends IModel {
        Observable<NewsResult> getServiceList(int pageNum, int pageSize);
    }
}
