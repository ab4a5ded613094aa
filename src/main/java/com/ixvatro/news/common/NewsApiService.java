/*
 * Retrofit endpoints for the news module. The top channel list comes back as a Call, while news
 * lists, home service data, the banner and search come back as RxJava Observables.
 */
package com.ixvatro.news.common;

import com.ixvatro.news.bean.SearchResult;
import com.ixvatro.news.bean.newback.NewResultBack;
import com.ixvatro.news.bean.newback.TopChannelResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface NewsApiService {

    /**
     * All parameters are fixed in the path, and the caller must execute or enqueue the returned
     * Call.
     */
    @GET("common/getChannelList?_isAgg=true&_isJson=true&channelCode=c116056&websiteCodeName=hljapp")
    Call<TopChannelResult> getTopChannelData();

    /**
     * categoryId fills the path segment, and each map entry is added as a further query parameter
     * after the fixed flags.
     */
    @GET("common/search/{categoryId}?_isJson=true&_isAgg=false")
    Observable<NewResultBack> getFirstNewsList(@Path("categoryId") String categoryId, @QueryMap Map<String, Object> hashMap);


    /**
     * Same as getFirstNewsList except that _isAgg is true.
     */
    @GET("common/search/{categoryId}?_isJson=true&_isAgg=true")
    Observable<NewResultBack> getNewsList(@Path("categoryId") String categoryId, @QueryMap Map<String, Object> hashMap);


    @GET("common/search/418579159a6346269cec9ddde3f323d3?_isAgg=true&_isJson=true")
    Observable<NewResultBack> getHomeServiceData();

    //固定ID
    @GET("common/search/7a8d99cb710c4d91b5ff00b529e728f4?_isAgg=true&_isJson=true")
    Observable<NewResultBack> getHomeBanner();

    //搜索
    @GET("https://www.hlj.gov.cn/so/s")
    Observable<SearchResult> getSearch(@QueryMap Map<String, Object> hashMap);

}
