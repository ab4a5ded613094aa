/*
 * Shows the chat messages of a live article, with new ones added at the bottom.
 * loadMoreDataFromNet does the first and any full load: it replaces the adapter data and, while
 * the live status is going, schedules a poll every 30 seconds. Each poll, fetchData, sends the
 * adapter's stored time and appends what comes back at the bottom, stopping once the live is no
 * longer going. refreshDataFromNet fetches further pages with the adapter's next id, and clicking
 * a message passes its JSON to the router's comment method.
 */
package com.ixvatro.live.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonbusiness.utils.ResultUtil;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerConfig;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerListener;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.live.R;
import com.ixvatro.live.bean.LiveRoomData;
import com.ixvatro.live.bean.LiveRoomResult;
import com.ixvatro.live.common.Constants;
import com.ixvatro.live.common.LiveApiService;
import com.ixvatro.live.mvp.ui.activity.LiveRoomActivity;
import com.ixvatro.live.mvp.ui.adapter.ChatRoomAdapter;
import com.ixvatro.router.RouterDataManager;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * "聊天室"
 */
public class ChatRoomFragment extends BasePolingFragment implements SimpleRecyclerListener {

    /**
     * Read from the fragment arguments in initData and sent with every request and comment.
     */
    private String articleId;
    private LiveRoomActivity liveRoomActivity;
    private SimpleRecyclerView mSimpleRecyclerView;
    private ChatRoomAdapter mAdapter;
    /**
     * 30000 ms, that is 30 seconds between polls.
     */
    private int POLLING_TIME = 1000 * 30;
    private PDEmptyView pdEmptyView;
    private LinearLayoutManager layoutManager;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_room;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment only works when attached to a LiveRoomActivity;
        // getCurrentStatus reads from it.
        liveRoomActivity = (LiveRoomActivity) context;
    }

    @Override
    public void initView(View view) {
        pdEmptyView = PDEmptyView.createView(mContext);
        pdEmptyView.setLoadingMode();
        pdEmptyView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty view runs a full reload rather than a page fetch.
                loadMoreDataFromNet();
            }
        });
        pdEmptyView.setEmptyMode();

        mSimpleRecyclerView = (SimpleRecyclerView) view.findViewById(R.id.simpleRecyclerView);
        mAdapter = new ChatRoomAdapter(mContext, null);
        mAdapter.setEmptyView(pdEmptyView);
        // The view ends in loading mode, so the placeholder shows progress until the first
        // response switches it to empty mode.
        pdEmptyView.setLoadingMode();
        SimpleRecyclerConfig simpleRecyclerConfig = new SimpleRecyclerConfig.Builder()
                .adapter(mAdapter)
                .mode(SimpleRecyclerMode.PULL_FROM_END)
                .listener(this)
                .build();
        mSimpleRecyclerView.setConfig(simpleRecyclerConfig);
        layoutManager = new LinearLayoutManager(getActivity());
        mSimpleRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.live_footer, null, false);
        mAdapter.setFooterView(footerView);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments must carry articleId before the first request goes out on the next line.
        articleId = getArguments().getString("articleId");
        loadMoreDataFromNet();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the activity's isPauseVideo flag before the comment call.
                if (mContext instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) mContext).isPauseVideo=false;
                }
                LiveRoomData liveRoomData = (LiveRoomData) adapter.getData().get(position);
                comment(new Gson().toJson(liveRoomData));
            }
        });
    }

    @Override
    public void setData(Object object) {

    }

    /**
     * Parses one message from JSON and copies the first image url into the image field when the
     * list has any. It then appends the message after the last row and scrolls to it.
     */
    public void appendTmpData(String data) {
        final LiveRoomData liveRoomData = new Gson().fromJson(data, LiveRoomData.class);
        if (CheckUtils.isNoEmptyList(liveRoomData.getImageUrls())) {
            liveRoomData.setImage(liveRoomData.getImageUrls().get(0));
        }
        mAdapter.addData(mAdapter.getData().size(), liveRoomData);
        scrollBottom();
    }

    private void comment(String data) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("articleId", articleId);
        args.put("sysCode", "live");
        args.put("categoryId", "");
        args.put("commentData", data);
        RouterDataManager.doCommentMethod(mContext, "comment", args);
    }

    @Override
    public void fetchData() {
        // An empty stored time falls back to "0".
        String preTime = mAdapter.getPreTime();
        if (TextUtils.isEmpty(preTime)) {
            preTime = "0";
        }
        Api.getDefault(LiveApiService.class)
                .getNewChatRoom(articleId, preTime, "live")
                .compose(RxSchedulers.io_Main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new RxObserver<LiveRoomResult>() {
                    @Override
                    public void onNext(LiveRoomResult data) {
                        // The new time comes from the response status, or "0" when there is none;
                        // it is passed to the adapter along with the new rows.
                        String preTime = data.getStatus() != null ? data.getStatus().getTime() : "0";
                        if (ResultUtil.isOK(data)) {
                            if (data.getData() != null) {
                                // 聊天室新数据从底部添加
                                mAdapter.appendBottomData(data.getData(), preTime);
                                // 滑动至底部
                                scrollBottom();
                            }

                            if (data.getStatus() != null) {
                                if (!data.getStatus().getStatus().equals(Constants.LIVE_STATUS_GOING)) {
                                    // The runnable already queued the next poll right after
                                    // fetchData returned, so this removes that pending run and
                                    // polling ends.
                                    stopPolling();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
    }

    private void scrollBottom() {
        // Targets the last index; loadMoreDataFromNet only calls it when the list is non-empty.
        layoutManager.scrollToPositionWithOffset(mAdapter.getData().size() - 1, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        mAdapter.upDateOpenId();
    }

    @Override
    public long getPolingTime() {
        return POLLING_TIME;
    }

    /**
     * 往顶部刷新
     */
    @Override
    public void refreshDataFromNet() {
        // Asks for the page after the adapter's cursor. Both pull directions are allowed only
        // while the server reports more.
        getData(mAdapter.getNextId()).subscribe(new RxObserver<LiveRoomResult>() {
            @Override
            public void onNext(LiveRoomResult data) {
                mSimpleRecyclerView.refreshAnimateComplete();
                if (ResultUtil.isOK(data)) {
                    mAdapter.addMoreLiveData(data.getData(), data.getPage());
                }
                if (data.isMore()) {
                    mSimpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.BOTH);
                } else {
                    mSimpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.PULL_FROM_END);
                }
            }

            @Override
            public void onError(int errorCode) {
                mSimpleRecyclerView.refreshAnimateComplete();
            }

        });

    }

    /**
     * 往底部刷新
     */
    @Override
    public void loadMoreDataFromNet() {
        // Polling stops first, so no poll runs during the reload; the response restarts it only
        // when the status is going.
        stopPolling();
        getData("").subscribe(new RxObserver<LiveRoomResult>() {
            @Override
            public void onNext(LiveRoomResult data) {
                mSimpleRecyclerView.loadMoreAnimateComplete();
                pdEmptyView.setEmptyMode();
                // Defaults to the not-started status, so a reply without a status does not restart
                // polling.
                String status = Constants.LIVE_STATUS_PRE;
                if (ResultUtil.isOK(data)) {
                    String preTime = "0";
                    if (data.getStatus() != null) {
                        preTime = data.getStatus().getTime();
                        status = data.getStatus().getStatus();
                    }
                    mAdapter.setLiveData(data.getData(), data.getPage(), preTime);
                    if (mAdapter.getData().size() > 0) {
                        scrollBottom();
                    }
                    if (Constants.LIVE_STATUS_GOING.equals(status)) {
                        startDelayPolling();
                    }

                }
                if (data.isMore()) {
                    mSimpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.BOTH);
                } else {
                    mSimpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.PULL_FROM_END);
                }
            }

            @Override
            public void onError(int errorCode) {
                mSimpleRecyclerView.loadMoreAnimateComplete();
                pdEmptyView.setEmptyMode();
                // On failure, the activity's last known status decides whether polling resumes.
                if (Constants.LIVE_STATUS_GOING.equals(getCurrentStatus())) {
                    startDelayPolling();
                }
            }

        });
    }

    /**
     * Shared by both page loads: loadMoreDataFromNet passes "" and refreshDataFromNet passes the
     * adapter's cursor.
     */
    private Observable<LiveRoomResult> getData(String nextId) {
        return Api.getDefault(LiveApiService.class)
                .getChatRoom(articleId, nextId, "live", "0", "20")
                .compose(RxSchedulers.io_Main())
                .compose(RxLifecycleUtils.bindToLifecycle(this));
    }

    public String getCurrentStatus() {
        return liveRoomActivity.getStatus();
    }
}
