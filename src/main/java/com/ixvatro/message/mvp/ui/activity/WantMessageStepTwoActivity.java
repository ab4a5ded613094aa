/*
 * Second step of composing a message: the user picks a category from a two-column grid and, unless
 * WantMessageManager reports ministry mode, a field from a list below it. The two adapter
 * listeners copy the adapters' selections into fields and call checkNext, which enables Next only
 * when the required picks exist. Next builds a Message from the adapters through submitData, saves
 * it with WantMessageManager and opens step three with request code 999. An OK result for that
 * code makes this screen swipe back as well, so the whole flow closes together.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.Message;
import com.ixvatro.message.bean.MsgFieldContent;
import com.ixvatro.message.bean.MsgSortContent;
import com.ixvatro.message.di.component.DaggerWantMessageStepTwoComponent;
import com.ixvatro.message.manager.WantMessageManager;
import com.ixvatro.message.mvp.contract.WantMessageStepTwoContract;
import com.ixvatro.message.mvp.presenter.WantMessageStepTwoPresenter;
import com.ixvatro.message.mvp.ui.adapter.FiledAdapter;
import com.ixvatro.message.mvp.ui.adapter.SortAdapter;
import com.ixvatro.message.widget.FullyGridLayoutManager;
import com.ixvatro.message.widget.NoAutoSlideScrollView;
import com.ixvatro.router.RouterHelper;

import java.util.ArrayList;

@Route(path = "/message/step2?anim=1")
public class WantMessageStepTwoActivity extends BaseToolBarActivity<WantMessageStepTwoPresenter> implements WantMessageStepTwoContract.View {


    private RecyclerView mSortRecyclerView;


    private RecyclerView mFiledRecyclerView;
    private TextView mNext;
    private NoAutoSlideScrollView mScrollView;

    private SortAdapter sortAdapter;
    private FiledAdapter filedAdapter;
    private TextView mSortDes;
    /**
     * Read once in initView; when true the field list is hidden and a category alone is enough to
     * continue.
     */
    private boolean isMinistry;
    private TextView mFiledRecyclerViewDes;
    /**
     * These mirror the adapters' current selections; the listeners and submitData refresh them by
     * reading back from the adapters.
     */
    private MsgSortContent selectSort;
    private MsgFieldContent selectTopField;
    private MsgFieldContent selectSubField;
    private boolean isSame;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWantMessageStepTwoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_want_message_step_two;
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {
        toolBarDelegate.setTitleText("留言");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The shared current message is reset before super.onCreate, so values from an earlier
        // pass through the flow are discarded before this screen builds and before submitData
        // later fetches it.
        WantMessageManager.resetCurrentMessage();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        isMinistry = WantMessageManager.isMinistry();
        mSortDes = findViewById(R.id.want_act_step_two_sort_des);
        mSortRecyclerView = findViewById(R.id.want_act_step_two_sort_rc);
        mFiledRecyclerViewDes = findViewById(R.id.want_act_step_two_filed_des);
        mFiledRecyclerView = findViewById(R.id.want_act_step_two_filed_rc);
        mNext = findViewById(R.id.want_fg_step_two_next);
        mScrollView = findViewById(R.id.scroll);

        // The field header starts greyed and only darkens once the sort adapter reports a
        // sub-category selection.
        mFiledRecyclerViewDes.setTextColor(Color.parseColor("#f5f5f5"));

        mSortRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mFiledRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The listener ignores the content argument and reads the selection back from the adapter;
        // isSubSortSelected also switches the field adapter's selectable state, which is redrawn
        // here.
        sortAdapter = new SortAdapter(this, new SortAdapter.OnSortSelectListener() {
            @Override
            public void OnSortSelect(MsgSortContent content, boolean isSubSortSelected) {
                selectSort = sortAdapter.getSelectSort();
                filedAdapter.setSelected(isSubSortSelected);
                filedAdapter.notifyDataSetChanged();
                if (isSubSortSelected) {
                    // Scrolls so the field header is at the top, leading the user to the next
                    // choice.
                    mScrollView.smoothScrollTo(0, mFiledRecyclerViewDes.getTop());
                    mFiledRecyclerViewDes.setTextColor(Color.parseColor("#333333"));
                } else {
                    mFiledRecyclerViewDes.setTextColor(Color.parseColor("#f5f5f5"));
                }

                checkNext();
            }
        });
        mSortRecyclerView.setAdapter(sortAdapter);

        filedAdapter = new FiledAdapter(this, new FiledAdapter.OnSelectFiledListener() {
            @Override
            public void onSelectFiled(MsgFieldContent field) {
                selectTopField = filedAdapter.getTopField();
                checkNext();
            }
        });
        // The field adapter gets the scroll view so it can scroll it itself as rows are chosen.
        filedAdapter.setScrollView(mScrollView);
        filedAdapter.setSubSelect(selectSubField);

        mFiledRecyclerView.setAdapter(filedAdapter);

        // Both branches set the same heading; only the field section's visibility differs between
        // modes.
        if (!isMinistry) {
            mFiledRecyclerViewDes.setVisibility(View.VISIBLE);
            mFiledRecyclerView.setVisibility(View.VISIBLE);
            mSortDes.setText("选择类别");
        } else {
            mFiledRecyclerViewDes.setVisibility(View.GONE);
            mFiledRecyclerView.setVisibility(View.GONE);
            mSortDes.setText("选择类别");
        }

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = submitData();
                WantMessageManager.saveCurrentMessage(mContext, message);
                // Request code 999 must match the check in onActivityResult, or the OK result from
                // the next step would not close this screen.
                RouterHelper.openForResult(mContext, "/message/step3", null, 999, null, null);


            }
        });

        // Run once at start so Next begins disabled, since no category is chosen yet.
        checkNext();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is injected by Dagger and may be absent, in which case neither list is
        // requested.
        if (mPresenter != null) {
            mPresenter.loadSortList();
            mPresenter.loadFieldList();
        }
    }


    @Override
    public void onLoadSortList(ArrayList<MsgSortContent> list) {
        sortAdapter.setData(list, null);

    }

    @Override
    public void onLoadFiledList(ArrayList<MsgFieldContent> list) {
        // The previous top-field choice is passed in so a reload keeps it selected; before any
        // choice it is null.
        filedAdapter.setData(list, selectTopField);
    }


    @Override
    public void back() {
        // Leaving asks for confirmation: the positive button only dismisses the dialog, while the
        // negative one closes it and runs the base back navigation.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("输入的内容将被清空，是否返回？")
                .setPositiveButton("继续留言", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("狠心返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                WantMessageStepTwoActivity.super.back();
            }
        }).create();
        dialog.show();
        // Buttons are looked up after show, because AlertDialog creates them only when the dialog
        // is shown and getButton returns null before that.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#157FFF"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));


    }


    @Override
    public void showMessage(String s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the step-three request that ended with RESULT_OK closes this screen; a cancel or
        // any other code leaves the user here.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            swipeBack();
        }
    }

    /**
     * Example: with a category chosen and ministry mode on, Next is enabled; with a category but
     * no top field outside ministry mode, it is disabled; with no category it is always disabled.
     */
    private void checkNext() {
        if (selectSort != null) {
            if (isMinistry) {
                mNext.setEnabled(true);
            } else {
                if (selectTopField != null && !isMinistry) {
                    mNext.setEnabled(true);
                } else {
                    mNext.setEnabled(false);
                }
            }
        } else {
            mNext.setEnabled(false);
        }
    }

    /**
     * Starts from the manager's current message, or a new one when there is none, and copies each
     * selection from the adapters. A null selection writes nothing, so any value already on the
     * message stays, and a sub-field is copied even when no top field is set.
     */
    private Message submitData() {

        Message currentMessage = WantMessageManager.getCurrentMessage();

        if (currentMessage == null) {
            currentMessage = new Message();
        }

        selectSort = sortAdapter.getSelectSort();
        if (selectSort != null) {
            currentMessage.setSortName(selectSort.getTypeName());
            currentMessage.setTypeId(selectSort.getTypeId());
            currentMessage.setSelectSort(selectSort);

        }

        selectTopField = filedAdapter.getTopField();
        if (selectTopField != null) {
            currentMessage.setDomainId(selectTopField.getDomainId());
            currentMessage.setDomainName(selectTopField.getDomainName());

            currentMessage.setSelectTopField(selectTopField);

        }
        selectSubField = filedAdapter.getSubField();
        if (selectSubField != null) {
            currentMessage.setSubDomainId(selectSubField.getDomainId());
            currentMessage.setSubDomainName(selectSubField.getDomainName());
            currentMessage.setSelectSubField(selectSubField);
        }


        return currentMessage;
    }

    @Override
    public void finishAnim() {
        // Exit animation slides this screen out toward the bottom with no enter animation for the
        // screen below.
        overridePendingTransition(0, R.anim.common_out_to_bottom);
    }

    @Override
    public boolean isMaterial() {
        return true;
    }


}
