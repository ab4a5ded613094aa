/*
 * Blank-toolbar host activity that shows a fragment named by class name in its content container.
 * The static open methods build an Intent with flags and extras, start this activity and apply a
 * slide-in-from-right transition when the caller is an AppCompatActivity. Only the two open
 * methods set the fragment extra; openEvaluate, openGuide and openHandle set other extras, and for
 * those launches initView adds no fragment to the container.
 */
package com.ixvatro.message.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.MsgMessageDetailContent;

public class WrapFgActivity extends BaseToolBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.busi_act_wrap_fg;
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {
        hideTitleBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The fragment named by open(...) is shown in the container.
        String fragment = getIntent().getStringExtra("fragment");
        // The fragment is added only on a first launch; after re-creation the FragmentManager
        // restores it, and adding again would stack a second copy. commitAllowingStateLoss lets
        // the commit go through even if state has already been saved.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content,
                    getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragment)).commitAllowingStateLoss();
        }
        // The three flags are checked in order, so if more than one were set only the first true
        // one is read.
        boolean isEvaluate = getIntent().getBooleanExtra("isEvaluate", false);
        boolean isGuide = getIntent().getBooleanExtra("isGuide", false);
        boolean isHandle = getIntent().getBooleanExtra("isHandle", false);
        if (isEvaluate) {
            MsgMessageDetailContent content = getIntent().getParcelableExtra("params");
        } else if (isGuide) {
            getIntent().getIntExtra("guide_type", 1);
        } else if (isHandle) {
            getIntent().getIntExtra("look_what_state", 1);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * The Class argument is not placed in the Intent; only the flag and the parcelable params
     * travel to the new activity.
     */
    public static void openEvaluate(Context c, Class cl, MsgMessageDetailContent params) {
        Intent intent = new Intent(c, WrapFgActivity.class);
        intent.putExtra("isEvaluate", true);
        intent.putExtra("params", params);
        c.startActivity(intent);
        setAnimation(c);
    }


    public static void openGuide(Context c, int type) {
        Intent intent = new Intent(c, WrapFgActivity.class);
        intent.putExtra("isGuide", true);
        intent.putExtra("guide_type", type);
        c.startActivity(intent);
        setAnimation(c);
    }

    public static void openHandle(Context c, int whatState) {
        Intent intent = new Intent(c, WrapFgActivity.class);
        intent.putExtra("isHandle", true);
        intent.putExtra("look_what_state", whatState);
        c.startActivity(intent);
        setAnimation(c);
    }

    public static void open(Context c, String fragment) {

        Intent intent = new Intent(c, WrapFgActivity.class);
        intent.putExtra("fragment", fragment);
        c.startActivity(intent);
        setAnimation(c);
    }

    /**
     * Stores the class name, which the FragmentFactory in initView turns back into an instance;
     * the class must therefore be a Fragment with a public no-argument constructor.
     */
    public static void open(Context c, Class mClass) {

        Intent intent = new Intent(c, WrapFgActivity.class);
        intent.putExtra("fragment", mClass.getName());
        c.startActivity(intent);
        setAnimation(c);
    }

    /**
     * The transition override only applies when the context is an activity; for any other context
     * the default animation is used.
     */
    private static void setAnimation(Context c) {
        if (c instanceof AppCompatActivity) {
            ((AppCompatActivity) c).overridePendingTransition(com.ixvatro.router.R.anim.common_in_from_right,
                    com.ixvatro.router.R.anim.common_out_to_left);
        }

    }

}
