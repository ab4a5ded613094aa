/*
 * Two-tab screen of the user's comments: a RadioGroup with left and right buttons and a ViewPager
 * holding two MyCommentFragment pages are kept in step. Checking a button moves the pager and
 * selecting a page checks the matching button. Swipe-back is allowed only on the first page. A
 * voice intent extra can open the screen on the second tab.
 */
package com.ixvatro.comment.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.comment.R;
import com.ixvatro.comment.mvp.ui.fragment.MyCommentFragment;
import com.ixvatro.commonview.base.BaseSwipeBackActivity;

@Route(path = "/comment/my_comment")
public class MyCommentActivity extends BaseSwipeBackActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener,ViewPager.OnPageChangeListener {
    private ImageView mBack;
    private RadioGroup mRadioGroup;
    private ViewPager mViewPager;
    /**
     * Voice intent key from the launching Intent; only "common_aiui_comment_mine" changes
     * behaviour.
     */
    private String aiuiIntent = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the value is already set for any setup that super.onCreate
        // starts, including the check in initView.
        aiuiIntent = getIntent().getStringExtra("common_aiui_intent_key");
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mBack = (ImageView) findViewById(R.id.back_icon);
        mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mBack.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);

        mViewPager.setAdapter(new VPAdater(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        //在语音 “我哪一次评论”的时候
        if (aiuiIntent != null && aiuiIntent.equals("common_aiui_comment_mine")) {
            // Checking the right button also moves the pager through onCheckedChanged;
            // setCurrentItem is called as well so page 1 is shown either way.
            mRadioGroup.check(R.id.right);
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so any click here means go back.
        back();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than left, including -1 from a cleared check, selects page 1.
        if (checkedId == R.id.left){
            mViewPager.setCurrentItem(0);
        }else {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Calls between this and onCheckedChanged stop because RadioGroup.check ignores an id that
        // is already checked.
        if (position == 0){//只有第一页可以侧滑返回
            mRadioGroup.check(R.id.left);
            setSwipeEnabled(true);
        }else{
            mRadioGroup.check(R.id.right);
            setSwipeEnabled(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    
    class VPAdater extends FragmentStatePagerAdapter{

        public VPAdater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position gets a new fragment; page 0 has no arguments and page 1 carries flag
            // "1", which is the only difference between the two pages.
            Fragment fragment = MyCommentFragment.newInstance();
            if (position == 1){
                Bundle bundle = new Bundle();
                bundle.putString("flag","1");
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
