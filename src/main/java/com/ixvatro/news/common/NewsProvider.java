package com.ixvatro.news.common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ixvatro.news.bean.FloatingData;
import com.ixvatro.news.manager.FloatingUtils;
import com.ixvatro.news.viewmodel.TopChannelViewModel;
import com.ixvatro.router.provider.NewsRouterProvider;

import java.util.HashMap;

@Route(path = "/news/provider")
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
        // A null or empty name, or any unknown name, returns null. "jumpFloating" and
        // "fetchHomeTopData" return null too because res is never assigned.
        if (TextUtils.isEmpty(methodName)) return null;
        Object res = null;
        if ("jumpFloating".equals(methodName)) {
           jumpFloating(context,params);
        } else if ("fetchHomeTopData".equals(methodName)) {
            // Stores the channels (E1) in Room ahead of the home tab.
            new TopChannelViewModel((Application) context.getApplicationContext()).fetchTopChannelData();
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
