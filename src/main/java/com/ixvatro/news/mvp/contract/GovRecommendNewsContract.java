/*
 * Pairs a view and model for the recommended government news list: the model returns an Observable
 * for one page, and the view receives the loaded GovNewsListResult.
 */
package com.ixvatro.news.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.news.bean.gov.GovNewsListResult;

import io.reactivex.Observable;

public interface GovRecommendNewsContract {
    //对于经常使用的关于UI的方法可以定义到IView
    interface View extends IView {
        void onGetHomeListResult(GovNewsListResult result);
    }

    //对于经常使用的关于Model的方法可以定义到IModel
    interface Model extends IModel {
        Observable<GovNewsListResult> getGovHomeList(int actionLog, int keyWordId,int pageNum) ;
    }
}
