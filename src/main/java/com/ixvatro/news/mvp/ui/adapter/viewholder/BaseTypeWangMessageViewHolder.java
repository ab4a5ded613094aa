/*
 * Shows a fixed image button that, when tapped, opens a link page through RouterHelper's
 * "/detail/link" route, with the target URL passed in a Bundle under "url". Whether a divider line
 * appears above the button is controlled from outside through setShowDivider. That value is read
 * only in setView, so it must be set before the holder is bound. initView records the button's top
 * margin from the layout, so each bind can restore that margin after a bind that replaced it.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;

public class BaseTypeWangMessageViewHolder extends BaseViewHolder<NewsItem> {
    public static final int LAYOUT_ID = R.layout.news_item_want_messagel;
    private ImageView mWantMessage;
    private String index;
    /**
     * This defaults to true, so the divider shows unless a caller turns it off before binding.
     */
    private boolean showDivider=true;
    private View mLine;
    /**
     * This is the button's top margin as inflated from the layout, saved so it can be restored
     * later.
     */
    private int mDefaultTopMargin;

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    private BaseTypeWangMessageViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypeWangMessageViewHolder newInstance(Context context) {
        return new BaseTypeWangMessageViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    @Override
    public void initView(View itemView) {
        mWantMessage = itemView.findViewById(R.id.wantMessage);
        mLine = itemView.findViewById(R.id.line);
        // The margin is read once here, before any bind changes it. Reading it later could pick up
        // the 16 dp value set in setView.
        mDefaultTopMargin = ((ViewGroup.MarginLayoutParams) mWantMessage.getLayoutParams()).topMargin;
    }

    @Override
    public void setView(NewsItem model, int mPosition, final Context context) {

        // The route and the bundle key "url" must match what the "/detail/link" target reads.
        mWantMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.hlj.gov.cn/hlj/c116735/zt_gcszqh.shtml");
                RouterHelper.open(context, "/detail/link", bundle);

            }
        });
        MLog.s("showDivider="+showDivider);
        // With the divider shown, the line is visible and the button goes back to its layout
        // margin. Without it, the line is removed and the top margin becomes 16 dp, converted to
        // pixels for this device.
        if (showDivider) {
            mLine.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams lp= (ViewGroup.MarginLayoutParams) mWantMessage.getLayoutParams();
            lp.topMargin= mDefaultTopMargin;
            mWantMessage.setLayoutParams(lp);
        }else {
            mLine.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams lp= (ViewGroup.MarginLayoutParams) mWantMessage.getLayoutParams();
            lp.topMargin= DeviceParameter.dip2px(context,16);
        }
    }

    private boolean isLogin(Context context) {
        Object isLoginObj = RouterDataManager.doUserMethod(context, "isLogined", null);
        return isLoginObj != null ?(Boolean) isLoginObj:false;
    }
}
