/*
 * Builds a signed request envelope. The parameter object is turned into JSON with Gson, then
 * signed by MD5Util from the short url, that JSON, a fixed secret string and the token. The result
 * is stored with a fixed app code. Builder gathers key-value pairs in a HashMap and hands that map
 * over as the object to sign.
 */
package com.ixvatro.message.bean;

import com.google.gson.Gson;
import com.ixvatro.arms.utils.MD5Util;

import java.util.HashMap;

public class MsgRequestBody<T> {
    private String appCode;
    private String token;
    private String signature;
    private String param;

    public MsgRequestBody(String shorUrl, Object object, String token) {
        // Starts empty, so a null object still yields an empty param that gets signed.
        String json = "";
        if (object != null) {
            json = new Gson().toJson(object);
        }
        // A null token becomes empty before signing, so the stored token matches the one that went
        // into the signature.
        if (token == null) token = "";
        String signature = MD5Util.getSignatureMD5(shorUrl, json, "YOUR_SIGNATURE_SECRET", token);
        this.appCode = "YOUR_APP_CODE";
        // param holds the same JSON string that was signed, so the receiver gets exactly the
        // signed text.
        this.param = json;
        this.signature = signature;
        this.token = token;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getToken() {
        return token;
    }

    public String getSignature() {
        return signature;
    }

    public String getParam() {
        return param;
    }

    public static class Builder {
        private String shorUrl;
        private HashMap<String, Object> params;
        private String token;

        /**
         * token stays null here and is turned into an empty string by the MsgRequestBody
         * constructor.
         */
        public Builder(String shorUrl) {
            this.shorUrl = shorUrl;
            params = new HashMap<>();
        }

        public Builder(String shorUrl, String token) {
            this.shorUrl = shorUrl;
            this.token = token;
            params = new HashMap<>();
        }

        /**
         * A repeated key replaces the earlier value, because the pairs live in a HashMap.
         */
        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public MsgRequestBody build() {
            return new MsgRequestBody(shorUrl, params, token);
        }
    }
}
