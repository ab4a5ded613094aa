/*
 * Shows an About screen at route /mine/about with the current version name and three tappable
 * rows. initView looks up the rows, makes this activity their single click listener and fills in
 * the version label. onClick then picks the action by the clicked view's id: it either starts an
 * update check or opens the shared agreement route, with or without a type extra.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonsdk.utils.CommonUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.mine.R;
import com.ixvatro.mine.manager.CheckUpdateHelper;
import com.ixvatro.router.RouterHelper;

/**
 * Routes clicks from the version, terms and privacy rows by their view ids.
 */
@Route(path = "/mine/about")
public class AboutActivity extends BaseToolBarActivity implements View.OnClickListener {
    private RelativeLayout mVersion_lay;
    private TextView mVersion_name;
    private RelativeLayout mUser_lay;
    private RelativeLayout mPrivate_lay;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.mine_about_activity_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mVersion_lay = findViewById(R.id.version_lay);
        mVersion_name = findViewById(R.id.version_name);
        mUser_lay = findViewById(R.id.user_lay);
        mPrivate_lay = findViewById(R.id.private_lay);
        mVersion_lay.setOnClickListener(this);
        mUser_lay.setOnClickListener(this);
        mPrivate_lay.setOnClickListener(this);
        // Prefixes the version name returned by CommonUtils with "v", so a version name of 1.4.2
        // is shown as v1.4.2.
        mVersion_name.setText("v" + CommonUtils.getCurrentVersionName(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        int main_id = view.getId();
        if(main_id == R.id.version_lay){
            //版本更新
            CheckUpdateHelper checkUpdateHelper= new CheckUpdateHelper();
            // A fresh helper is built on every tap, so the activity keeps no update-check state
            // between taps.
            checkUpdateHelper.checkUpdate(this, false);
        }else if(main_id == R.id.user_lay){
            //服务条款
            RouterHelper.open(this,"/usercenter/agreement");
        }else if(main_id == R.id.private_lay){
            //隐私条款
            Bundle bundle = new Bundle();
            // Both legal rows open the same /usercenter/agreement route. The privacy row differs
            // only by this type extra set to privacy, while the terms row sends no bundle at all.
            bundle.putString("type", "privacy");
            RouterHelper.open(this,"/usercenter/agreement",bundle);
        }
    }
}
