/*
 * Shows the header of a message detail: the forum name, the subject, a category line, and a state
 * label whose text colour and background are picked from the state string. Views are looked up
 * once in initView and filled in onBindViewHolder, and setView simply forwards to it.
 * showSortFiledText is static and takes its target view as a parameter, so it needs no holder
 * instance.
 */
package com.ixvatro.message.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.MsgMessageDetailContent;

public class MsgItemDetailTopViewHolder extends BaseViewHolder<MsgMessageDetailContent> {
    private TextView mTitle;
    private TextView mName;
    private TextView mSort;
    private TextView mState;
    private TextView mLeader;

    public static MsgItemDetailTopViewHolder newInstance(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.msglib_item_detail_top, parent, false);
        return new MsgItemDetailTopViewHolder(view);
    }

    public MsgItemDetailTopViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        mTitle = itemView.findViewById(R.id.msglib_item_detail_top_title);
        mName = itemView.findViewById(R.id.msglib_item_detail_top_name);
        mSort = itemView.findViewById(R.id.msglib_item_detail_top_sort);
        // mState is bound to the view with the top_date id, and that view shows the state text set
        // in onBindViewHolder.
        mState = itemView.findViewById(R.id.msglib_item_detail_top_date);
        mLeader = itemView.findViewById(R.id.msglib_item_detail_top_leader);
    }

    @Override
    public void setView(MsgMessageDetailContent item, int positon, Context ac) {
        onBindViewHolder(item, ac);
    }

    public void onBindViewHolder(MsgMessageDetailContent item, Context ac) {
        // A null item leaves every view as it was.
        if (item == null) {
            return;
        }
        // When the forum name is empty or the subject is null, that view keeps the text it already
        // had.
        if (!TextUtils.isEmpty(item.getForumName())) {
            mLeader.setText(item.getForumName());
        }
        if (item.getSubject() != null) {
            mTitle.setText(item.getSubject());
        }
        // 设置分类信息
        showSortFiledText(mSort, item.getDomainName(), item.getTypeName());
        // 设置状态
        String stateInfo = item.getStateInfo();
        // The comparisons below are all written as literal.equals(stateInfo), so a null state
        // never throws and falls through to the last branch.
        mState.setText(stateInfo);
        // 绿色
        if ("办理中".equals(stateInfo) || "满意".equals(stateInfo) || "已回复".equals(stateInfo) || "已认领".equals(stateInfo) ||
                "回复审核通过".equals(stateInfo) || "审核通过".equals(stateInfo)) {
            mState.setTextColor(Color.parseColor("#03D419"));
            mState.setBackgroundResource(R.drawable.msglib_bg_message_state_pass);
        }
        // 红色
        else if ("未通过".equals(stateInfo) || "不满意".equals(stateInfo) || "被拒绝".equals(stateInfo) ||
                "回复审核未通过".equals(stateInfo) || "解释审核未通过".equals(stateInfo) || "申请退回".equals(stateInfo)) {
            mState.setTextColor(Color.parseColor("#FF0000"));
            mState.setBackgroundResource(R.drawable.msglib_bg_message_state_warning);
        }
        // 灰色
        else if ("未回复".equals(stateInfo)) {
            mState.setTextColor(Color.parseColor("#C0C0C0"));
            mState.setBackgroundResource(R.drawable.msglib_bg_message_state_pass_no);
        }
        // 蓝色
        else if ("已办理".equals(stateInfo)) {
            mState.setTextColor(Color.parseColor("#157FFF"));
            mState.setBackgroundResource(R.drawable.msglib_bg_detail_top_state_y);
        }
        // 红色
        else if ("未展示".equals(stateInfo)) {
            // Uses the same colour and background as the red group above, as a separate branch.
            mState.setTextColor(Color.parseColor("#FF0000"));
            mState.setBackgroundResource(R.drawable.msglib_bg_message_state_warning);
        }
        // 橙黄色
        else {
            // Any state not matched above, including null or an empty string, gets this default
            // colour and background.
            mState.setTextColor(Color.parseColor("#FF6400"));
            mState.setBackgroundResource(R.drawable.msglib_bg_detail_top_state);
        }
    }

    /**
     * 设置分类信息
     * 例如：
     *      主题分类不为空则分类：类别分类不为空，分类信息显示格式为：主题 | 类别
     *      主题分类不为空则分类：类别分类为空，分类信息显示格式为：主题
     *      主题分类为空则分类：类别分类不为空，分类信息显示格式为：类别
     *      两者都为空则不显示
     */
    public static void showSortFiledText(TextView textView, String subject, String type) {
        // Made visible first because the last branch may have hidden the view on an earlier bind,
        // and a reused view would otherwise stay hidden.
        textView.setVisibility(View.VISIBLE);
        // Emptiness is judged by CheckUtils. When neither name is empty the two are joined, so
        // subject "Traffic" and type "Roads" give "Traffic | Roads".
        if(CheckUtils.isEmptyStr(subject) && CheckUtils.isNoEmptyStr(type)){
            textView.setText(type);
        }else if(CheckUtils.isNoEmptyStr(subject) && CheckUtils.isEmptyStr(type)){
            textView.setText(subject);
        }else if(CheckUtils.isNoEmptyStr(subject) && CheckUtils.isNoEmptyStr(type)){
            textView.setText(subject + " | " + type);
        }else if(CheckUtils.isEmptyStr(subject) && CheckUtils.isEmptyStr(type)){
            textView.setVisibility(View.GONE);
        }
    }

}
