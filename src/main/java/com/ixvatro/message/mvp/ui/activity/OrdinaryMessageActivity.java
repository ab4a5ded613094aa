package com.ixvatro.message.mvp.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.message.R;
import com.ixvatro.message.mvp.ui.fragment.MessageCollectFragment;

/**
 * Hosts MessageCollectFragment in "ordinary" mode: the user's own messages. The extras
 * ordinary_type, ordinary_state and fromTrash are handed on to the fragment (0 when absent).
 */
@Route(path = "/usercenter/ordinary_message")
public class OrdinaryMessageActivity extends ProvinceAllMessageActivity {

    @Override
    public void initToolbar(ToolBarDelegate toolbar) {
        toolbar.setTitleText("我的留言");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }
        MessageCollectFragment ordinaryFragment = new MessageCollectFragment();
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        bundle.putString("ordinary", "ordinary");
        ordinaryFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.content, ordinaryFragment).commitAllowingStateLoss();
    }
}
