/*
 * Pass-through HTTP hook: onHttpRequestBefore returns the request and onHttpResultResponse returns
 * the response unchanged. Installing it, as GlobalConfiguration does, leaves traffic as it is.
 */
package com.ixvatro.commonsdk.core;

import android.content.Context;

import com.ixvatro.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 预请求
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }


}
