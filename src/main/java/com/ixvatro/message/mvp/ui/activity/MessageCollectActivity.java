/*
 * Sets the title and, on first creation only, adds a MessageCollectFragment into R.id.content with
 * "ordinary" set to "collection". Everything else comes from ProvinceAllMessageActivity.
 */
package com.ixvatro.message.mvp.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.message.R;
import com.ixvatro.message.mvp.ui.fragment.MessageCollectFragment;

/**
 * Hosts MessageCollectFragment in collection mode: the user's collected messages, which can be
 * deleted.
 */
@Route(path = "/message/message_collect")
public class MessageCollectActivity extends ProvinceAllMessageActivity {

    @Override
    public void initToolbar(ToolBarDelegate toolbar) {
        toolbar.setTitleText("我的收藏");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment added before, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        MessageCollectFragment collectFragment = new MessageCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ordinary", "collection");
        collectFragment.setArguments(bundle);
        // The commit goes through even after state has been saved, at the cost that the
        // transaction may be lost if the activity is then restored.
        getSupportFragmentManager().beginTransaction().add(R.id.content, collectFragment).commitAllowingStateLoss();
    }
}
