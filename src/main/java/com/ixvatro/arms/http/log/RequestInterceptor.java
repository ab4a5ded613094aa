/*
 * Logs OkHttp traffic and lets a GlobalHttpHandler step in. The handler, if present, may replace
 * the request before it is logged and sent. The request is logged for REQUEST or ALL, and the call
 * then proceeds. The response body is peeked, logged for RESPONSE or ALL, and handed with the
 * response to the handler, whose returned response is what intercept returns.
 */
package com.ixvatro.arms.http.log;

import com.ixvatro.arms.http.GlobalHttpHandler;
import com.ixvatro.arms.utils.MLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Passes every request and response through the GlobalHttpHandler and logs them at the chosen level.
 */
public class RequestInterceptor implements Interceptor {

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    /** The most of a response body read ahead for the handler and the log; the response itself stays whole. */
    private static final long MAX_PEEK_BYTES = 1024 * 1024;

    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.mHandler = handler;
        // A null level falls back to ALL, so both sides are logged unless a level is given.
        this.mLevel = level == null ? Level.ALL : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (mLevel == Level.REQUEST || mLevel == Level.ALL) {
            String body = "";
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                // writeTo copies the whole request body into memory; readUtf8 then decodes it as
                // text whatever its content type.
                request.body().writeTo(buffer);
                body = buffer.readUtf8();
            }
            MLog.i("Request", request.method() + " " + request.url() + " " + body);
        }
        Response response = chain.proceed(request);
        // With no handler and no response logging, the body is never peeked.
        if (mHandler == null && mLevel != Level.RESPONSE && mLevel != Level.ALL) {
            return response;
        }
        String result = response.body() == null ? "" : response.peekBody(MAX_PEEK_BYTES).string();
        if (mLevel == Level.RESPONSE || mLevel == Level.ALL) {
            MLog.i("Response", response.code() + " " + request.url() + " " + result);
        }
        return mHandler == null ? response : mHandler.onHttpResultResponse(result, chain, response);
    }
}
