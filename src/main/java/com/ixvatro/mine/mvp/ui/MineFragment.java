/*
 * Shows the user's profile tab: it binds its rows to router destinations and keeps the nickname
 * label in step with login state whenever the fragment resumes or is shown again. Login state
 * comes from the encrypted MMKV store, where a non-empty ticket means logged in. Rows that need
 * login open the login screen for result with request code 1000, and pass the intended destination
 * in the bundle as path.
 */
package com.ixvatro.mine.mvp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonbusiness.X5WebViewTool;
import com.ixvatro.commonsdk.utils.ClickFilter;
import com.ixvatro.commonview.base.BaseViewFragment;
import com.ixvatro.mine.R;
import com.ixvatro.router.RouterHelper;

@Route(path = "/mine/mine_fragment")
public class MineFragment extends BaseViewFragment implements View.OnClickListener {

    private RelativeLayout mLogin_lay,mMessage_lay, mCollect_lay, mSet_lay, rl_feed, rl_about;
    private TextView mNickName;
    private ClickFilter clickFilter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_layout;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initView(View view) {
        mLogin_lay = view.findViewById(R.id.login_lay);
        mNickName = view.findViewById(R.id.nickName);
        mCollect_lay = view.findViewById(R.id.collect_lay);
        mMessage_lay = view.findViewById(R.id.message_lay);
        rl_feed = view.findViewById(R.id.rl_feed_back);
        rl_about = view.findViewById(R.id.rl_about);
        mSet_lay = view.findViewById(R.id.set_lay);
        // Guards the four rows that use this fragment as their listener; the feedback and about
        // rows set their own listeners and skip it.
        clickFilter = new ClickFilter(1000L);

        mCollect_lay.setOnClickListener(this);
        mSet_lay.setOnClickListener(this);
        mMessage_lay.setOnClickListener(this);
        mLogin_lay.setOnClickListener(this);
        rl_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.open(mContext, "/mine/feed");
            }
        });

        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.open(mContext, "/mine/about_us");
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override public boolean useEventBus() {
        return true;
    }

    @Override public void setData(Object data) {

    }

    /**
     * Showing or hiding a fragment through a transaction does not call onResume, so the label is
     * refreshed here when the fragment becomes visible.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserInfo();
    }

    @Override
    public void onClick(View v) {
        // Drops the click while clickFilter reports it is not clickable, which depends on the
        // 1000L interval given to it.
        if (clickFilter != null && !clickFilter.isClickable()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.login_lay) {
            login();
        } else if (id == R.id.collect_lay) {
            collect();
        } else if (id == R.id.set_lay) {
            set();
        } else if (id == R.id.message_lay) {
            // The message page needs login; otherwise login opens for result with the message page
            // URL, showMore off and the link route as path.
            if (isLogin()) {
                message();
            } else{
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.province-portal.example/portalapp/c116081/message.shtml?hideNavigation=1");
                bundle.putBoolean("showMore", false);
                bundle.putString("path", "/detail/link");
                RouterHelper.openForResult((AppCompatActivity) getContext(), "/usercenter/login?anim=1", bundle,1000,null,null);
            }
        }
    }

    private void message() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.province-portal.example/portalapp/c116081/message.shtml?hideNavigation=1");
        bundle.putBoolean("showMore", false);
        // Sets web view cookies for the message page before it opens in the link route.
        X5WebViewTool.INSTANCE.initWebCookie("https://www.province-portal.example/portalapp/c116081/message.shtml?hideNavigation=1");
        RouterHelper.open(mContext, "/detail/link", bundle);
    }

    private void login() {
        // Logged-in users go to profile editing; everyone else goes to login.
        if (isLogin()) {
            RouterHelper.open(mContext, "/usercenter/editinfo");
        } else {
            RouterHelper.open(mContext, "/usercenter/login?anim=1");
        }
    }

    private void set() {
        RouterHelper.open(mContext,"/mine/setting");
    }

    private void collect() {
        // When not logged in, login opens for result with the collection route as path.
        if (isLogin()) {
            RouterHelper.open(mContext,"/usercenter/collection");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("path", "/usercenter/collection");
            RouterHelper.openForResult((AppCompatActivity) mContext, "/usercenter/login?anim=1", bundle,1000,null,null);
        }

    }

    // 设置用户数据
    private void setUserInfo() {
        // onResume or onHiddenChanged can run before initView has bound the view, so a null label
        // is skipped.
        if (mNickName == null) {
            return;
        }
        if (isLogin()) {
            mNickName.setText(getNickName());
        } else {
            mNickName.setText(R.string.mine_login_tip);
        }
    }



    private String getAvatar() {

        return "";
    }

    private boolean isLogin() {
        // A null or empty ticket counts as logged out.
        String tk = SingleMMKV.INSTANCE.getMmkvEncrypted().decodeString("ticket");
        if (tk == null || tk.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    private String getNickName() {
        // May return null if no userName is stored, and setText shows null as empty text.
        return SingleMMKV.INSTANCE.getMmkvEncrypted().decodeString("userName");
    }

}
