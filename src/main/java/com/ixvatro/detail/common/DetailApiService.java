/*
 * Declares the Retrofit endpoints for article, government, public info, paper and question details
 * plus the like calls, each returning an RxJava Observable. Relative paths resolve against the
 * Retrofit base URL; endpoints given a full URL ignore that base, and the path starting with a
 * slash replaces any path on it.
 */
package com.ixvatro.detail.common;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.detail.bean.ArticleDetailResult;
import com.ixvatro.detail.bean.AskDetailResult;
import com.ixvatro.detail.bean.GovDetailResult;
import com.ixvatro.detail.bean.PaperDetailResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

//用于配置 Retrofit 的网络请求，里面的方法对应请求数据中的接口，需要带上请求类型 Get 或 Post
public interface DetailApiService {

    /**
     * 获取文章详情
     */
    @GET("api/v2/articles/detail/{articleId}")
    Observable<ArticleDetailResult> getArticleDetail(@Path("articleId") String articleId);

    /**
     * 获取政务文章详情
     */
    @GET("https://www.hlj.gov.cn/api/v2/articles/info/{id}")
    Observable<GovDetailResult> getGovDetail(@Path("id") String id);

    /**
     * Sends both the article id and the likeOrNot flag as query parameters, even though the call
     * is a POST.
     */
    @POST("api/v2/articles/likeArticleOrNot")
    Observable<BaseResult> praiseArticle(@Query("articleId") String id, @Query("likeOrNot") String likeOrNot);

    /**
     * Same request as praiseArticle, sent to the government host and keyed by the office id.
     */
    @POST("https://www.hlj.gov.cn/api/v2/articles/likeArticleOrNot")
    Observable<BaseResult> praiseGovArticle(@Query("articleId") String officeId, @Query("likeOrNot") String likeOrNot);

    /**
     * 获取公开信息详情
     */
    @GET("/api/zwgk/publicInfoDetail")
    Observable<ArticleDetailResult> getPublicArticle(@Query("id") String id, @Query("type") String officeType);

    /**
     * 报纸详情
     */
    @GET("api/v2/paper/detail")
    Observable<PaperDetailResult> getPaperDetail(@Query("articleId") String articleId, @Query("pjCode") String code);

    /**
     * 报纸详情
     */
    @GET("http://rmrbapi.people.cn/content/getdetail")
    Observable<PaperDetailResult> getRmrbPaperDetail(@Query("articleid") String articleId);

    /**
     * 获取问政详情
     */

    @GET("api/asks/detail/{articleId}")
    Observable<AskDetailResult> getAskDetail(@Path("articleId") String id);

    /**
     * A GET with the question id in the path.
     */
    @GET("api/asks/support/{articleId}")
    Observable<BaseResult> praiseAsk(@Path("articleId") String id);
}
