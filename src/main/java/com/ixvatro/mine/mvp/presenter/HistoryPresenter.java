/*
 * Passes history requests straight to the static ReadHistoryManager calls, with itself as the
 * listener. It forwards the two answers to the view.
 */
package com.ixvatro.mine.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.mine.bean.ReadData;
import com.ixvatro.mine.manager.ReadHistoryManager;
import com.ixvatro.mine.mvp.contract.HistoryContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads and deletes the reading history through ReadHistoryManager, which answers on the main
 * thread.
 */
@ActivityScope
public class HistoryPresenter extends BasePresenter<HistoryContract.Model, HistoryContract.View>
        implements ReadHistoryManager.OnHistoryListener {
    /**
     * This field is set by injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    Application mApplication;

    @Inject
    public HistoryPresenter(HistoryContract.Model model, HistoryContract.View rootView) {
        super(model, rootView);
    }

    public void getHistory() {
        ReadHistoryManager.getHistory(this);
    }

    /**
     * The ids go to ReadHistoryManager as given, and success comes back through onDelete.
     */
    public void delete(ArrayList<String> articleIds) {
        ReadHistoryManager.delete(articleIds, this);
    }

    public void deleteAll() {
        ReadHistoryManager.deleteAll(this);
    }

    /**
     * Both callbacks skip the view when mRootView is null instead of failing.
     */
    @Override
    public void onGetHistory(List<ReadData> histories) {
        if (mRootView != null) {
            mRootView.onGetHisttory(histories);
        }
    }

    @Override
    public void onDelete() {
        if (mRootView != null) {
            mRootView.onDeleteSuccess();
        }
    }
}
