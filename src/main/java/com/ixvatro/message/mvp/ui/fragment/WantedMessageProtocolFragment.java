/*
 * Shows a fixed protocol text, read from an app asset, in a single TextView under a toolbar whose
 * title comes from a string resource. initView must run before initData, because initData writes
 * into the TextView that initView finds. No dependency injection and no presenter are involved.
 */
package com.ixvatro.message.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarFragment;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.message.R;

import java.io.IOException;
import java.io.InputStream;

public class WantedMessageProtocolFragment extends BaseToolBarFragment {

    private TextView protocolTextView;

    public static WantedMessageProtocolFragment newInstance() {
        WantedMessageProtocolFragment fragment = new WantedMessageProtocolFragment();
        return fragment;
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {
        toolBarDelegate.setTitleText(R.string.wanted_message_protocol);
    }

    /**
     * 返回fragment资源布局id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.wanted_fragment_protocol;
    }

    /**
     * 设置 Fragment 的布局
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        protocolTextView = view.findViewById(R.id.agreement_txt);
    }

    /**
     * 对数据初始化逻辑操作
     *
     * @param savedInstanceState 保存的数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        InputStream inputStream = null;
        // Stays empty if opening or reading the asset throws, so the view then shows blank text
        // and the fragment does not crash.
        String result = "";
        try {
            inputStream = getResources().getAssets().open("wanted_message_protocol.txt");

            // The buffer is sized by available() and filled with one read, and the bytes are then
            // decoded as UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);

            result = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The stream is closed in finally, so it is released whether reading worked or failed.
            // It is null only when open itself threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        protocolTextView.setText(result);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
