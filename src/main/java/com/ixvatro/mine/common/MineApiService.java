/*
 * Retrofit interface that form-encodes the map's entries as POST fields to the version-check
 * endpoint and emits the parsed VersionResult as an RxJava Observable.
 */
package com.ixvatro.mine.common;

import com.ixvatro.mine.bean.VersionResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineApiService {

    @POST("hljoperview/hlj/appHljVersion/determineVersionUpdates")
    @FormUrlEncoded
    Observable<VersionResult> checkUpdate(@FieldMap HashMap<String, Object> map);
}
