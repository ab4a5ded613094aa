package com.ixvatro.comment.common;

import com.ixvatro.comment.bean.CommentListResult;
import com.ixvatro.comment.bean.CommentSubmitData;
import com.ixvatro.commonbusiness.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The comment endpoints: pages of an article's comments (maxId is the previous page's next cursor,
 * empty for the first page), liking a comment, writing one, and a user's own comments.
 */
public interface CommentApiService {

    @GET("api/v2/comments/list")
    Observable<CommentListResult> getCommentList(@Query("sysCode") String sysCode, @Query("articleId") String articleId,
                                                 @Query("size") String size, @Query("maxId") String maxId);

    @POST("api/v2/comments/like")
    Observable<BaseResult> phraiseComment(@Query("commentId") String commentId, @Query("likeOrNot") String likeOrNot);

    @POST("api/v2/comments/add")
    Observable<BaseResult> submitComment(@Body CommentSubmitData data);

    /**
     * flag "1" asks the replies to the user's comments, otherwise the user's own comments.
     */
    @GET("api/v2/comments/mine")
    Observable<CommentListResult> getMyComments(@Query("openId") String openId, @Query("flag") String flag,
                                                @Query("maxId") String maxId);
}
