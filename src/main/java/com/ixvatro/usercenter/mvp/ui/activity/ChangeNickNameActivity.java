/*
 * Lets the user type a new nickname and submits it through the injected presenter, closing the
 * screen once the result is OK. Two listeners on the text field keep the commit button and the
 * clear icon in step with its contents. The commit button is enabled whenever the field is
 * non-empty, and the clear icon shows only while the field is focused and non-empty. Dagger must
 * inject mPresenter in setupActivityComponent before the commit click can call it.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonbusiness.utils.ResultUtil;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.usercenter.R;
import com.ixvatro.usercenter.di.component.DaggerChangeNickNameComponent;
import com.ixvatro.usercenter.mvp.contract.ChangeNickNameContract;
import com.ixvatro.usercenter.mvp.presenter.ChangeNickNamePresenter;

@Route(path = "/usercenter/change_nick_name")
public class ChangeNickNameActivity extends BaseToolBarActivity<ChangeNickNamePresenter>
        implements ChangeNickNameContract.View, View.OnClickListener {


    private EditText mName;
    private ImageView mDelete;
    private TextView mCommit;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Binding this activity as the view lets the presenter call back onChangeNickNameResult
        // and the loading methods.
        DaggerChangeNickNameComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mName = findViewById(R.id.name);
        mDelete = findViewById(R.id.delete);
        mCommit = findViewById(R.id.commit);
        mCommit.setOnClickListener(this);
        // Leaving the field hides the clear icon even when text remains. The commit state is
        // recomputed from the untrimmed length, so a field holding only spaces still enables the
        // button.
        mName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int length = mName.getText().toString().length();
                if (hasFocus) {
                    if (length > 0) {
                        mDelete.setVisibility(View.VISIBLE);
                    } else {
                        mDelete.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mDelete.setVisibility(View.INVISIBLE);
                }

                if (length > 0) {
                    mCommit.setEnabled(true);
                } else {
                    mCommit.setEnabled(false);
                }
            }
        });




        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any non-empty text counts here, whitespace included; trimming happens only in
                // onClick.
                if (!TextUtils.isEmpty(s.toString())) {
                    mCommit.setEnabled(true);
                    // Without this focus check, typing from code while unfocused would show the
                    // icon, which the focus listener would then hide inconsistently.
                    if (mName.hasFocus()) {
                        mDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    mCommit.setEnabled(false);
                    mDelete.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Places the cursor after any prefilled text. For an empty field this is position 0.
        mName.setSelection(mName.getText().toString().length());

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting empty text triggers afterTextChanged, which disables commit and hides
                // this icon.
                mName.setText("");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {
    }

    @Override
    public void showMessage(String message) {
        // Always shows the fixed network-error string; the message argument is not displayed.
        ToastUtils.showShort(mContext, R.string.net_error_message);
    }

    @Override
    public void hideLoading() {
        // Besides hiding the progress bar, this re-enables the clear icon.
        mDelete.setEnabled(true);
        hideProgressBar();
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void onClick(View v) {

        // Checks run on the trimmed text, so "  Tom  " is validated and sent as "Tom".
        String name = mName.getText().toString().trim();
        if (CheckUtils.isNoEmptyStr(name)) {

            // The limit counts chars after trimming: 16 characters are sent, while 17 only show
            // the limit toast and nothing is sent.
            if (name.length() > 16) {
                ToastUtils.showShort(this, R.string.user_nickname_limit);
            } else {
                mPresenter.changeNickName(name);
            }
        }
    }

    @Override
    public void onChangeNickNameResult(BaseResult t) {

        // On a non-OK result the screen stays open with the typed text kept. On success the field
        // is cleared before navigating back.
        if (ResultUtil.isOK(t)) {
            mName.setText("");
            back();

        }
    }
}
