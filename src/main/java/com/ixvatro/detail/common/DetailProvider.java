/*
 * Exposes the detail module to other modules through a router provider: callers pass an action
 * name and a parameter map to doMethod. getDetail fetches an article, then hands its type,
 * sysCode, category and link to DispatchContentHelper to open the matching screen. The praise
 * actions delegate to PraiseHelper. Parameter keys and value types form a contract with callers,
 * since most branches cast them directly.
 */
package com.ixvatro.detail.common;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonbusiness.dispatch.DispatchContentHelper;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.detail.bean.ArticleDetailData;
import com.ixvatro.detail.bean.ArticleDetailResult;
import com.ixvatro.detail.bean.PraiseInfo;
import com.ixvatro.detail.manager.PraiseHelper;
import com.ixvatro.router.callback.RouterDataCallBack;
import com.ixvatro.router.provider.DetailRouterProvider;

import java.util.HashMap;

@Route(path = "/detail/provider")
public class DetailProvider implements DetailRouterProvider {

    /**
     * Nothing to set up; each action works from the arguments given to doMethod.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * getDetail and praise answer later through the callBack entry and return null; isPraise
     * returns a Boolean and getPraiseNum an Integer. An unknown action returns null.
     */
    @Override
    public Object doMethod(Context context, String action, HashMap<String, Object> params) {
        if ("getDetail".equals(action)) {
            String id = (String) params.get("articleId");
            final RouterDataCallBack routerDataCallBack = (RouterDataCallBack) params.get("callBack");
            getDetail(context, id, routerDataCallBack);
        }
        if ("isPraise".equals(action)) {
            return isPraise(context, params);
        } else if ("praise".equals(action)) {
            praise(context, params);
        } else if ("getPraiseNum".equals(action)) {
            return getPraiseNum(context, params);
        }
        return null;
    }

    private void getDetail(final Context context, final String articleId, final RouterDataCallBack routerDataCallBack) {
        Api.getDefault(DetailApiService.class)
                .getArticleDetail(articleId)
                .compose(RxSchedulers.io_Main())
                .subscribe(new RxObserver<ArticleDetailResult>() {
                    @Override
                    public void onNext(ArticleDetailResult articleDetailResult) {
                        if (articleDetailResult != null && articleDetailResult.getData() != null) {
                            ArticleDetailData articleDetailData = articleDetailResult.getData();
                            // Opens the screen with the id the caller asked for, not one read from
                            // the response; the caller hears onSuccess with null data only after
                            // DispatchContentHelper reports success.
                            DispatchContentHelper.openDetail(context, articleId, articleDetailData.getType(), articleDetailData.getSysCode(), articleDetailData.getCategoryId(), articleDetailData.getLink(), new DispatchContentHelper.DispatchCallback() {
                                @Override
                                public void onSuccess() {
                                    if (routerDataCallBack != null)
                                        routerDataCallBack.onSuccess(null);
                                }
                            });
                        } else {
                            // A null result or missing payload is reported like a request error:
                            // onFailed with an empty message.
                            if (routerDataCallBack != null)
                                routerDataCallBack.onFailed("");
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (routerDataCallBack != null)
                            routerDataCallBack.onFailed("");
                    }
                });
    }

    /**
     * 是否已点赞
     */
    private boolean isPraise(Context context, HashMap<String, Object> params) {
        // Any exception, such as a wrong value type in params, is logged and answered as not
        // praised.
        try {
            String articleId = (String) params.get("articleId");
            String sysCode = (String) params.get("sysCode");
            return PraiseHelper.isPraised(articleId, sysCode, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 点赞
     */
    private void praise(Context context, HashMap<String, Object> params) {
        String articleId = (String) params.get("articleId");
        String sysCode = (String) params.get("sysCode");
        // Concatenation turns a missing type into the text "null" and other values into their
        // string form, e.g. Integer 3 becomes "3".
        String type = params.get("type") + "";
        // num must be present as an Integer; the cast unboxes it, so a missing entry throws a
        // NullPointerException.
        int praiseNum = (int) params.get("num");
        final RouterDataCallBack routerCallback = (RouterDataCallBack) params.get("callBack");
        PraiseInfo praiseInfo = new PraiseInfo();
        praiseInfo.setArticleId(articleId);
        praiseInfo.setSyscode(sysCode);
        praiseInfo.setNum(praiseNum);
        // praised is set to 1 for every call made through this action.
        praiseInfo.setPraised(1);
        praiseInfo.setType(type);
        PraiseHelper.praiseArticle(context, praiseInfo, new PraiseHelper.PraiseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (routerCallback != null)
                    routerCallback.onSuccess(data);
            }

            // The Throwable is dropped; the caller only gets onFailed with an empty message.
            @Override
            public void onFailed(Throwable e) {
                if (routerCallback != null)
                    routerCallback.onFailed("");
            }
        });
    }

    /**
     * The int count is boxed when doMethod returns it as an Object.
     */
    private int getPraiseNum(Context context, HashMap<String, Object> params) {
        String articleId = (String) params.get("articleId");
        String sysCode = (String) params.get("sysCode");
        return PraiseHelper.getPraiseNum(articleId, sysCode);
    }
}
