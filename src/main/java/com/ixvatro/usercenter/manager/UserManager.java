/*
 * Builds the password-login request as a form map with userType "1" plus the given name and
 * password. It sends the map through the login endpoint of UserApiService from Api.getDefault, and
 * applies the RxSchedulers.io_Main transformer to the resulting Observable.
 */
package com.ixvatro.usercenter.manager;

import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.usercenter.bean.LoginResult;
import com.ixvatro.usercenter.common.UserApiService;

import io.reactivex.Observable;

import java.util.HashMap;

public class UserManager {
    public static Observable<LoginResult> getLoginObservable(String name, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userType", "1");
        map.put("loginName", name);
        map.put("password", password);
        return Api.getDefault(UserApiService.class).login(map)
                .compose(RxSchedulers.io_Main());
    }
}
