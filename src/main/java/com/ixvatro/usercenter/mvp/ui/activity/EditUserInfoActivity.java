/*
 * Shows an edit-profile screen with an avatar row and a name row, both routed to this activity's
 * onClick. The name is read once from the encrypted MMKV store under "userName" when the view is
 * built. Dagger wires the presenter and binds this activity as its view. The loading callbacks
 * only show or hide the base class's progress bar.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.usercenter.R;
import com.ixvatro.usercenter.di.component.DaggerEditUserInfoComponent;
import com.ixvatro.usercenter.mvp.contract.EditUserInfoContract;
import com.ixvatro.usercenter.mvp.presenter.EditUserInfoPresenter;

@Route(path = "/usercenter/editinfo")
public class EditUserInfoActivity extends BaseToolBarActivity<EditUserInfoPresenter>
        implements EditUserInfoContract.View, View.OnClickListener {


    private RelativeLayout mUserlay;
    private ImageView mImage;
    private RelativeLayout mNamelay;
    private TextView mName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Registers this activity as the EditUserInfoContract view so the presenter can drive the
        // loading callbacks.
        DaggerEditUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        mUserlay =  findViewById(R.id.userlay);
        mImage = findViewById(R.id.image);
        mNamelay = findViewById(R.id.namelay);
        mName =findViewById(R.id.tv_name);

        mNamelay.setOnClickListener(this);
        mUserlay.setOnClickListener(this);
        // The name is read only here; onResume does not reload it, so a change made elsewhere
        // appears only after the activity is recreated.
        String userName = SingleMMKV.INSTANCE.getMmkvEncrypted().decodeString("userName");
        Logger.e("userName  "+userName);

       // If no value is stored under "userName", a null is passed to setText, which TextView shows
       // as empty.
       mName.setText(userName);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Both rows share this listener, so the view id tells them apart.
        int id = v.getId();
        if(id == R.id.userlay){

        } else if(id == R.id.namelay){

        }
    }
}
