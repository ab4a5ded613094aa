/*
 * Shows the article feed of a live room with newest entries on top. refreshDataFromNet loads the
 * first page, replaces the adapter data and, when the status is going, schedules a poll every 10
 * seconds; loadMoreDataFromNet appends further pages using the adapter's cursor. Each poll,
 * fetchData, sends the adapter's stored time, merges the returned entries at the top and copies
 * the live status into the host activity. When the status leaves going, the poll triggers one full
 * refresh, stops polling and calls updateComplete on the activity.
 */
package com.ixvatro.live.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonbusiness.utils.ResultUtil;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerConfig;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerListener;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.live.R;
import com.ixvatro.live.bean.LiveRoomResult;
import com.ixvatro.live.common.Constants;
import com.ixvatro.live.common.LiveApiService;
import com.ixvatro.live.mvp.ui.activity.LiveRoomActivity;
import com.ixvatro.live.mvp.ui.adapter.LiveRoomAdapter;

import io.reactivex.Observable;

/**
 * "直播室"
 */
public class LiveRoomFragment extends BasePolingFragment implements SimpleRecyclerListener {

    private String articleId;
    private String title;
    private LiveRoomActivity liveRoomActivity;
    private SimpleRecyclerView mSimpleRecyclerView;
    private LiveRoomAdapter mAdapter;
    /**
     * 10000 ms, that is 10 seconds between polls.
     */
    private int POLLING_TIME = 1000 * 10;
    private PDEmptyView pdEmptyView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_room;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment only works when attached to a LiveRoomActivity, which holds
        // the shared live status.
        liveRoomActivity = (LiveRoomActivity) context;
    }

    @Override
    public void initView(View view) {
        pdEmptyView = PDEmptyView.createView(mContext);
        pdEmptyView.setLoadingMode();
        pdEmptyView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty view reloads the first page.
                refreshDataFromNet();
            }
        });
        mSimpleRecyclerView = (SimpleRecyclerView) view.findViewById(R.id.simpleRecyclerView);
        mAdapter = new LiveRoomAdapter(mContext, null);
        // Given to the adapter before any row binds, since holders copy it when they are created.
        mAdapter.setRecyclerView(mSimpleRecyclerView.getRecyclerView());
        mAdapter.setEmptyView(pdEmptyView);
        pdEmptyView.setLoadingMode();
        SimpleRecyclerConfig simpleRecyclerConfig = new SimpleRecyclerConfig.Builder()
                .adapter(mAdapter)
                .mode(SimpleRecyclerMode.PULL_FROM_START)
                .listener(this)
                .build();
        mSimpleRecyclerView.setConfig(simpleRecyclerConfig);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        articleId = bundle.getString("articleId");
        title = bundle.getString("title");
        // The title is set before the first load, so holders made for its rows carry it.
        mAdapter.setTitle(title);
        refreshDataFromNet();
    }

    @Override
    public void setData(Object object) {

    }

    @Override
    public void fetchData() {
        String preTime = mAdapter.getPreTime();
        if (TextUtils.isEmpty(preTime)) {
            preTime = "0";
        }
        Api.getDefault(LiveApiService.class)
                .getNewLiveRoom(articleId, preTime)
                .compose(RxSchedulers.io_Main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new RxObserver<LiveRoomResult>() {
                    @Override
                    public void onNext(LiveRoomResult data) {
                        // Server time for the next poll, or "0" if the reply has no status.
                        String preTime = data.getStatus() != null ? data.getStatus().getTime() : "0";
                        if (ResultUtil.isOK(data)) {
                            // 直播文章在列表顶部添加
                            mAdapter.appendTopData(data.getData(), preTime);
                            if (data.getStatus() != null) {
                                // Compares the activity's old status with the new one, so it must
                                // run before updateStatus below overwrites it; if the two were
                                // swapped, the refresh would never fire. Example: the activity
                                // says going and the reply says ended, so the list reloads once.
                                if (Constants.LIVE_STATUS_GOING.equals(getCurrentStatus())&&!Constants.LIVE_STATUS_GOING.equals(data.getStatus().getStatus())){
                                    // 直播由进行中变为其他状态时刷新一次
                                    refreshDataFromNet();
                                }
                                updateStatus(data.getStatus().getStatus());
                                if (!data.getStatus().getStatus().equals(Constants.LIVE_STATUS_GOING)) {
                                    // Removes the next poll that the runnable already queued after
                                    // fetchData returned.
                                    stopPolling();
                                    ((LiveRoomActivity) mContext).updateComplete();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
    }

    @Override
    public long getPolingTime() {
        return POLLING_TIME;
    }

    /**
     * 刷新
     */
    @Override
    public void refreshDataFromNet() {
        // Stops polling so none runs while the first page reloads; the reply restarts it only when
        // the status is going.
        stopPolling();
        // Uses the fixed id "1" rather than the adapter's cursor.
        getData("1").subscribe(new RxObserver<LiveRoomResult>() {
            @Override
            public void onNext(LiveRoomResult data) {
                mSimpleRecyclerView.refreshAnimateComplete();
                String status = Constants.LIVE_STATUS_PRE;
                if (ResultUtil.isOK(data)) {
                    String preTime = "0";
                    if (data.getStatus() != null) {
                        preTime = data.getStatus().getTime();
                        status = data.getStatus().getStatus();
                    }
                    // setLiveData ignores an empty list, so a reply with no rows keeps the rows
                    // already shown.
                    mAdapter.setLiveData(data.getData(), data.getPage(), preTime);
                    mSimpleRecyclerView.setNoMoreData(!data.isMore());
                    if (Constants.LIVE_STATUS_GOING.equals(status)) {
                        startDelayPolling();
                    }
                }
                if (data.isMore()) {
                    mSimpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.BOTH);
                } else {
                    mSimpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.PULL_FROM_START);
                }
                // The placeholder stays in loading mode for 500 ms after the reply before it
                // switches to empty mode.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pdEmptyView.setEmptyMode();
                    }
                }, 500);

            }

            @Override
            public void onError(int errorCode) {
                mSimpleRecyclerView.refreshAnimateComplete();
                pdEmptyView.setEmptyMode();
                // On failure, polling resumes only if the activity's last known status is going.
                if (Constants.LIVE_STATUS_GOING.equals(getCurrentStatus())) {
                    startDelayPolling();
                }
            }

        });

    }


    /**
     * 加载更多(底部更多)
     */
    @Override
    public void loadMoreDataFromNet() {
        // Uses the cursor kept by the adapter, which is the empty string before any page is set.
        getData(mAdapter.getNextId()).subscribe(new RxObserver<LiveRoomResult>() {
            @Override
            public void onNext(LiveRoomResult data) {
                mSimpleRecyclerView.loadMoreAnimateComplete();
                if (ResultUtil.isOK(data)) {
                    mAdapter.addMoreLiveData(data.getData(), data.getPage());
                }
                // The no-more flag and the mode follow isMore even when the result is not OK.
                mSimpleRecyclerView.setNoMoreData(!data.isMore());
                if (data.isMore()) {
                    mSimpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.BOTH);
                } else {
                    mSimpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.PULL_FROM_START);
                }
            }

            @Override
            public void onError(int errorCode) {
                mSimpleRecyclerView.loadMoreAnimateComplete();
            }

        });
    }

    private Observable<LiveRoomResult> getData(String nextId) {
        return Api.getDefault(LiveApiService.class)
                .getLiveRoom(articleId, nextId, "20")
                .compose(RxSchedulers.io_Main())
                .compose(RxLifecycleUtils.bindToLifecycle(this));
    }


    public void updateStatus(String status) {
        // Writes the status into the host activity, where getCurrentStatus and the adapter's
        // getStatus read it back.
        liveRoomActivity.updateStatus(status);
    }

    public String getCurrentStatus() {
        return liveRoomActivity.getStatus();
    }

}
