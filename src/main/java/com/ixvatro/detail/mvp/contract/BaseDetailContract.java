/*
 * Defines the MVP contract for the detail screens: each Model method returns an Observable of one
 * detail result type, and the View has a matching callback for receiving each type.
 */
package com.ixvatro.detail.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.detail.bean.ArticleDetailResult;
import com.ixvatro.detail.bean.AskDetailResult;
import com.ixvatro.detail.bean.GovDetailResult;
import com.ixvatro.detail.bean.PaperDetailResult;

import io.reactivex.Observable;

public interface BaseDetailContract {

    int REQ_SERVER = 0;
    int REQ_CACHE = 1;

    interface View<T> extends IView {
        void onArticleDetailResult(ArticleDetailResult result);

        void onPaperDetailResult(PaperDetailResult result);

        /**
         * Uses the same PaperDetailResult type as onPaperDetailResult, so the two cases are told
         * apart only by which method is called.
         */
        void onRmrbPaperDetailResult(PaperDetailResult result);

        void onGovrDetailResult(GovDetailResult result);

        void onGetAskDetail(AskDetailResult result);
    }

    /**
     * Each call describes a single request as an Observable; only getArticleDetail and
     * getPublicArticleDetail take a syscode, and only getArticleDetail takes an infoType.
     */
    interface Model extends IModel {
        Observable<ArticleDetailResult> getArticleDetail(String articleId, String syscode, String infoType);

        Observable<ArticleDetailResult> getPublicArticleDetail(String articleId, String syscode);

        Observable<PaperDetailResult> getPaperDetail(String articleId);

        Observable<PaperDetailResult> getRmrbPaperDetail(String articleId);

        Observable<GovDetailResult> getGovDetail(String articleId);

        Observable<AskDetailResult> getAskDetail(String articleId);
    }
}
