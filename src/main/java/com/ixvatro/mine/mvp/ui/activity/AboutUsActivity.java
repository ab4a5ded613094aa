/*
 * Shows a static About Us page at route /mine/about_us. The toolbar is enabled, and initView fills
 * the layout's single text view with fixed three-paragraph text, part of which is recolored. The
 * DI, data and toolbar hooks required by the base class are left empty, so nothing is injected or
 * loaded.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.mine.R;

/**
 * 关于我们
 */
@Route(path = "/mine/about_us")
public class AboutUsActivity extends BaseToolBarActivity {
    @Override
    public boolean useToolBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return com.ixvatro.mine.R.layout.fragment_about;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        TextView textView = findViewById(R.id.tv_content);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Each paragraph starts with two full-width spaces as a first-line indent, and all but the
        // last end with a newline. The offsets passed to setSpan below count these characters too.
        spannable.append("　　黑龙江省政府客户端是全省电子政务建设的重要组成部分,是黑龙江省发布政务信息和提供在线服务的新媒体平台:由黑龙江省人民政府主办、省政府办公厅承办、人民网黑龙江频道运营维护。\n" +
                "　　欢迎社会各界对黑龙江省政府客户端提出建议和意见我们将在弘扬黑土地文化、宣传龙江风采、服务公众、创建“透明、服务、民主”政府等方面做出更大的贡献。\n" +
                "　　欢迎社会各界对网站建设提出建议和意见，黑龙江省人民政府网将在弘扬黑土地文化、宣传龙江风采、服务公众、创建“透明、服务、民主”政府等方面做出更大的贡献。");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        // Paints the characters from offset 195 up to, but not including, 229 black. The offsets
        // index into the appended text, so editing that text shifts which characters get the
        // color. An end offset past the text length makes setSpan throw.
        spannable.setSpan(colorSpan, 195, 229, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }

}
