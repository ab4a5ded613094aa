/*
 * Binds one row of a message list: the title, HTML content, attachment tags, date, category and a
 * coloured state label, plus a tap that opens the detail screen through the router with the item's
 * ids. The display type and trash flag are fixed when newInstance builds the holder. The
 * collection type also turns on swipe-to-reveal delete and a long-press delete dialog, and both
 * report back through MessageCollectAdapter.OnDeleteListener. A static list shared by all holders
 * tracks open swipe rows, so starting to open one row first closes those opened earlier.
 */
package com.ixvatro.message.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.DeleteDialog;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.MsgMessageListContent;
import com.ixvatro.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

public class MsgItemMessageViewHolder extends BaseViewHolder<MsgMessageListContent> {
    /**
     * MessageCollectAdapter passes one of these values according to its fragment type.
     * TYPE_ORDINARY also sets isFromMyMsg to true in the detail bundle.
     */
    public static final int TYPE_ORDINARY = 8;
    public static final int TYPE_BOARD = 6;
    public static final int TYPE_COLLECTION = 9;
    private final TextView mTitle;
    private final TextView mState;
    private final TextView mContent;
    private TextView mTagImg;
    private TextView mTagVideo;
    private final TextView mSort;
    private final TextView mData;
    private ImageView mReplayStatus;
    private int displayType;
    /**
     * Copied into the detail bundle under "fromTrash" on each tap.
     */
    private int fromTrash;


    public static final int LAYOUT_ID = R.layout.msglib_item_message_list;

    public static MsgItemMessageViewHolder newInstance(Context context, ViewGroup parent, int displayType,int fromTrash) {
        View view = LayoutInflater.from(context).inflate(LAYOUT_ID, parent, false);
        return new MsgItemMessageViewHolder(view, displayType,fromTrash);
    }

    private RelativeLayout mItemLayout;
    private SwipeLayout swipeLayout;
    private MessageCollectAdapter.OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(MessageCollectAdapter.OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    private TextView deleteView;

    public MsgItemMessageViewHolder(View contentView, int displayType,int fromTrash) {
        super(contentView);
        this.displayType = displayType;
        this.fromTrash=fromTrash;
        mItemLayout = itemView.findViewById(R.id.msglib_item_message_list_layout);
        mTitle = itemView.findViewById(R.id.msglib_item_message_list_title_tv);
        mState = itemView.findViewById(R.id.msglib_item_message_list_state_tv);
        mContent = itemView.findViewById(R.id.msglib_item_message_list_content_tv);
        mTagImg = itemView.findViewById(R.id.tag_img);
        mTagVideo = itemView.findViewById(R.id.tag_video);
        mSort = itemView.findViewById(R.id.msglib_item_message_list_sort_tv);
        mData = itemView.findViewById(R.id.msglib_item_message_list_date_tv);
        mReplayStatus = itemView.findViewById(R.id.msglib_item_message_list_state_replay);

        // The bottom wrapper is registered for the left drag edge, and LayDown keeps it fixed
        // while the row surface slides over it.
        swipeLayout = (SwipeLayout) itemView.findViewById(R.id.collection_item_layout);
        deleteView = (TextView) itemView.findViewById(R.id.collection_item_delete);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left,
                itemView.findViewById(R.id.collection_item_bottom_wrapper));
        // Swiping starts off for every holder and is turned on in onBindViewHolder only for
        // TYPE_COLLECTION. Because displayType never changes, a holder of another type stays
        // unswipeable.
        swipeLayout.setSwipeEnabled(false);
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                 // Runs before this row is added in onOpen, so it closes rows opened earlier, not
                 // this one.
                 closeOpenedSwipeItemLayoutWithAnim();
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                mOpenedSilList.add(layout);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {
                mOpenedSilList.remove(layout);
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
        swipeLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The contains check stops a row from being listed twice when it is reattached.
                if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open && !mOpenedSilList.contains(swipeLayout)) {
                    mOpenedSilList.add(swipeLayout);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mOpenedSilList.remove(v);
            }
        });


    }

    @Override
    public void setView(MsgMessageListContent item, int positon, Context ac) {
        // The base setView runs first, then this holder's own binding.
        super.setView(item, positon, ac);
        onBindViewHolder(ac, item, positon);
    }

    @SuppressLint("SetTextI18n")
    private void onBindViewHolder(final Context context, final MsgMessageListContent data, int position) {
        // In collection rows, both the long-press dialog's confirm button and the revealed delete
        // button call deleteCollectionItem with the item's tid and this bind's position.
        if(TYPE_COLLECTION == this.displayType){
            //我的留言- 收藏列表
            swipeLayout.setSwipeEnabled(true);
            mItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The context is cast to Activity for the dialog, so collection rows must be
                    // created with an Activity context or the long press throws
                    // ClassCastException.
                    DeleteDialog.show((Activity)context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteCollectionItem(context, data.getTid(), position);
                        }
                    });
                    // Returning true consumes the long press, so the row's click listener does not
                    // also open the detail screen.
                    return true;
                }
            });
            deleteView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    deleteCollectionItem(context, data.getTid(), position);
                }
            });
        }

        if (data != null) {
            String title = data.getSubject();
            if (title == null) {
                title = "";
            }

            int hasAttachment = data.getAttachment();

            String content = data.getContent();
            // Without content the text is cleared and the attachment tags are hidden.
            if (content != null) {
                // Content is parsed as HTML, so markup in it renders as styled text instead of
                // showing its tags.
                mContent.setText(Html.fromHtml(content));
                //判断是否带附件，带附件的显示图片和视频Tag
                addDrawableInEnd(mTagImg, mTagVideo, hasAttachment);
            } else {
                mContent.setText("");
                addDrawableInEnd(mTagImg, mTagVideo, 0);
            }

            mData.setText(TimeUtils.getFormatMsgTime(data.getDateline()));
            showSortFiledText(mSort, data.getDomainName(), data.getTypeName());
            // Reset on every bind because the "已办理" branch below swaps these two visibilities, and
            // the holder is reused for other items.
            mReplayStatus.setVisibility(View.GONE);
            mState.setVisibility(View.VISIBLE);

            // Any other displayType leaves the title and the state text untouched.
            if (TYPE_BOARD == displayType || TYPE_ORDINARY == displayType|| TYPE_COLLECTION == displayType) {
                // A null subject was turned into "" above, so in that case the title is just the
                // prefix "问：".
                mTitle.setText("问：" + title);

                // 设置留言状态
                String statusInfo = data.getStateInfo();
                // A null or empty state hides the label; any other text is shown and styled by the
                // chain below.
                if (statusInfo == null || "".equals(statusInfo)) {
                    mState.setVisibility(View.GONE);
                } else {
                    mState.setVisibility(View.VISIBLE);
                    mState.setText(statusInfo);
                    // 绿色
                    if ("办理中".equals(statusInfo) || "满意".equals(statusInfo) || "已回复".equals(statusInfo) ||
                            "已认领".equals(statusInfo) || "回复审核通过".equals(statusInfo)|| "审核通过".equals(statusInfo)) {
                        mState.setTextColor(Color.parseColor("#03D419"));
                        mState.setBackgroundResource(R.drawable.bg_message_state_green);
                    }
                    // 红色
                    else if ("未通过".equals(statusInfo) || "不满意".equals(statusInfo) || "被拒绝".equals(statusInfo) || "回复审核未通过".equals(statusInfo)
                            ||"解释审核未通过".equals(statusInfo) || "申请退回".equals(statusInfo)) {
                        mState.setTextColor(Color.parseColor("#FF0000"));
                        mState.setBackgroundResource(R.drawable.bg_message_state_red);
                    }
                    // 灰色
                    else if ("未回复".equals(statusInfo)) {
                        mState.setTextColor(Color.parseColor("#C0C0C0"));
                        mState.setBackgroundResource(R.drawable.bg_message_state_gray);
                    }
                    // 已办理：显示回复状态图标，隐藏状态文字
                    else if ("已办理".equals(statusInfo)) {
                        // Here the reply-status image replaces the text label, so neither a colour
                        // nor a background is set.
                        mReplayStatus.setVisibility(View.VISIBLE);
                        mState.setVisibility(View.GONE);
                    }
                    // 红色
                    else if ("未展示".equals(statusInfo)) {
                        mState.setTextColor(Color.parseColor("#FF0000"));
                        mState.setBackgroundResource(R.drawable.bg_message_state_red);
                    }
                    // 橙黄色
                    else {
                        // Fallback for every non-empty state string not matched above.
                        mState.setTextColor(Color.parseColor("#FF6400"));
                        mState.setBackgroundResource(R.drawable.bg_message_state_default);
                    }
                }
            }
        }
        // Set for every row type on every bind, replacing the previous listener. It reads data
        // when tapped, so it opens the item from the latest bind.
        mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入详情界面
                Bundle mBundle = new Bundle();
                mBundle.putInt("tid", data.getTid());
                mBundle.putInt("tpid", data.getTpid());
                // The action key is stored explicitly as null, and the title is fixed to the
                // detail screen's heading.
                mBundle.putString("action", null);
                mBundle.putString("title", "留言详情");
                mBundle.putInt("fromTrash", fromTrash);
                // True only for rows built with TYPE_ORDINARY.
                mBundle.putBoolean("isFromMyMsg",displayType== TYPE_ORDINARY);
                RouterHelper.open(context, "/message/detail", mBundle);
            }
        });

    }


    /**
     * 设置分类信息
     *
     * @param textView   显示分类的TextView
     * @param subject    主题分类
     * @param categories 类别分类
     */
    public void showSortFiledText(TextView textView, String subject, String categories) {
        // Works like MsgItemDetailTopViewHolder.showSortFiledText but as an instance method.
        // Visibility is restored first because the both-empty case hides the view and holders are
        // reused.
        textView.setVisibility(View.VISIBLE);
        if (CheckUtils.isEmptyStr(subject) && CheckUtils.isNoEmptyStr(categories)) {
            // 如果主题分类为空，而类别分类不为空，分类信息显示格式为：类别
            textView.setText(categories);
        } else if (CheckUtils.isNoEmptyStr(subject) && CheckUtils.isEmptyStr(categories)) {
            // 主题分类不为空，类别分类为空：分类信息显示格式为：主题
            textView.setText(subject);
        } else if (CheckUtils.isNoEmptyStr(subject) && CheckUtils.isNoEmptyStr(categories)) {
            // 主题分类不为空，类别分类不为空：分类信息显示格式为：主题 | 类别
            textView.setText(subject + " | " + categories);
        } else if (CheckUtils.isEmptyStr(subject) && CheckUtils.isEmptyStr(categories)) {
            // 主题分类和类别分类都为空：分类信息不显示
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加Tag标签
     * @param tag 1 有图片，2 有视频，3 有视频有图片
     */
    public void addDrawableInEnd(TextView tag1, TextView tag2, int tag) {
        //添加标签
        if (1 == tag) {
            tag1.setVisibility(View.VISIBLE);
            tag2.setVisibility(View.GONE);
        } else if (2 == tag) {
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.VISIBLE);
        } else if (3 == tag) {
            tag1.setVisibility(View.VISIBLE);
            tag2.setVisibility(View.VISIBLE);
        } else {
            // Any code other than 1, 2 or 3 hides both tags, for example the 0 passed when content
            // is null.
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
        }
    }

    private void deleteCollectionItem(Context context,int tid,int position){
        // Without a listener the delete request is dropped silently; MessageCollectAdapter gives
        // one only to the collection type.
        if(onDeleteListener!=null){
            onDeleteListener.onDelete(tid,position);
        }
    }
    /**
     * Static, so it is shared by every holder in every list. A row stays in it from onOpen until
     * onClose, closeOpenedSwipeItemLayoutWithAnim or detach from the window, and rejoins it when
     * attached again while still open.
     */
    private static List<SwipeLayout> mOpenedSilList = new ArrayList<SwipeLayout>();

    /**
     * Called when any row starts to open. It closes each listed row and then clears the whole list
     * in one step, instead of waiting for each onClose to remove its row.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeLayout sil : mOpenedSilList) {
            sil.close();
        }
        mOpenedSilList.clear();
    }

}
