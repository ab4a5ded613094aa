/*
 * Hosts a MessageCollectFragment in the R.id.content container and tells it, through its
 * "ordinary" argument, to list all messages. The fragment is added only on a fresh start.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.message.R;
import com.ixvatro.message.mvp.ui.fragment.MessageCollectFragment;

@Route(path = "/message/province_all")
public class ProvinceAllMessageActivity extends BaseToolBarActivity {
    @Override
    public boolean isMaterial() {
        return true;
    }

    @Override
    public boolean isRound() {
        return false;
    }

    @Override
    public void initToolbar(ToolBarDelegate toolbar) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_province_all;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the earlier fragment, so adding another
        // would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        MessageCollectFragment allMessageFragment = new MessageCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ordinary", "fragment_type_all_message");
        allMessageFragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if the activity's state was already saved.
        getSupportFragmentManager().beginTransaction().add(R.id.content, allMessageFragment).commitAllowingStateLoss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
