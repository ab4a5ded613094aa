/*
 * Feeds chat messages to a RecyclerView, sorted oldest first by their UTC date. The current user's
 * messages get the right-side row and everyone else's get the left-side row. setLiveData loads the
 * first page, addMoreLiveData prepends older pages, and appendBottomData merges newer messages.
 * The page cursor and preTime are kept for the caller's next requests through getNextId and
 * getPreTime.
 */
package com.ixvatro.live.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ixvatro.commonbusiness.bean.Page;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder;
import com.ixvatro.live.bean.LiveRoomData;
import com.ixvatro.live.mvp.ui.activity.LiveRoomActivity;
import com.ixvatro.router.RouterDataManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ChatRoomAdapter extends BaseQuickAdapter<LiveRoomData, BaseViewHolder> {
    private Page mPage;
    private Page mMorePage;
    private Context mContext;
    private String preTime;
    private LiveRoomActivity liveRoomActivity;
    private String userOpenId;

    public ChatRoomAdapter(Context context, List<LiveRoomData> data) {
        super(data);
        mContext = context;
        // The context must be a LiveRoomActivity, because getStatus reads from it.
        liveRoomActivity = (LiveRoomActivity) context;
        Object openId = RouterDataManager.doUserMethod(context, "getOpenId", null);
        // A null open id becomes "" so that the comparison in getDefItemViewType never sees null.
        userOpenId = openId != null ? (String) openId : "";

    }

    //刷新用户id使用的
    public void upDateOpenId(){
        Object openId = RouterDataManager.doUserMethod(mContext, "getOpenId", null);
        userOpenId = openId != null ? (String) openId : "";
    }


    public void appendBottomData(final List<LiveRoomData> data, String time) {
        // preTime is updated even when data is null.
        preTime = time;
        if (data == null) {
            return;
        }

        // 移除没有id的item
        Iterator<LiveRoomData> iterator = mData.iterator();
        while (iterator.hasNext()) {
            LiveRoomData next = iterator.next();
            if (TextUtils.isEmpty(next.getId())){
                iterator.remove();
            }
        }


        mData.addAll(data);

        sortByDate(mData);

        notifyDataSetChanged();

    }

    public void setLiveData(List<LiveRoomData> data, Page page, String time) {

        // Sorted before display. Both cursors start from this first page.
        sortByDate(data);

        setNewData(data);
        mPage = page;
        mMorePage = page;
        preTime = time;

    }

    public void addMoreLiveData(List<LiveRoomData> data, Page page) {
        // Only mMorePage advances, so getNextId follows the pages loaded most recently.
        mMorePage = page;
        if (data != null) {

            sortByDate(data);

            // Inserted at the top without re-sorting the whole list, so each page is expected to
            // be older than the rows already shown.
            addData(0, data);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        LiveRoomData liveRoomData = mData.get(position);
        // Type 2 means the message is the user's own and gets the right-side row. Type 1 means it
        // comes from someone else and gets the left-side row.
        if (!TextUtils.isEmpty(liveRoomData.getUserOpenId())&&liveRoomData.getUserOpenId().equals(userOpenId)){
            return 2;
        }else{
            return 1;
        }

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType==1){
            return ChatLeftViewHolder.newInstance(mContext);
        }else{
            return ChatRightViewHolder.newInstance(mContext);
        }
    }

    @Override
    protected void onBindDefViewHolder(BaseViewHolder holder, LiveRoomData item, int position) {
        if (holder instanceof ChatRightViewHolder) {
            ChatRightViewHolder viewHolder= (ChatRightViewHolder) holder;
            viewHolder.setView(mContext, item);
        } else if(holder instanceof ChatLeftViewHolder){
            ChatLeftViewHolder viewHolder= (ChatLeftViewHolder) holder;
            viewHolder.setView(mContext, item);
        }
    }

    public String getNextId() {
        // Returns "" until a page has been loaded.
        return mMorePage != null ? mMorePage.getNext() : "";
    }

    public String getPreTime() {
        return preTime;
    }


    private void sortByDate(List<LiveRoomData> data){
        if (data==null){
            return;
        }
        Collections.sort(data, new Comparator<LiveRoomData>() {
            @Override
            public int compare(LiveRoomData o1, LiveRoomData o2) {
                try {
                    long l1=TimeUtils.utc2Long(o1.getDate());
                    long l2=TimeUtils.utc2Long(o2.getDate());

                    // Long.compare avoids the overflow that subtracting two timestamps could
                    // cause.
                    return Long.compare(l1, l2);
                } catch (Exception e) {
                    e.printStackTrace();
                    // When a date fails to parse, the first item is treated as the later one.
                    return 1;
                }
            }
        });
    }

    public String getStatus(){
        return liveRoomActivity.getStatus();
    }
}
