/*
 * Retrofit declarations of the message module's HTTP calls, each returning an RxJava Observable
 * that sends its request when subscribed. Most post a MsgRequestBody as the JSON body and decode
 * the reply into a result bean. The two upload calls send multipart form parts instead, and
 * searchPlace issues a GET with a keyword query parameter and decodes a list of Position. None of
 * the calls shares state; callers pick the endpoint and supply the body.
 */
package com.ixvatro.message.common;

import com.ixvatro.message.bean.MsgRequestBody;
import com.ixvatro.message.bean.Position;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgFieldResult;
import com.ixvatro.message.bean.result.MsgMessageDetailResult;
import com.ixvatro.message.bean.result.MsgMessageListResult;
import com.ixvatro.message.bean.result.MsgSortResult;
import com.ixvatro.message.bean.result.MsgUploadImagesResult;
import com.ixvatro.message.bean.result.MsgVerifyCodeResult;
import com.ixvatro.message.bean.result.SubmitMessageResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Every annotation carries an absolute URL, so Retrofit uses it as written and ignores the base
 * URL configured on the Retrofit instance.
 */
public interface MessageApiService {

    /**
     * 获取领域字段
     */
    @POST("https://www.portal.example//v1/domainList/all")
    Observable<MsgFieldResult> getMsgFieldListAll(@Body MsgRequestBody msgRequestBody);

    /**
     * 获取类型 和 办理部门字段
     */
    @POST("https://www.portal.example//v1/typeList")
    Observable<MsgSortResult> getMsgSortList(@Body MsgRequestBody msgRequestBody);




    /**
     * Posts the body to the verifyCode path and decodes the reply as MsgVerifyCodeResult; this
     * call has no doc comment, unlike its neighbours.
     */
    @POST("https://www.portal.example//v1/threads/verifyCode")
    Observable<MsgVerifyCodeResult> getVerifyCodeForRegister(@Body MsgRequestBody msgRequestBody);
    /**
     * 提交消息
     */
    @POST("https://www.portal.example//v1/threads/addThread")
    Observable<SubmitMessageResult> submitMessage(@Body MsgRequestBody requestBody);

    @Multipart
    @POST("https://www.portal.example//v1/attachment/upload")
    Observable<MsgUploadImagesResult> msgUploadImages(
            @PartMap Map<String, RequestBody> requestBody,
            @Part("file") MultipartBody file);

    /**
     * Same part layout as msgUploadImages but sent to the upload/v path, and decoded into the same
     * MsgUploadImagesResult type.
     */
    @Multipart
    @POST("https://www.portal.example//v1/attachment/upload/v")
    Observable<MsgUploadImagesResult> msgUploadVideo(
            @PartMap Map<String, RequestBody> requestBody,
            @Part("file") MultipartBody file);

    /**
     * 获取普通消息的详情
     */
    @POST("https://www.portal.example//v1/threads/content")
    Observable<MsgMessageDetailResult> getMsgDetailOrdinary(@Body MsgRequestBody msgRequestBody);

    /**
     * 提交用户反馈
     */
    @POST("https://www.portal.example//v1/user/feedback/add")
    Observable<BaseMsgResult> getMsgOrdinaryEvaluate(@Body MsgRequestBody msgRequestBody);


    /**
     * 留言列表：全部留言、我的收藏或我的留言，按 lastItem 分页
     */
    @POST("https://www.portal.example//v1/threads/list")
    Observable<MsgMessageListResult> getMessageList(@Body MsgRequestBody msgRequestBody);

    /* 我的收藏 */
    /**
     * 添加我的收藏
     */
    @POST("https://www.portal.example//v1/user/addFav")
    Observable<BaseMsgResult> addMessageCollection(@Body MsgRequestBody msgRequestBody);

    /**
     * 删除我的收藏
     */
    @POST("https://www.portal.example//v1/user/delFav")
    Observable<BaseMsgResult> deleteMessageCollection(@Body MsgRequestBody msgRequestBody);

    /**
     * 地图服务的地点搜索：名称或地址含 keyword 的地点
     */
    @GET("https://map.example/place/search")
    Observable<List<Position>> searchPlace(@Query("keyword") String keyword);

}
