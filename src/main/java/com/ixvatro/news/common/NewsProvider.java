package com.ixvatro.news.common;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvatro.news.bean.FloatingData;
import com.ixvatro.news.manager.FloatingUtils;
import com.ixvatro.router.provider.NewsRouterProvider;

import java.util.HashMap;

public class NewsProvider implements NewsRouterProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getCategoryId() {
        return null;
    }

    @Override
    public Object doMethod(Context context, String methodName, HashMap<String, Object> params) {
        // A null or empty name, or any unknown name, returns null. Even "jumpFloating" returns
        // null because res is never assigned.
        if (TextUtils.isEmpty(methodName)) return null;
        Object res = null;
        if ("jumpFloating".equals(methodName)) {
           jumpFloating(context,params);
        }


        return res;
    }

    private void jumpFloating(Context context, HashMap<String, Object> params) {
        try {
            // Appending "" turns a missing "data" entry into the text "null", which Gson parses to
            // a null object. Any exception, including one from null params, is only printed, so
            // the caller never sees the failure.
            String gsonData=params.get("data")+"";
            FloatingData floatingData=new Gson().fromJson(gsonData,FloatingData.class);
            FloatingUtils.jump(context,floatingData);

        }catch (Exception e){
            e.printStackTrace();
        }




    }
}
