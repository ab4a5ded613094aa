/*
 * Shows the reading history in a list and lets the user delete selected entries or clear all of
 * them. Data goes from the presenter that Dagger injects to onGetHisttory, which fills the
 * adapter. In edit mode, the adapter reports the selection count and the edit state back through
 * its listener, and this activity updates the bottom bar and the toolbar label to match. A delete
 * sends the selected keys to the presenter; onDeleteSuccess then reloads the list and calls
 * setEdit again.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.mine.R;
import com.ixvatro.mine.bean.ReadData;
import com.ixvatro.mine.di.component.DaggerHistoryComponent;
import com.ixvatro.mine.mvp.contract.HistoryContract;
import com.ixvatro.mine.mvp.presenter.HistoryPresenter;
import com.ixvatro.mine.mvp.ui.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Description:历史记录
 */
@Route(path = "/mine/read_history")
public class HistoryActivity extends BaseToolBarActivity<HistoryPresenter>
        implements HistoryContract.View {

    private RecyclerView mHistoryList;
    private HistoryAdapter mAdapter;
    private LinearLayout mBottom;
    private RelativeLayout mClear;
    private TextView mEditTv;
    private TextView mDeletetv;

    private PDEmptyView pdEmptyView;

    /**
     * Builds the Dagger component with this activity as the view, which supplies mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHistoryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initToolbar(ToolBarDelegate delegate) {
        // The toolbar action is built in code, and initView attaches its click listener, so
        // initToolbar must run before initView.
        mEditTv = new TextView(mContext);
        mEditTv.setText("编辑");
        delegate.setActionView(mEditTv);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mHistoryList = findViewById(R.id.historyList);

        mBottom = findViewById(R.id.bottom);
        mClear = findViewById(R.id.clear);
        mDeletetv = findViewById(R.id.deletetv);

        pdEmptyView = PDEmptyView.createView(mContext);

        // The adapter starts with no data; setNewData fills it later, and the empty view shows
        // while it has no items.
        mAdapter = new HistoryAdapter(mContext, null);
        mHistoryList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.bindToRecyclerView(mHistoryList);

        mAdapter.setEmptyView(pdEmptyView);

        mEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter reports the resulting state through onEdit, which switches the
                // bottom bar and the label.
                mAdapter.setEdit();
            }
        });
        mAdapter.setOnSelectListener(new HistoryAdapter.OnSelectListener() {
            @Override
            public void onSelect(int selectNum, int totalNum) {
                // With nothing selected the delete button is disabled; otherwise the count is
                // appended, so 3 selected shows "删除（3）".
                if (selectNum == 0) {
                    mDeletetv.setEnabled(false);
                    mDeletetv.setText("删除");
                } else {
                    mDeletetv.setEnabled(true);
                    mDeletetv.setText("删除（" + selectNum + "）");
                }

            }

            @Override
            public void onEdit(boolean isEdit) {
                if (isEdit) {
                    mBottom.setVisibility(View.VISIBLE);
                    mEditTv.setText("取消");
                } else {
                    mBottom.setVisibility(View.GONE);
                    mEditTv.setText("编辑");
                }
            }
        });
        mDeletetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteAll();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mPresenter != null) {
            mPresenter.getHistory();
        }
    }

    /**
     * The toolbar action appears only when at least one entry exists, so an empty history cannot
     * enter edit mode. The empty view is switched to its empty mode once data has arrived.
     */
    @Override
    public void onGetHisttory(List<ReadData> items) {
        mAdapter.setNewData(items);
        if (mAdapter.getData().size() > 0) {
            mEditTv.setVisibility(View.VISIBLE);
        } else {
            mEditTv.setVisibility(View.GONE);
        }
        pdEmptyView.setEmptyMode();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onDeleteSuccess() {
        // The reload and the setEdit call are both skipped when no presenter was injected.
        if (mPresenter != null) {
            mPresenter.getHistory();
            mAdapter.setEdit();
        }
    }

    /**
     * The button is disabled first so that repeated taps cannot send the same delete twice;
     * onSelect enables it again. The selected keys are copied from the adapter's set into a list,
     * in the set's iteration order rather than display order.
     */
    private void delete() {
        mDeletetv.setEnabled(false);
        HashSet<String> items = mAdapter.getHashSet();
        ArrayList<String> list = new ArrayList<>();
        Iterator<String> it = items.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        mPresenter.delete(list);
    }
}
