/*
 * Retrofit declaration of the user-center HTTP calls: verify codes, region list, login and
 * registration, profile edits, password, token refresh, third-party accounts, subscriptions, help,
 * collections, and a group for the message-push server. Every annotation carries an absolute URL,
 * which Retrofit uses in place of any base URL. Methods returning Observable need an RxJava call
 * adapter and run on subscription, while those returning Call are executed or enqueued by the
 * caller. Calls on an existing account pass access_token and client_id as query parameters, and
 * collection calls pass a uuid header instead.
 */
package com.ixvatro.usercenter.common;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.message.bean.MsgRequestBody;
import com.ixvatro.message.bean.MyCollectItemBack;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.usercenter.bean.BindPhoneResult;
import com.ixvatro.usercenter.bean.CheckOpenidResult;
import com.ixvatro.usercenter.bean.CollectionStateBack;
import com.ixvatro.usercenter.bean.GovDbResult;
import com.ixvatro.usercenter.bean.HelpBean;
import com.ixvatro.usercenter.bean.LoginResult;
import com.ixvatro.usercenter.bean.MyCollectionResult;
import com.ixvatro.usercenter.bean.RefreshTokenResult;
import com.ixvatro.usercenter.bean.RegionResult;
import com.ixvatro.usercenter.bean.body.ChangeAvatarRequestBody;
import com.ixvatro.usercenter.bean.body.ChangePasswordBody;
import com.ixvatro.usercenter.bean.body.GenderUpdateBody;
import com.ixvatro.usercenter.bean.body.NickNameUpdateBody;
import com.ixvatro.usercenter.bean.body.RefreshTokenBody;
import com.ixvatro.usercenter.bean.body.RegionUpdateBody;
import com.ixvatro.usercenter.bean.body.UserInfoRequestBody;
import com.ixvatro.usercenter.bean.body.UserRequestBody;
import com.ixvatro.usercenter.bean.body.UserThirdRegisterRequestBody;
import com.ixvatro.usercenter.bean.message.MsgLoginResult;
import com.ixvatro.usercenter.bean.message.MsgPhoneLoginVerifyCodeResult;
import com.ixvatro.usercenter.bean.message.MsgRefreshTokenResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Request bodies come in several forms: raw string maps for login, typed beans for profile
 * changes, form fields for deleteByManuscriptId and a JSON-serialised map for addCollect.
 * changeNickName and changeAvatar use PATCH, while the other profile edits use POST.
 */
public interface UserApiService {
    //获取手机验证码
    @GET("https://www.hlj.gov.cn/user/get_verify_code")
    Observable<BaseResult> getPhoneVerifyCode(@Query("flag") String flag,
                                              @Query("phone") String phone,
                                              @Query("hasThird") String hasThird,
                                              @Query("type") String type);

    //获取地区列表
    @GET("https://www.hlj.gov.cn/common/api/district/districtlist.php")
    Observable<RegionResult> getRegionList();

    /**
     * 统一登录接口
     */
    @POST("https://www.hlj.gov.cn/reception/uc/user/app-login")
    Observable<LoginResult> login(@Body HashMap<String, String> map);

    /**
     * 统一登录接口
     */
    @POST("https://www.hlj.gov.cn/reception/uc/user/app-login")
    Call<LoginResult> loginKt(@Body HashMap<String, String> map);
    /**
     * 获取用户
     */
    @GET("https://www.hlj.gov.cn/reception/uc/user/getUser")
    Call<LoginResult> getUser(@QueryMap HashMap<String, String> map);

    /**
     * Registers with a UserRequestBody, the same body type that bindPhone, phoneLogin and
     * findPassword send, so a change to its fields alters all four requests.
     */
    @POST("https://www.hlj.gov.cn/user/reg")
    Observable<LoginResult> userRegister(@Body UserRequestBody body);

    //绑定手机
    @POST("https://www.hlj.gov.cn/user/people/bind_phone")
    Observable<BindPhoneResult> bindPhone(@Query("access_token") String access_token,
                                          @Query("client_id") String client_id,
                                          @Body UserRequestBody body);


    //手机号登录
    @POST("https://www.hlj.gov.cn/user/phone/login")
    Observable<LoginResult> phoneLogin(@Body UserRequestBody body);

    //修改地区
    @POST("https://www.hlj.gov.cn/user/people/changeAddress")
    Observable<BaseResult> changeAddress(@Query("access_token") String access_token,
                                         @Query("client_id") String client_id,
                                         @Body RegionUpdateBody body);
    //修改昵称
    @PATCH("https://www.hlj.gov.cn/user/people/change_nick_name")
    Observable<BaseResult> changeNickName(@Query("access_token") String access_token,
                                          @Query("client_id") String client_id,
                                          @Body NickNameUpdateBody body);

    //修改性别
    @POST("https://www.hlj.gov.cn/user/people/changeGender")
    Observable<BaseResult> changeGender(@Query("access_token") String access_token,
                                        @Query("client_id") String client_id,
                                        @Body GenderUpdateBody body);

    //修改头像
    @PATCH("https://www.hlj.gov.cn/user/people/change_head")
    Observable<BaseResult> changeAvatar(@Query("access_token") String access_token,
                                        @Query("client_id") String client_id,
                                        @Body ChangeAvatarRequestBody body);

    //找回密码
    @POST("https://www.hlj.gov.cn/user/findPwd/phone")
    Observable<BaseResult> findPassword(@Body UserRequestBody body);

    //修改密码
    @POST("https://www.hlj.gov.cn/user/people/changePwd/phone")
    Observable<BaseResult> changePassword(@Query("access_token") String access_token,
                                          @Query("client_id") String client_id,
                                          @Body ChangePasswordBody body);

    //刷新token
    @POST("https://www.hlj.gov.cn/user/refresh_token")
    Observable<RefreshTokenResult> refreshToken(@Body RefreshTokenBody body);

    //获取用户信息
    @POST("https://www.hlj.gov.cn/user/people/userinfo")
    Observable<LoginResult> getUserInfo(@Query("access_token") String access_token,
                                        @Query("client_id") String client_id,
                                        @Body UserInfoRequestBody body);

    //三方注册
    @POST("https://www.hlj.gov.cn/user/third_party_reg")
    Observable<LoginResult> userThirdRegister(@Body UserThirdRegisterRequestBody body);

    //检查openid是否存在
    @POST("https://www.hlj.gov.cn/user/checkOpenid")
    Observable<CheckOpenidResult> checkOpenid(@Body UserThirdRegisterRequestBody body);

    /**
     * Although declared as POST, it has no body: token, client id, user id and organisation id all
     * travel in the query string.
     */
    @POST("https://www.hlj.gov.cn/user/people/subscribeOrNot")
    Observable<GovDbResult> subscribeOrNot(@Query("access_token") String access_token,
                                           @Query("client_id") String client_id,
                                           @Query("userid") String userid,
                                           @Query("orgId") String orgId);

    /**
     * Sends the HelpBean as the body with the usual token query parameters, and reads the reply as
     * a MyCollectionResult.
     */
    @POST("https://www.hlj.gov.cn/user/people/saveHelp")
    Observable<MyCollectionResult> dealHelp(@Query("access_token") String access_token,
                                            @Query("client_id") String client_id,
                                            @Body HelpBean helpBean);


    /**
     * 获取收藏列表
     * @param userId 用户ID
     */
    @GET("https://www.hlj.gov.cn/reception/collect/list")
    Observable<MyCollectItemBack> getCollect(@Query("userId") String userId, @Header("uuid") String uuid);

    /**
     * 验证是否收藏
     * @param manuscriptId 稿件的pk
     */
    @GET("https://www.hlj.gov.cn/reception/collect/isCollect")
    Call<CollectionStateBack> checkCollect(@Query("manuscriptId") String manuscriptId, @Header("uuid") String uuid);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("https://www.hlj.gov.cn/reception/collect/deleteByManuscriptId")
    Call<CollectionStateBack> deleteByManuscriptId(@FieldMap Map<String, String> params, @Header("uuid") String uuid);

    /**
     * 收藏
     */
    @POST("https://www.hlj.gov.cn/reception/collect/add")
    Call<CollectionStateBack> addCollect(@Body Map<String, String> params, @Header("uuid") String uuid);


    /**
     * 消息推送服务端的手机号登录
     **/
    String MESSAGE_LOGIN_PHONE = "/v1/user/loginByPhone";
    /**
     * The path constants are compile-time constants, which lets them sit inside the annotation;
     * each URL is the host string followed by the path constant.
     */
    @POST("https://www.hlj.gov.cn/" + MESSAGE_LOGIN_PHONE)
    Observable<MsgLoginResult> loginPhone(@Body MsgRequestBody requestBody);

    /**
     * 获取短信的登录验证码
     **/
    String MESSAGE_LOGIN_PHONE_VERIFY_CODE = "/v1/user/getLoginPhoneVerifycode";
    /**
     * Requests the SMS login code from the message-push server and, like the rest of this group,
     * takes a MsgRequestBody.
     */
    @POST("https://www.hlj.gov.cn/" + MESSAGE_LOGIN_PHONE_VERIFY_CODE)
    Observable<MsgPhoneLoginVerifyCodeResult> loginPhoneVerifyCode(@Body MsgRequestBody requestBody);

    /**
     * 注册手机
     **/
    String MESSAGE_REG_PHONE = "/v1/user/regByPhone";
    /**
     * Phone registration on the message-push server answers with the same MsgLoginResult type as
     * loginPhone.
     */
    @POST("https://www.hlj.gov.cn/" + MESSAGE_REG_PHONE)
    Observable<MsgLoginResult> loginRegPhone(@Body MsgRequestBody requestBody);

    /**
     * 刷新token
     **/
    String MESSAGE_REFRESH_TOKEN = "/v1/user/refreshToken";
    /**
     * Overloads the earlier refreshToken(RefreshTokenBody): Java picks the method by argument
     * type, so a MsgRequestBody goes to the message-push server and a RefreshTokenBody goes to the
     * user center.
     */
    @POST("https://www.hlj.gov.cn/" + MESSAGE_REFRESH_TOKEN)
    Observable<MsgRefreshTokenResult> refreshToken(@Body MsgRequestBody requestBody);

    /**
     * 退出登录
     **/
    String MESSAGE_LOGOUT = "/v1/user/logout";
    /**
     * The reply is read as the message package's BaseMsgResult rather than the user center's
     * BaseResult.
     */
    @POST("https://www.hlj.gov.cn/" + MESSAGE_LOGOUT)
    Observable<BaseMsgResult> logout(@Body MsgRequestBody requestBody);
}
