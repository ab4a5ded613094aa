/*
 * Password login screen: the user enters a phone number and password, ticks the agreement box, and
 * the injected presenter performs the login and reports back through onLoginResult. Two text
 * watchers keep the submit button enabled only while both fields are non-empty. onClick routes
 * every tappable view, including third-party login buttons that hand control to ThirdLoginManager
 * with a listener that drives the loading state. On success the session ticket and user details go
 * into encrypted MMKV storage, a login-change event is posted, and the screen closes with
 * RESULT_OK. setupActivityComponent fills mPresenter through Dagger, and the login click depends
 * on it.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonsdk.utils.EventBusUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.usercenter.R;
import com.ixvatro.usercenter.bean.LoginResult;
import com.ixvatro.usercenter.common.ThirdLoginlistener;
import com.ixvatro.usercenter.di.component.DaggerPassWordLoginComponent;
import com.ixvatro.usercenter.manager.ThirdLoginManager;
import com.ixvatro.usercenter.mvp.contract.PassWordLoginContract;
import com.ixvatro.usercenter.mvp.presenter.PassWordLoginPresenter;

@Route(path = "/usercenter/login?anim=1")
public class PassWordLoginActivity extends BaseToolBarActivity<PassWordLoginPresenter> implements PassWordLoginContract.View, View.OnClickListener {


    private RelativeLayout mActivity_phone_login;
    private TextView mSubtitle;
    private RelativeLayout mPhone_lay;
    private TextView mTvp;
    private EditText mPhone;
    private ImageView mDelete_phone;
    private RelativeLayout mPass_lay;
    private TextView mTvcode;
    private EditText mPassword;
    private View mLine2;
    private TextView mCommeit;
    private LinearLayout mLogin_lay;
    private ImageView mWechat;
    private ImageView mWeibo;
    private ImageView mQq;
    private TextView mAgree;
    private CheckBox cbAgree;
    private TextView mPassword_login;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component, with this activity as the
        // contract View, then injects mPresenter. The submit click dereferences mPresenter, so
        // injection must have happened before any click.
        DaggerPassWordLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pass_word_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound before listeners are attached, because every view field used below
        // is null until bindViews runs.
        bindViews();
        mWechat.setOnClickListener(this);
        mQq.setOnClickListener(this);
        mWeibo.setOnClickListener(this);
        mCommeit.setOnClickListener(this);
        mDelete_phone.setOnClickListener(this);
        mAgree.setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);

        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads both fields rather than only s so that the password state counts too. For
                // example, phone "138" with an empty password shows the clear icon but leaves
                // submit disabled.
                String phone = mPhone.getText().toString();
                String pass = mPassword.getText().toString();
                if (phone.length() > 0) {
                    mDelete_phone.setVisibility(View.VISIBLE);
                } else {
                    mDelete_phone.setVisibility(View.GONE);
                }

                if (phone.length() > 0 && pass.length() > 0) {
                    mCommeit.setEnabled(true);
                } else {
                    mCommeit.setEnabled(false);
                }
            }
        });

        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same enable rule as the phone watcher but leaves the clear icon alone,
                // since that icon depends on the phone field only.
                String phone = mPhone.getText().toString();
                String pass = mPassword.getText().toString();

                if (phone.length() > 0 && pass.length() > 0) {
                    mCommeit.setEnabled(true);
                } else {
                    mCommeit.setEnabled(false);
                }

            }
        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort("网络不佳，请稍后再试");
    }

    @Override
    public void initToolbar(ToolBarDelegate delegate) {

    }

    /**
     * find sub-views
     */
    private void bindViews() {
        mActivity_phone_login = (RelativeLayout) findViewById(R.id.activity_phone_login);
        mSubtitle = (TextView) findViewById(R.id.subtitle);
        mPhone_lay = (RelativeLayout) findViewById(R.id.phone_lay);
        mTvp = (TextView) findViewById(R.id.tvp);
        mPhone = (EditText) findViewById(R.id.phone);
        mDelete_phone = (ImageView) findViewById(R.id.delete_phone);
        mPass_lay = (RelativeLayout) findViewById(R.id.pass_lay);
        mTvcode = (TextView) findViewById(R.id.tvcode);
        mPassword = (EditText) findViewById(R.id.password);
        mLine2 = findViewById(R.id.line2);
        mCommeit = (TextView) findViewById(R.id.commeit);
        mLogin_lay = (LinearLayout) findViewById(R.id.login_lay);
        mWechat = (ImageView) findViewById(R.id.wechat);
        mWeibo = (ImageView) findViewById(R.id.weibo);
        mQq = (ImageView) findViewById(R.id.qq);
        mAgree = (TextView) findViewById(R.id.agree);
        cbAgree = findViewById(R.id.cb_agree);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.commeit) {
            // Hides the keyboard in both outcomes. The credentials are sent only when the
            // agreement box is ticked; otherwise a reminder toast is shown and nothing is sent.
            KeyboardUtils.hideSoftInput(this);
            if (cbAgree.isChecked()) {
                mPresenter.login(mPhone.getText().toString(), mPassword.getText().toString());
            } else {
                ToastUtils.showShort("请阅读并同意隐私协议");
            }
        } else if (id == R.id.wechat) {
            // All three third-party buttons pass the same listener, so each provider reports
            // loading and failure through the same callbacks.
            ThirdLoginManager.loginWechat(this, thirdLoginlistener);
        } else if (id == R.id.qq) {
            ThirdLoginManager.loginQQ(this, thirdLoginlistener);
        } else if (id == R.id.weibo) {
            ThirdLoginManager.loginWeibo(this, thirdLoginlistener);
        } else if (id == R.id.delete_phone) {
            // Setting empty text fires the phone watcher, which hides this icon and disables
            // submit.
            mPhone.setText("");
        } else if (id == R.id.tv_register) {
            // Registration and password recovery are web pages opened through the /detail/link
            // route, with the address under the "url" key.
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://auth.portal.example/f/apploginuser/appsysuser/apploginfrom?uuid=YOUR_REGISTER_UUID");
            RouterHelper.open(mContext, "/detail/link", bundle);
        } else if (id == R.id.tv_forget_pwd) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://auth.portal.example/sfrz/f/zhmm/losepwdform?uuid=YOUR_FORGET_PWD_UUID&app=1");
            RouterHelper.open(mContext, "/detail/link", bundle);
        } else if (id == R.id.agree) {
            // With no "type" extra the agreement screen shows the user agreement. The privacy
            // button below passes type "privacy" to get the privacy policy instead.
            RouterHelper.open(mContext, "/usercenter/agreement");
        } else if (id == R.id.privacy) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "privacy");
            RouterHelper.open(mContext, "/usercenter/agreement", bundle);
        }

    }

    /**
     * Only mirrors loading state. showLoading is qualified with the outer class because this
     * listener declares its own method of that name, and an unqualified call would recurse into
     * itself.
     */
    private final ThirdLoginlistener thirdLoginlistener = new ThirdLoginlistener() {
        @Override
        public void showLoading() {
            PassWordLoginActivity.this.showLoading();
        }

        @Override
        public void onFail(Exception e) {
            hideLoading();
        }
    };

    @Override
    public void onLoginResult(LoginResult response) {

        // Code 200 is the success case. The ticket is written to encrypted MMKV, and so are the
        // user name, uuid and mobile when userinfo is present, each under its own key, before
        // other screens are told.
        if (response.getCode() == 200) {
            showLoading();
            mCommeit.setEnabled(false);
            if (response.getData() != null) {
                SingleMMKV.INSTANCE.getMmkvEncrypted().encode("ticket", response.getData().getTicket());
                if (response.getData().getUserinfo() != null) {
                    SingleMMKV.INSTANCE.getMmkvEncrypted().encode("userName", response.getData().getUserinfo().getUsername());
                    SingleMMKV.INSTANCE.getMmkvEncrypted().encode("uuid", response.getData().getUserinfo().getUuid());
                    SingleMMKV.INSTANCE.getMmkvEncrypted().encode("mobile", response.getData().getUserinfo().getMobile());
                }

            }
            hideLoading();
            mCommeit.setEnabled(true);
            ToastUtils.showShort("登录成功");

            // Posts true under the tag_login_change tag so subscribers to that tag learn the login
            // state changed. It then returns RESULT_OK with the launching intent to the caller and
            // closes.
            EventBusUtils.sendMessage(true, "tag_login_change");
            setResult(Activity.RESULT_OK, getIntent());
            back();
        } else {
            // Failure maps the server message to a toast. A message containing the no-such-user
            // text gives a wrong-username-or-password toast; any other message, a null message or
            // null data all give the same generic failure toast.
            if (response.getData() != null) {
                String msg = response.getData().getMsg();
                if (msg != null) {
                    if (msg.contains("无该用户信息")) {
                        ToastUtils.showLong("用户名或者密码错误");
                    } else {
                        ToastUtils.showLong("用户登录失败");
                    }
                } else {
                    ToastUtils.showLong("用户登录失败");
                }

            } else {
                ToastUtils.showLong("用户登录失败");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with request code 1000 returns RESULT_OK, this screen also reports
        // RESULT_OK and closes, passing the success up to its own caller.
        if (resultCode == Activity.RESULT_OK&&requestCode==1000){
            setResult(Activity.RESULT_OK, getIntent());
            back();
        }

    }
}
