/*
 * Holds what a token refresh returns: the new token, the user id and name, login IP, organization,
 * info state, current app, expire time and a MsgAuthority of permissions. It extends BaseMsgResult
 * and is itself carried as resultData in MsgRefreshTokenResult. Every field is a plain value with
 * a getter and setter and no checks.
 */
package com.ixvatro.usercenter.bean.message;

import com.ixvatro.message.bean.result.BaseMsgResult;

public class MsgRefreshTokenData extends BaseMsgResult {
    //用户所有权限
    private MsgAuthority authority;
    //当前应用
    private String currentApp;
    //过期时间
    private int expireTime;
    /**
     * infoState, uid and organization are plain ints, so an absent value reads as 0.
     */
    private int infoState;
    private String loginIp;
    private int organization;
    /**
     * Only a plain string with a getter and setter; no other code in this class reads or changes
     * it.
     */
    private String token;
    private int uid;
    private String userName;

    /**
     * Returns null when no authority was set.
     */
    public MsgAuthority getAuthority() {
        return authority;
    }

    public void setAuthority(MsgAuthority authority) {
        this.authority = authority;
    }

    public String getCurrentApp() {
        return currentApp;
    }

    public void setCurrentApp(String currentApp) {
        this.currentApp = currentApp;
    }

    /**
     * Returned as stored; this class fixes no unit for the expire time.
     */
    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public int getInfoState() {
        return infoState;
    }

    public void setInfoState(int infoState) {
        this.infoState = infoState;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public int getOrganization() {
        return organization;
    }

    public void setOrganization(int organization) {
        this.organization = organization;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
