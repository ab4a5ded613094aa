/*
 * Plain host screen that places a MineFragment into the layout's root container.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.os.Bundle;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseViewActivity;
import com.ixvatro.mine.R;
import com.ixvatro.mine.mvp.ui.MineFragment;

public class MineActivity extends BaseViewActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment from saved state, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root, new MineFragment())
                    .commit();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
