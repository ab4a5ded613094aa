/*
 * Exposes comment functions to other modules through ARouter at "/comment/provider" by dispatching
 * a method name and a map of parameters to CommentManager. Each parameter is pulled from the map
 * and cast to the type CommentManager expects, so a caller passing another type gets a
 * ClassCastException. Only "getPhraiseId" returns a value; the other names, unknown names and
 * empty names all return null.
 */
package com.ixvatro.comment.common;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixvatro.comment.bean.CommentData;
import com.ixvatro.comment.manager.CommentManager;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.router.provider.CommentRouterProvider;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/comment/provider")
public class CommentProvider implements CommentRouterProvider
{

    @Override
    public void init(Context context)
    {}

    @Override
    public Object doMethod(Context mContext, String methodName, HashMap<String, Object> params)
    {
        // Checked first so a null methodName never reaches equals.
        if(TextUtils.isEmpty(methodName))
            return null;
        if(methodName.equals("addDetailComment"))
            addDetailComment(mContext,params);
        else if(methodName.equals("comment"))
            comment(mContext,params);
        else if(methodName.equals("getPhraiseId"))
            return getPhraiseId(params);
        else if(methodName.equals("phraise"))
            phraise(mContext,params);
        return null;
    }
    private void comment(Context mContext,HashMap<String, Object> params){
        // commentData must be a JSON string of a CommentData. Any other non-null type throws
        // ClassCastException, and an absent entry passes null. Malformed JSON is only logged.
        try {
            CommentManager.comment(mContext,(String)params.get("articleId"),(String)params.get("sysCode"),(String)params.get("categoryId"),
                (String)params.get("text"),params.get("commentData") != null ? new Gson().fromJson((String)params.get("commentData"),CommentData.class):null);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
    private void addDetailComment(final Context mContext,final HashMap<String, Object> params){
        // Parameters are read inside the runnable, 200 ms after the call, so entries changed in
        // the map within that time are the ones used. "container" must be a FrameLayout and
        // "onClickListener" a View.OnClickListener.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                String articleId = (String)params.get("articleId");
                String sysCode = (String)params.get("sysCode");
                FrameLayout insertLayout = (FrameLayout)params.get("container");
                View.OnClickListener onClickListener = (View.OnClickListener)params.get("onClickListener");
                CommentManager.addDetailComment(mContext,insertLayout,articleId,sysCode,onClickListener);
            }
        },200);
    }
    private String getPhraiseId(HashMap<String, Object> params){
        // The only handler whose result goes back to the caller of doMethod.
        return  CommentManager.getPhraiseId((String)params.get("articleId"));
    }

    private void phraise(Context mContext,HashMap<String, Object> params){
        // "data" is a JSON string; missing keys become "" via optString and 0 via optInt. For
        // {"articleId":"a1","id":"c9","likes":3} this calls phraiseComment(ctx, "a1", "c9", 3,
        // null). Malformed JSON is only logged.
        String data = (String)params.get("data");
        try {
            JSONObject dataObject = new JSONObject(data);
            CommentManager.phraiseComment(mContext, dataObject.optString("articleId"),dataObject.optString("id"),dataObject.optInt("likes"),null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
