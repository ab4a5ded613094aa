/*
 * Pairs a view and model for the subscribed government news list: the model fetches it with uid,
 * token, userId and pageSize, and the view receives the GovNewsListResult.
 */
package com.ixvatro.news.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.news.bean.gov.GovNewsListResult;

import io.reactivex.Observable;

public interface GovSubscribeNewsContract {
    //对于经常使用的关于UI的方法可以定义到IView
    interface View extends IView {
        void onMySubListNewsResult(GovNewsListResult result);
    }

    //对于经常使用的关于Model的方法可以定义到IModel
    interface Model extends IModel {
        Observable<GovNewsListResult> getMySubListNews(String uid,String token,String userId,int pageSize) ;
    }
}
