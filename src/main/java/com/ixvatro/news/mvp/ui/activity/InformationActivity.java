/*
 * Shows a toolbar screen with a single InformationFragment, which receives the launching intent's
 * extras unchanged as its arguments, while the toolbar title comes from the "title" extra.
 */
package com.ixvatro.news.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.news.R;
import com.ixvatro.news.mvp.ui.fragment.InformationFragment;

/**
 * 关注更多列表
 */

public class InformationActivity extends BaseToolBarActivity {


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Skipped on recreation because the fragment manager restores the fragment added the first
        // time; adding it again would duplicate it.
        if (savedInstanceState != null) return;
        InformationFragment fragment = new InformationFragment();
        // The whole extras bundle is passed, so the fragment reads whatever keys the caller put on
        // the intent; getExtras gives null when the intent carries none.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content,fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {
        String title= getIntent().getStringExtra("title");
        toolBarDelegate.setTitleText(title);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean isRound() {
        return true;
    }

    @Override
    public boolean isMaterial() {
        return true;
    }
}
