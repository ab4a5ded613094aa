package com.ixvatro.live.common;

import com.ixvatro.live.bean.LiveDetailResult;
import com.ixvatro.live.bean.LiveRoomResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The live room endpoints. Pages go by the previous page's next id (the posts' first page is "1",
 * the chat's ""); the "new" calls answer what came after preTime, the server time a page returned.
 */
public interface LiveApiService {

    @GET("api/v2/lives/detail/{id}")
    Observable<LiveDetailResult> getLiveDetail(@Path("id") String id);

    @GET("api/v2/lives/posts")
    Observable<LiveRoomResult> getLiveRoom(@Query("articleId") String articleId, @Query("nextId") String nextId,
                                           @Query("size") String size);

    @GET("api/v2/lives/posts/new")
    Observable<LiveRoomResult> getNewLiveRoom(@Query("articleId") String articleId, @Query("preTime") String preTime);

    @GET("api/v2/lives/chats")
    Observable<LiveRoomResult> getChatRoom(@Query("articleId") String articleId, @Query("nextId") String nextId,
                                           @Query("sysCode") String sysCode, @Query("top") String top,
                                           @Query("size") String size);

    @GET("api/v2/lives/chats/new")
    Observable<LiveRoomResult> getNewChatRoom(@Query("articleId") String articleId, @Query("preTime") String preTime,
                                              @Query("sysCode") String sysCode);
}
