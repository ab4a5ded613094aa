/*
 * Pairs a model whose getData(from) yields a TopChannelResult with a view callback, OnDataResult,
 * that receives it.
 */
package com.ixvatro.news.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.news.bean.newback.TopChannelResult;

import io.reactivex.Observable;

public interface QuXianContract {
    //对于经常使用的关于UI的方法可以定义到IView
    interface View extends IView {
        void OnDataResult(TopChannelResult result);

    }

    //对于经常使用的关于Model的方法可以定义到IModel
    interface Model extends IModel {
        Observable<TopChannelResult> getData(int from);
    }
}
