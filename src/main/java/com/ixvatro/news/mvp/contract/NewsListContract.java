/*
 * Pairs a view that takes one NewsResult with a model offering two NewResultBack queries, a plain
 * channel list and the home first list, which the presenter unwraps through getData before handing
 * on.
 */
package com.ixvatro.news.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.news.bean.newback.NewResultBack;
import com.ixvatro.news.bean.newback.NewsResult;

import io.reactivex.Observable;

public interface NewsListContract {
    //对于经常使用的关于UI的方法可以定义到IView
    interface View extends IView {
        void returnNewsListData(NewsResult result);
    }

    //对于经常使用的关于Model的方法可以定义到IModel
    interface Model extends IModel {
        Observable<NewResultBack> getNewsListData(int cacheMode, String channelId, int pageNum, String pageSize, String siteCode , String cid);
        Observable<NewResultBack> getHomeFirstNewsListData(int cacheMode, String channelId, int pageNum, String pageSize, String siteCode) ;

    }
}
