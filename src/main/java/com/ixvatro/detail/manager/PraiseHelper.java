/*
 * Sends a like for an article to the server or, for help items, through the router, then records
 * the liked state locally with LitePal. praiseArticle picks one of four request paths from the
 * PraiseInfo's syscode and type. Every success path calls the caller's callback, raises the stored
 * count when the info is marked as liked, and saves the record asynchronously, keyed by articleId
 * and syscode. isPraised and getPraiseNum read that same local table back synchronously.
 */
package com.ixvatro.detail.manager;

import android.content.Context;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.detail.bean.PraiseInfo;
import com.ixvatro.detail.common.DetailApiService;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.callback.RouterDataCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

/**
 * <p>
 * 描述：点赞服务类
 */

public class PraiseHelper {

    /**
     * Passing null as the callback is allowed; every path checks for null before calling it.
     */
    public interface PraiseCallBack<T> {
        void onSuccess(T result);

        void onFailed(Throwable e);
    }

    /**
     * Branch order decides the route: syscode is tested before type, so an item with syscode "ask"
     * or "gov" never reaches the help path even if its type is "help". On success the info is
     * changed in place, so the caller's object ends up holding the raised count.
     */
    public static void praiseArticle(Context context, final PraiseInfo info, final PraiseCallBack<BaseResult> callBack) {
        if ("ask".equals(info.getSyscode())) {
            // The ask request sends only the article id; unlike the other server paths, it does
            // not send the liked flag.
            Api.getDefault(DetailApiService.class).praiseAsk(info.getArticleId())
                    .compose(RxSchedulers.io_Main())
                    .subscribe(new Observer<BaseResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            if(callBack != null){
                                callBack.onSuccess(baseResult);
                            }
                            // The callback has already run, so a listener that reads info.getNum()
                            // inside onSuccess still sees the old count; for example, num 5 with
                            // isPraised() == 1 becomes 6 only after onSuccess returns. Any value
                            // other than 1 leaves the count unchanged.
                            if(1 == info.isPraised()){
                                info.setNum(info.getNum()+1);
                            }
                            save(info, new SaveCallback() {
                                @Override
                                public void onFinish(boolean success) {

                                }
                            });
                        }

                        // Failures only reach the callback; the count is not raised and nothing is
                        // saved.
                        @Override
                        public void onError(Throwable e) {
                            if(callBack != null){
                                callBack.onFailed(e);
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if("gov".equals(info.getSyscode())){
            // The liked flag goes out as a string; for example, isPraised() == 1 is sent as "1".
            Api.getDefault(DetailApiService.class).praiseGovArticle(info.getArticleId(),info.isPraised()+"")
                    .compose(RxSchedulers.io_Main())
                    .subscribe(new Observer<BaseResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            if(callBack != null){
                                callBack.onSuccess(baseResult);
                            }
                            if(1 == info.isPraised()){
                                info.setNum(info.getNum()+1);
                            }
                            save(info, new SaveCallback() {
                                @Override
                                public void onFinish(boolean success) {

                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(callBack != null){
                                callBack.onFailed(e);
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if("help".equals(info.getType())){
            HashMap<String, Object> map = new HashMap<>();
            map.put("articleId", info.getArticleId());
            // The router returns its results through this callback, so success is handled the same
            // way as on the server paths; the result must be a BaseResult or the cast throws
            // ClassCastException.
            map.put("callBack", new RouterDataCallBack() {
                @Override
                public void onSuccess(Object result) {
                    if(callBack != null){
                        callBack.onSuccess((BaseResult) result);
                    }
                    if(1 == info.isPraised()){
                        info.setNum(info.getNum()+1);
                    }
                    save(info, new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {

                        }
                    });
                }

                @Override
                public void onFailed(String errMessage) {
                    // A router failure carries only text, so it is wrapped in an Exception to fit
                    // PraiseCallBack.onFailed.
                    if(callBack != null){
                        callBack.onFailed(new Exception(errMessage));
                    }
                }
            });
            // The request goes out only here, after the map holds both the id and the callback
            // that the router will invoke.
            RouterDataManager.doUserMethod(context,"delHelp",map);
        } else{
            Api.getDefault(DetailApiService.class).praiseArticle(info.getArticleId(),info.isPraised()+"")
                    .compose(RxSchedulers.io_Main())
                    .subscribe(new Observer<BaseResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            if(callBack != null){
                                callBack.onSuccess(baseResult);
                            }
                            if(1 == info.isPraised()){
                                info.setNum(info.getNum()+1);
                            }
                            save(info, new SaveCallback() {
                                @Override
                                public void onFinish(boolean success) {

                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(callBack != null){
                                callBack.onFailed(e);
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Returns true only when a stored record exists and its flag equals 1; a missing record counts
     * as not liked.
     */
    public static boolean isPraised(String articleId, String syscode, String appId) {
        PraiseInfo info = queryPraise(articleId, syscode, appId);
        return info != null && info.isPraised() == 1;
    }

    /**
     * Updates or inserts the row keyed on articleId and syscode, so repeated likes of one article
     * rewrite a single row instead of adding duplicates; a null info is skipped.
     */
    private static void save(PraiseInfo info, SaveCallback callback) {
        if (info != null) {
            info.saveOrUpdateAsync("articleId = ? and syscode = ?", info.getArticleId(), info.getSyscode())
                    .listen(callback);
        }
    }

    /**
     * Synchronous LitePal lookup of the first row that matches the article id and syscode; returns
     * null when none matches.
     */
    private static PraiseInfo queryPraise(String articleId, String syscode, String appId) {
        return DataSupport.where("articleId = ? and syscode = ?", articleId, syscode)
                .findFirst(PraiseInfo.class);
    }


    /**
     * Falls back to 0 when no local record exists for the article.
     */
    public static int getPraiseNum(String articleId, String syscode) {
        PraiseInfo info = queryPraise(articleId,syscode,"");
        if(info != null){
            return info.getNum();
        } else{
            return 0;
        }
    }

}
