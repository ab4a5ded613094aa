/*
 * Holds the live-room feed, keeping pinned (top) entries above normal entries sorted newest first.
 * A full load goes through setLiveData, older pages are appended by addMoreLiveData, and polled
 * updates are merged at the head by appendTopData. The adapter keeps the server time of the last
 * load in preTime and the latest page cursor in mMorePage, and the fragment reads them back
 * through getPreTime and getNextId to build its next requests.
 */
package com.ixvatro.live.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonbusiness.bean.Page;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.live.bean.LiveRoomData;
import com.ixvatro.live.mvp.ui.activity.LiveRoomActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class LiveRoomAdapter extends BaseQuickAdapter<LiveRoomData, LiveRoomViewHolder> {
    private String mTitle;
    private RecyclerView mRecyclerView;
    private Page mPage;
    private Page mMorePage;
    // 记录更新时间
    private String preTime = "0";
    /**
     * Set by casting the constructor's context, so the adapter can only be built with a
     * LiveRoomActivity; getStatus reads through it.
     */
    private LiveRoomActivity liveRoomActivity;
    private Context mContext;

    public LiveRoomAdapter(Context context, List<LiveRoomData> data) {
        super(data);
        this.mContext = context;
        liveRoomActivity = (LiveRoomActivity) context;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * A pinned row at index 0 is dropped, and any row whose id matches an incoming one is removed.
     * Incoming normal rows go in front, the list is re-sorted by date, and then incoming pinned
     * rows are put back on top. Example: list [P, A, B] with P pinned and data [C, Q] with Q
     * pinned gives [C, A, B] before sorting, with Q first afterwards. Pinned rows are collected
     * from the end, so pinned data [Q1, Q2] ends up as Q2, Q1. An exception leaves preTime
     * unchanged.
     */
    public void appendTopData(List<LiveRoomData> data, String newPreTime) {
        try {
            if (CheckUtils.isEmptyList(data)) {
                return;
            }

            if (mData.size() > 0 && mData.get(0).isTop()) {
                mData.remove(0);
            }
            // 后台置顶文章会出现在列表首部，此处进行重复处理
            if (data.size() > 0) {
                for (LiveRoomData newLiveData : data) {
                    Iterator<LiveRoomData> iterator = mData.iterator();
                    while (iterator.hasNext()) {
                        LiveRoomData oldLiveData = iterator.next();
                        if (newLiveData.getId().equals(oldLiveData.getId())) {
                            iterator.remove();
                        }
                    }
                }
            }
            List<LiveRoomData> topDatas = new ArrayList<>();
            for (int i = data.size() - 1; i >= 0; i--) {
                if (!data.get(i).isTop()) {
                    if (mData.size() > 0) {
                        mData.add(0, data.get(i));
                    } else {
                        mData.add(data.get(i));
                    }
                } else {
                    topDatas.add(data.get(i));
                }
            }

            sortByDate(mData);
            if (mData.size() > 0) {
                mData.addAll(0, topDatas);
            } else {
                mData.addAll(topDatas);
            }
            notifyDataSetChanged();
            preTime = newPreTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list returns early and keeps the old rows, cursors and preTime. Both cursors are
     * reset to the new page.
     */
    public void setLiveData(List<LiveRoomData> data, Page page, String newPreTime) {
        if (CheckUtils.isEmptyList(data)) {
            return;
        }
        setNewData(data);
        mPage = page;
        mMorePage = page;
        preTime = newPreTime;
    }

    /**
     * Only mMorePage moves forward, so getNextId returns the cursor of the newest loaded page.
     */
    public void addMoreLiveData(List<LiveRoomData> data, Page page) {
        addData(data);
        mMorePage = page;
    }


    @Override
    protected int getDefItemViewType(int i) {
        return 0;
    }

    @Override
    protected LiveRoomViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Recycler view and title are copied into each holder when it is created. setRecyclerView
        // and setTitle must therefore run before rows bind, and later calls do not reach existing
        // holders.
        LiveRoomViewHolder liveRoomViewHolder = LiveRoomViewHolder.newInstance(mContext);
        liveRoomViewHolder.setRecyclerView(mRecyclerView);
        liveRoomViewHolder.setTitle(mTitle);
        return liveRoomViewHolder;
    }

    @Override
    protected void onBindDefViewHolder(LiveRoomViewHolder helper, LiveRoomData item, int position) {
        helper.setView(mContext, item);
    }

    public String getPreTime() {
        return preTime;

    }

    public String getNextId() {
        if (mMorePage != null) {
            return mMorePage.getNext();
        }
        // Before any page has been set, the cursor is the empty string.
        return "";
    }

    private void sortByDate(List<LiveRoomData> list) {
        if (list == null) {
            return;
        }

        // Sorts descending by parsed date: if o1 is at 100 and o2 at 200, Long.compare(200, 100)
        // is positive, so o1 goes after o2. When parsing fails, the pair compares as 1.
        Collections.sort(list, new Comparator<LiveRoomData>() {
            @Override
            public int compare(LiveRoomData o1, LiveRoomData o2) {
                try {
                    long time2;
                    long time1;
                    time2 = TimeUtils.utc2Long(o2.getDate());
                    time1 = TimeUtils.utc2Long(o1.getDate());
                    return Long.compare(time2, time1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 1;
            }

        });
    }

    public String getStatus() {
        return liveRoomActivity.getStatus();
    }


}
