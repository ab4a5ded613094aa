/*
 * Confirmation screen shown when a message has been submitted: the back button and swipe gesture
 * are turned off, the shared current message is reset, and two buttons lead home or to the user's
 * message list.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.message.R;
import com.ixvatro.message.manager.WantMessageManager;
import com.ixvatro.router.RouterHelper;

@Route(path = "/message/success")
public class WantMessageSuccessActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {
        toolBarDelegate.setTitleText("我要留言");
        toolBarDelegate.setNavBackBtnVisible(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.want_act_success;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Swiping is disabled, so leaving goes through the buttons or the overridden swipeBack.
        setSwipeEnabled(false);
        findViewById(R.id.want_act_success_go_home).setOnClickListener(this);
        findViewById(R.id.want_act_success_go_message).setOnClickListener(this);

        WantMessageManager.resetCurrentMessage();

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.want_act_success_go_home == id) {

            // RESULT_OK is set before closing so the activity that started this one for a result
            // can close too.
            setResult(Activity.RESULT_OK);
            back();

        } else if (R.id.want_act_success_go_message == id) {
            // Opens the message list on top of this screen and does not close it or set a result.
            RouterHelper.open(mContext, "/usercenter/ordinary_message");

        }
    }

    @Override
    public void swipeBack() {
        // Routes swipe-back through the same OK result as the home button, so every exit that
        // closes this screen reports success.
        setResult(Activity.RESULT_OK);
        back();
    }
}
