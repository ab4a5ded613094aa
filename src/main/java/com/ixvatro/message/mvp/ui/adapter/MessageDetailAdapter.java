/*
 * Lists a message's detail as one header row followed by normal rows: position 0 is drawn by
 * MsgItemDetailTopViewHolder and each later position by MsgItemDetailNormalViewHolder.
 * getDefItemViewType picks the type, onCreateDefViewHolder builds the matching holder, and
 * onBindDefViewHolder dispatches on the holder's class. Normal rows also receive the display type
 * and the optional bundle kept from construction.
 */
package com.ixvatro.message.mvp.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder;
import com.ixvatro.message.bean.MsgMessageDetailContent;

/**
 * @description: 留言详情界面
 */

public class MessageDetailAdapter extends BaseQuickAdapter<MsgMessageDetailContent, BaseViewHolder> {
    /**
     * Passed unchanged to each normal row holder as its display type.
     */
    public static final int DISPLAY_TYPE_ORDINARY = 0x000;
    public static final int DISPLAY_TYPE_INSTITUTION = 0x001;
    private int mDisplayType;
    public static final int MSG_DETAIL_TOP = 0;
    public static final int MSG_DETAIL_NORMAL = 1;

    private Activity mActivity;
    /**
     * Stays null when the two-argument constructor is used, and is handed to each normal row as it
     * is.
     */
    private Bundle mBundle;

    public MessageDetailAdapter(Activity activity, int mDisplayType, Bundle bundle) {
        this(activity,mDisplayType);
        this.mBundle = bundle;
    }

    public MessageDetailAdapter(Activity mActivity, int mDisplayType) {
        super(null);
        this.mDisplayType = mDisplayType;
        this.mActivity = mActivity;
    }


    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder=null;
        switch (viewType) {
            case MSG_DETAIL_TOP:
                holder = MsgItemDetailTopViewHolder.newInstance(mActivity, parent);
                break;
            case MSG_DETAIL_NORMAL:
                holder = MsgItemDetailNormalViewHolder.newInstance(mActivity, parent);
                break;
            // Any other view type falls back to a normal row.
            default:
                holder = MsgItemDetailNormalViewHolder.newInstance(mActivity, parent);
                break;
        }
        return  holder;
    }

    @Override
    protected void onBindDefViewHolder(BaseViewHolder holder, MsgMessageDetailContent item, int position) {
        if (holder instanceof MsgItemDetailTopViewHolder) {
            ((MsgItemDetailTopViewHolder) holder).onBindViewHolder(item,mActivity);
        } else if (holder instanceof MsgItemDetailNormalViewHolder) {
            ((MsgItemDetailNormalViewHolder) holder).onBindViewHolder(item, mDisplayType, mActivity,false,mBundle);
        }
    }


    @Override
    protected int getDefItemViewType(int position) {
        int viewType;
        // Only the first item is the header: position 0 gives MSG_DETAIL_TOP, while position 3,
        // for example, gives MSG_DETAIL_NORMAL.
        if (position == 0) {
            viewType = MSG_DETAIL_TOP;
        } else {
            viewType = MSG_DETAIL_NORMAL;
        }
        return viewType;
    }
}
