/*
 * Shows a help page by placing the fragment returned by the router for "/news/myHelp" into
 * R.id.content.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.usercenter.R;

public class MyHelpActivity extends BaseToolBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // After recreation, the fragment manager restores the fragment added earlier, so adding it
        // again would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }

        Fragment fragment = (Fragment) RouterHelper.open(mContext,"/news/myHelp");
        // commitAllowingStateLoss commits even after the state has been saved, accepting that this
        // add may be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.content,fragment).commitAllowingStateLoss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
