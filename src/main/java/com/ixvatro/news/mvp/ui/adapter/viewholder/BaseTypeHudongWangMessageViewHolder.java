/*
 * Binds the leave-a-message button row. A tap on the button goes straight to the message step
 * route when the user is logged in. Otherwise it opens the login route for a result and passes the
 * step route along in a bundle. Login state is fetched through RouterDataManager at each tap and
 * is not cached at bind time.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;

/**
 * 互动
 * 描述:我要留言按钮
 */

public class BaseTypeHudongWangMessageViewHolder extends BaseViewHolder<NewsData> {
    public static final int LAYOUT_ID = R.layout.news_item_hudong_want_message;

    private ImageView mWantMessage;

    private BaseTypeHudongWangMessageViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypeHudongWangMessageViewHolder newInstance(Context context) {
        return new BaseTypeHudongWangMessageViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    @Override
    public void initView(View view) {
        mWantMessage = findViewById(R.id.wantMessage);
    }

    @Override
    public void setView(NewsData model, int position, final Context context) {


        mWantMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checked at click time rather than in setView, so a login that happens after the
                // row was bound is seen.
                if (isLogin(context)) {
                    //如果已经登录，跳到step2
                    RouterHelper.open(context,"/message/step2?anim=1");
                } else {
                    Bundle bundle=new Bundle();
                    bundle.putString("path","/message/step2?anim=1");
                    // Requires the context to be an Activity, since it is cast for openForResult;
                    // request code 1000 and the bundle's path entry go with the login route.
                    RouterHelper.openForResult((Activity) context,"/usercenter/login?anim=1",bundle, 1000,null,null);
                }
            }
        });
    }

    private boolean isLogin(Context ctx) {
        // A null result counts as logged out; any non-null result is unboxed as a Boolean, so a
        // result of another type would throw ClassCastException.
        Object result = RouterDataManager.doUserMethod(ctx, "isLogined", null);
        boolean isLogined = false;
        if (result != null) {
            isLogined = (boolean) result;
        }
        return isLogined;

    }
}
