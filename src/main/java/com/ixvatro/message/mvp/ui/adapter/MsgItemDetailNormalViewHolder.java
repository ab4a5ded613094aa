/*
 * Renders one entry of a message detail thread into a recycled row. The constructor looks up every
 * child view once and gives the attachment grid a four-column layout manager. onBindViewHolder
 * then hides every optional section and turns sections back on from the MsgMessageDetailContent
 * fields, the integer dataType (1 to 8), the scene value and the caller's Bundle. Attachments that
 * pass a visibility filter go to the nested ImageAdapter, whose thumbnails open a full-screen
 * viewer popup. Two click listeners route through RouterHelper: the location text opens a map
 * page, and the evaluate link opens an evaluation page for a result.
 */
package com.ixvatro.message.mvp.ui.adapter;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.MsgAttachment;
import com.ixvatro.message.bean.MsgMessageDetailContent;
import com.ixvatro.message.bean.MsgUserHiddenInfo;
import com.ixvatro.message.bean.Position;
import com.ixvatro.message.widget.FullyGridLayoutManager;
import com.ixvatro.message.widget.MyImageViewerPopupView;
import com.ixvatro.message.widget.OnMySrcViewUpdateListener;
import com.ixvatro.message.widget.SatisfiedView;
import com.ixvatro.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.网友提问
 * 2.领导批示
 * 3.交办信息
 * 4.官方回复
 * 5.官方解释
 * 6.作者评价
 * 7.下级回复
 * 8.下级解释
 */
public class MsgItemDetailNormalViewHolder extends BaseViewHolder<MsgMessageDetailContent> {

    private final ImageView mFlagIv; //消息类型的图标
    /**
     * The dataType switch sets the icon background and label text; in scene 0 the label is then
     * overwritten with a nickname, a fixed label or the organization name.
     */
    private final TextView mFlagTv; //消息类型的文字

    private final RelativeLayout mContentAllLayout; //消息主内容布局
    /**
     * This row and the target row below are shared by several dataTypes: type 3 shows source and
     * target forums, types 4, 5, 7 and 8 show organization and operator, and type 2 shows only the
     * target row.
     */
    private final RelativeLayout mSourceOrReplyLayout; //来源,回复单位
    private final TextView mSourceOrReplyDes; //来源,回复单位描述
    private final TextView mSourceOrReplyContent; //来源版块或回复单位名称

    private final RelativeLayout mTargetOrOpDesLayout; //目标版块或操作者
    private final TextView mTargetOrOpDes; //目标版块或操作者描述
    private final TextView mTargetOrOpContent; //目标版块或操作者名称

    private final TextView mAssignDes; //备注描述，交办信息有

    private final TextView mContent; //内容
    /**
     * A nested grid of attachment thumbnails; a new ImageAdapter is set on it on each bind that
     * has attachments.
     */
    private RecyclerView mImageRecyclerView;

    /**
     * Shown only when the data carries hidden info and the scene is not 0, because the scene 0
     * block hides it again.
     */
    private final LinearLayout mHideInfoLayout;
    private final TextView mHideInfoName;
    private final TextView mHideInfoPhone;
    private final TextView mHideRemarks;

    private final RelativeLayout mForbiddenReasonLayout; //禁言理由
    private final TextView mForbiddenReason;

    private final RelativeLayout mReturnReasonLayout; //打回理由
    private final TextView mReturnReason;

    /**
     * Filled only for dataType 3 with a positive answer time, and hidden again in scene 0.
     */
    private final TextView mAnswerDate; //建议回复时间
    private final TextView mName;
    private final TextView mDate;

    private final RelativeLayout mRefuseReasonLayout; //拒绝理由
    private final TextView mRefuseReason;

    private final TextView mEvaluate;
    private final ImageView mEvaluateLine;

    /**
     * Shown only for dataType 1 when the caller's Bundle has "fromTrash" equal to 1.
     */
    private final RelativeLayout mBanLayout;           //删除状态布局
    private final RelativeLayout mBanReasonLayout;           //删除原因布局
    private final TextView mBanReason;        //删除原因

    /**
     * The SatisfiedView gets the three grades on every bind, but this layout is made visible only
     * for dataType 6 in scene 0 or 1.
     */
    private RelativeLayout mEvaluateSatisfiedLayout;
    private SatisfiedView mEvaluateSatisfiedView;
    private TextView mEvaluateSatisfiedInstruction;

    /**
     * Location name and its not-public badge are only ever shown for dataType 1.
     */
    private TextView mLocation;//地址名称
    private TextView mLocationPublic;//地址不公开标识


    /**
     * Only scene 1 can show this layout, with text chosen by the trash recheck state.
     */
    private RelativeLayout mRecheckLayout;           //复核状态布局
    private TextView mRecheckDes;        //复核状态描述


    /**
     * Inflates with attachToRoot false so the RecyclerView can add the row itself while still
     * using the parent's layout params.
     */
    public static MsgItemDetailNormalViewHolder newInstance(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.msglib_item_detail_normal, parent, false);
        return new MsgItemDetailNormalViewHolder(context, view);
    }

    /**
     * Every findViewById lookup happens here once, so binds only change text and visibility;
     * context is used only to build the grid's layout manager.
     */
    public MsgItemDetailNormalViewHolder(Context context, View itemView) {
        super(itemView);

        mFlagIv = itemView.findViewById(R.id.msglib_item_detail_normal_flag_iv);
        mFlagTv = itemView.findViewById(R.id.msglib_item_detail_normal_flag_tv);
        mContentAllLayout = itemView.findViewById(R.id.msglib_item_detail_normal_content_layout);
        //来源
        mSourceOrReplyLayout = itemView.findViewById(R.id.msglib_item_detail_normal_source_reply_ll);
        mSourceOrReplyDes = itemView.findViewById(R.id.msglib_item_detail_normal_source_reply_tv);
        mSourceOrReplyContent = itemView.findViewById(R.id.msglib_item_detail_normal_source_content_reply_tv);
        //目标
        mTargetOrOpDesLayout = itemView.findViewById(R.id.msglib_item_detail_normal_target_op_rl);
        mTargetOrOpDes = itemView.findViewById(R.id.msglib_item_detail_normal_target_op_tv);
        mTargetOrOpContent = itemView.findViewById(R.id.msglib_item_detail_normal_target_op_content_tv);

        mAssignDes = itemView.findViewById(R.id.msglib_item_detail_normal_assign_des_tv);

        mContent = itemView.findViewById(R.id.msglib_item_detail_normal_content_tv);

        mImageRecyclerView = itemView.findViewById(R.id.msglib_item_detail_normal_image_rv);
        //隐藏信息
        mHideInfoLayout = itemView.findViewById(R.id.msglib_item_detail_normal_hide_info_layout);
        mHideInfoName = itemView.findViewById(R.id.msglib_item_detail_normal_hide_info_name_tv);
        mHideInfoPhone = itemView.findViewById(R.id.msglib_item_detail_normal_hide_info_phone_tv);
        mHideRemarks = itemView.findViewById(R.id.msglib_item_detail_normal_hide_info_remarks);
        //禁言理由
        mForbiddenReasonLayout = itemView.findViewById(R.id.msglib_item_detail_normal_forbidden_reason_layout);
        mForbiddenReason = itemView.findViewById(R.id.msglib_item_detail_normal_forbidden_reason_tv);
        //打回理由
        mReturnReasonLayout = itemView.findViewById(R.id.msglib_item_detail_normal_return_reason_layout);
        mReturnReason = itemView.findViewById(R.id.msglib_item_detail_normal_return_reason_tv);

        mAnswerDate = itemView.findViewById(R.id.msglib_item_detail_normal_answer_time_tv);
        mName = itemView.findViewById(R.id.msglib_item_detail_normal_name_tv);
        mDate = itemView.findViewById(R.id.msglib_item_detail_normal_data_tv);
        mRefuseReasonLayout = itemView.findViewById(R.id.msglib_item_detail_normal_refuse_rl);
        mRefuseReason = itemView.findViewById(R.id.msglib_item_detail_normal_refuse_reason_tv);
        mEvaluate = itemView.findViewById(R.id.msglib_item_detail_normal_evaluate_tv);
        mEvaluateLine = itemView.findViewById(R.id.msglib_item_detail_normal_evaluate_line);

        mBanLayout = itemView.findViewById(R.id.msglib_item_detail_normal_ban_layout);
        mBanReasonLayout = itemView.findViewById(R.id.msglib_item_detail_normal_ban_reason_layout);
        mBanReason = itemView.findViewById(R.id.msglib_item_detail_normal_ban_reason);


        mEvaluateSatisfiedLayout = itemView.findViewById(R.id.msglib_item_detail_normal_evaluate_satisfied_layout);
        mEvaluateSatisfiedView = itemView.findViewById(R.id.msglib_item_detail_normal_evaluate_satisfied_view);
        mEvaluateSatisfiedInstruction = itemView.findViewById(R.id.msglib_item_detail_normal_evaluate_satisfied_instruction);

        mLocation = itemView.findViewById(R.id.msglib_item_detail_normal_location);
        mLocationPublic = itemView.findViewById(R.id.msglib_item_detail_normal_location_public);
        mRecheckLayout = itemView.findViewById(R.id.msglib_item_detail_normal_recheck_layout);
        mRecheckDes = itemView.findViewById(R.id.msglib_item_detail_normal_recheck_tv);


        // Thumbnails are laid out four per row; the nested grid is made non-focusable so it cannot
        // take focus from the enclosing list.
        mImageRecyclerView.setLayoutManager(new FullyGridLayoutManager(context, 4));
        mImageRecyclerView.setFocusable(false);
        mImageRecyclerView.setFocusableInTouchMode(false);
    }


    /**
     * Binds one entry. scene 0 is a restricted view: it drops attachments and locations that are
     * not public unless the thread is the viewer's own (selfThreads 1), and it hides internal
     * sections. scene 1 adds the recheck and evaluation sections. A null data returns at once and
     * leaves the previous row's state on screen.
     */
    public void onBindViewHolder(final MsgMessageDetailContent data, final Integer scene, final Activity activity, boolean isSelf, final Bundle bundle) {
        if (data == null) {
            return;
        }

        // Because holders are reused, every optional section is hidden first; each section below
        // only turns its own views back on, so skipping this reset would leak views from the
        // previously bound entry.
        mSourceOrReplyLayout.setVisibility(View.GONE);
        mTargetOrOpDesLayout.setVisibility(View.GONE);

        mAssignDes.setVisibility(View.GONE);

        mImageRecyclerView.setVisibility(View.GONE);
        mHideInfoLayout.setVisibility(View.GONE);

        mForbiddenReasonLayout.setVisibility(View.GONE);
        mReturnReasonLayout.setVisibility(View.GONE);
        mReturnReason.setVisibility(View.GONE);

        mAnswerDate.setVisibility(View.GONE);
        mName.setVisibility(View.GONE);

        mRefuseReasonLayout.setVisibility(View.GONE);

        mEvaluate.setVisibility(View.GONE);
        mEvaluateLine.setVisibility(View.GONE);

        mEvaluateSatisfiedLayout.setVisibility(View.GONE);

        mLocation.setVisibility(View.GONE);
        mLocationPublic.setVisibility(View.GONE);
        mRecheckLayout.setVisibility(View.GONE);


        //内容
        if (data.getContent() != null) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(data.getContent());
        } else {
            mContent.setVisibility(View.GONE);
        }

        // Each attachment gets the thread's selfThreads value copied onto it so ImageAdapter can
        // later decide whether to show the not-public badge.
        ArrayList<MsgAttachment> mAttachmentList = data.getAttachmentList();
        List<String> medias = new ArrayList<>();
        List<String> images = new ArrayList<>();
        List<LocalMedia> localMedias = new ArrayList<>();
        final List<MsgAttachment> finalList = new ArrayList<>();
        if (!CheckUtils.isEmptyList(mAttachmentList)) {
            for (int i = 0; i < mAttachmentList.size(); i++) {
                MsgAttachment attachment = mAttachmentList.get(i);
                attachment.setSelfThreads(data.getSelfThreads());
                // Example: in scene 0 with selfThreads 0 and three attachments whose isPublic
                // values are 1, 0 and 1, the middle one is skipped and finalList holds two; the
                // continue also keeps it out of the media lists built below.
                if (scene == 0 && attachment.getIsPublic() == 0 && 1 != data.getSelfThreads()) {
                    //附件不公开的，则不显示该附件
                    continue;
                } else {
                    finalList.add(attachment);
                }

                // originalType "1" uses the original and small picture URLs; every other type uses
                // the video cover URL for both lists.
                if ("1".equals(mAttachmentList.get(i).getOriginalType())) {//原图
                    medias.add(mAttachmentList.get(i).getOrgFileUrl());
                    images.add(mAttachmentList.get(i).getSmallPicUrl());
                } else {//视频
                    medias.add(mAttachmentList.get(i).getVideoPicUrl());
                    images.add(mAttachmentList.get(i).getVideoPicUrl());
                }

                // Only types "1" and "2" get a path and MIME type; any other type is still added
                // as an empty LocalMedia.
                String type = mAttachmentList.get(i).getOriginalType();
                LocalMedia media = new LocalMedia();
                if ("1".equals(type)) {//原图
                    media.setPath(mAttachmentList.get(i).getOrgFileUrl());
                    media.setMimeType(1);
                    media.setPictureType("image/jpeg");
                } else if ("2".equals(type)) {//视频
                    media.setPath(mAttachmentList.get(i).getVideoUrl());
                    media.setMimeType(2);
                    media.setPictureType("video/mp4");
                }
                localMedias.add(media);

            }
            // A fresh adapter is built from the filtered list on each bind. The grid is visible
            // whenever the incoming list is non-empty, including when every attachment was
            // filtered out.
            mImageRecyclerView.setAdapter(new ImageAdapter(activity, finalList));
            mImageRecyclerView.setVisibility(View.VISIBLE);

        } else {
            mImageRecyclerView.setVisibility(View.GONE);
        }

        // The date row is always updated, even when other sections stay hidden.
        mDate.setText(TimeUtils.getFormatMsgTimeAccurate(data.getDateline()));

        // When hidden info is present, name and phone get a label prefix if non-empty and are
        // otherwise cleared to "", so a recycled row never shows stale values; the remark row is
        // hidden when empty.
        MsgUserHiddenInfo msgUserHiddenInfo = data.getHiddenInfo();

        //组装隐藏信息
        if (msgUserHiddenInfo != null) {
            mHideInfoLayout.setVisibility(View.VISIBLE);
            if (data.getHiddenInfo().getRealName() != null && !"".equals(data.getHiddenInfo().getRealName())) {
                mHideInfoName.setText("真实姓名：" + data.getHiddenInfo().getRealName());
            } else {
                mHideInfoName.setText("");
            }

            if (data.getHiddenInfo().getPhone() != null && !"".equals(data.getHiddenInfo().getPhone())) {
                mHideInfoPhone.setText("联系电话：" + data.getHiddenInfo().getPhone());
            } else {
                mHideInfoPhone.setText("");
            }

            if (data.getHiddenInfo().getRemark() != null && !"".equals(data.getHiddenInfo().getRemark())) {
                mHideRemarks.setVisibility(View.VISIBLE);
                mHideRemarks.setText(data.getHiddenInfo().getRemark());
            } else {
                mHideRemarks.setVisibility(View.GONE);
            }
        }


        //禁言理由
        if (data.getForbiddenReason() != null && !"".equals(data.getForbiddenReason())) {
            mForbiddenReasonLayout.setVisibility(View.VISIBLE);
            mForbiddenReason.setText(data.getForbiddenReason());
        } else {
            mForbiddenReasonLayout.setVisibility(View.GONE);
        }

        //打回理由
        if (data.getReturnReason() != null && !"".equals(data.getReturnReason())) {
            mReturnReasonLayout.setVisibility(View.VISIBLE);
            mReturnReason.setVisibility(View.VISIBLE);
            mReturnReason.setText(data.getReturnReason());
        } else {
            mReturnReasonLayout.setVisibility(View.GONE);
        }

        //拒绝理由
        if (data.getRefuseReason() != null && !"".equals(data.getRefuseReason())) {
            mRefuseReasonLayout.setVisibility(View.VISIBLE);
            mRefuseReason.setText(data.getRefuseReason());
        } else {
            mRefuseReasonLayout.setVisibility(View.GONE);
        }

        //评价得分
        int gradeLevel = data.getGradeLevel();
        int gradeManner = data.getGradeManner();
        int gradeSpeed = data.getGradeSpeed();
        mEvaluateSatisfiedView.calculateResult(gradeLevel, gradeManner, gradeSpeed);
        mEvaluateSatisfiedInstruction.setText("解决程度：" + gradeLevel + "分   办理态度：" + gradeManner + "分   办理速度：" + gradeSpeed + "分");

        // The Integer is unboxed by the switch. A value outside 1 to 8 matches no case and leaves
        // the icon and label from the previous bind.
        final Integer dataType = data.getDataType();
        switch (dataType) {
            case 1: //网友提问
                mFlagIv.setBackgroundResource(R.drawable.msglib_ic_flag_ordinary);
                mFlagTv.setText("网友提问");
                break;
            case 2: //领导批示
                mFlagIv.setBackgroundResource(R.drawable.msglib_ic_flag_approval);
                mFlagTv.setText("领导批示");
                break;

            // Only this type turns on the assign description; scene 0 hides it again.
            case 3: //交办信息
                mFlagTv.setText("交办信息");
                mFlagIv.setBackgroundResource(R.drawable.msglib_ic_flag_transfer);
                mAssignDes.setVisibility(View.VISIBLE);
                break;

            case 4: //官方回复
                mFlagIv.setBackgroundResource(R.drawable.msglib_ic_flag_institution);
                mFlagTv.setText("官方回复");
                break;

            case 5: //官方解释
                mFlagIv.setBackgroundResource(R.drawable.msglib_ic_flag_institution);
                mFlagTv.setText("官方解释");
                break;

            case 6: //作者评价
                mFlagIv.setBackgroundResource(R.drawable.msglib_ic_flag_evaluate);
                mFlagTv.setText("作者评价");
                break;

            case 7: //下级回复
                mFlagIv.setBackgroundResource(R.drawable.msglib_ic_flag_institution);
                mFlagTv.setText("下级回复");
                break;

            case 8: //下级解释
                mFlagIv.setBackgroundResource(R.drawable.msglib_ic_flag_institution);
                mFlagTv.setText("下级解释");
                break;
        }

        // Per the field comment, "0" marks the place as not public; any other value, including
        // null, counts as public in the checks below.
        final String threadPlacePublic = data.getThreadPlacePublic(); //0不公开
        String threadPlace = data.getThreadPlace();
        // For dataType 1 with a non-empty place: in scene 0, a place that is not public on someone
        // else's thread is hidden. Otherwise it is shown, and the not-public badge appears only to
        // the owner (selfThreads 1) when the place is "0".
        if (dataType == 1) {
            mLocation.setText(threadPlace);

            if (CheckUtils.isNoEmptyStr(threadPlace)) {
                //根据场景、自己与否、公开与否，判断是否显示
                if (scene == 0 && "0".equals(threadPlacePublic) && 1 != data.getSelfThreads()) {
                    //不公开，而且不是自己的，就不显示
                    mLocation.setVisibility(View.GONE);
                } else {
                    mLocation.setVisibility(View.VISIBLE);
                    //自己的，如果不公开，就显示不公开标识
                    if (1 == data.getSelfThreads()) {
                        if ("0".equals(threadPlacePublic)) {
                            mLocationPublic.setVisibility(View.VISIBLE);
                        } else {
                            mLocationPublic.setVisibility(View.GONE);
                        }
                    } else {
                        //别人的，都不显示不公开
                        mLocationPublic.setVisibility(View.GONE);
                    }
                }
            } else {
                //没有地址显示的情况
                mLocationPublic.setVisibility(View.GONE);
                mLocation.setVisibility(View.GONE);
            }
        } else {
            mLocation.setVisibility(View.GONE);
        }
        // The listener is set on every bind whatever the visibility. It does nothing unless both
        // coordinates are non-zero, so a coordinate of exactly 0 is treated as missing. Otherwise
        // it opens the location page with the place name and the onlyShow flag set.
        mLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double mLongitude = data.getLongitude();
                double mLatitude = data.getLatitude();

                if (mLongitude != 0 && mLatitude != 0) {
                    Position position = new Position(threadPlace, mLongitude, mLatitude, "");
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("select_point_of_interest", position);
                    bundle2.putBoolean("onlyShow", true);
                    RouterHelper.open(activity, "/message/location", bundle2);
                }
            }
        });

        //类型文字颜色
        if (dataType == 1) {
            mFlagTv.setTextColor(Color.parseColor("#c0c0c0"));
        } else if (dataType == 6) {
            mFlagTv.setTextColor(Color.parseColor("#c0c0c0"));
        } else {
            mFlagTv.setTextColor(Color.parseColor("#157fff"));
        }
        // A null nickname becomes "" so the operator and flag labels are cleared rather than left
        // stale.
        String nickName = data.getNickName();
        if (nickName == null) {
            nickName = "";
        }
        //来源-回复单位，目标-操作者
        if (dataType == 3
                || dataType == 4
                || dataType == 5
                || dataType == 7
                || dataType == 8) {
            //来源版块
            mSourceOrReplyLayout.setVisibility(View.VISIBLE);
            mTargetOrOpDesLayout.setVisibility(View.VISIBLE);

            if (dataType == 3) {

                mSourceOrReplyDes.setText("来源版块");
                mTargetOrOpDes.setText("目标版块");

                String fromForum = data.getFromForum();
                if (fromForum == null) {
                    fromForum = "";
                }
                mSourceOrReplyContent.setText(fromForum);

                String toForum = data.getToForum();
                if (toForum == null) {
                    toForum = "";
                }
                mTargetOrOpContent.setText(toForum);

                // Any exception while building the suggested reply time is printed and swallowed,
                // so the row still binds without that line.
                try {
                    int answerTime = data.getAnswerTime();
                    if (answerTime > 0) {
                        // Masking with 0xffffff drops the alpha byte so %06X prints exactly six
                        // hex digits for the HTML font tag, e.g. 0xFF157FFF becomes "#157FFF".
                        int colorv = ContextCompat.getColor(activity, R.color.theme_title_bar_text_color) & 0xffffff;
                        String formatHtml = String.format("<font color=\"#%06X\">建议回复时间：</font>", colorv);
                        Spanned spanned = Html.fromHtml(formatHtml + TimeUtils.getFormatMsgTime(answerTime));
                        mAnswerDate.setText(spanned);
                        mAnswerDate.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // Reached for types 4, 5, 7 and 8: the organization fills the source row and the
                // operator nickname fills the target row.
                mSourceOrReplyDes.setText("回复单位");
                mTargetOrOpDes.setText("操作者");

                mSourceOrReplyContent.setText(data.getOrganization());
                mTargetOrOpContent.setText(nickName);
            }

        } else {
            mSourceOrReplyLayout.setVisibility(View.GONE);
            mTargetOrOpDesLayout.setVisibility(View.GONE);
        }
        //领导批示，显示操作者
        if (dataType == 2) {
            mTargetOrOpDesLayout.setVisibility(View.VISIBLE);
            mTargetOrOpDes.setText("操作者");
            mTargetOrOpContent.setText(nickName);
        }

        // dataType 5 gets the append-evaluation label and every other type the evaluate-now label.
        // If canFeedback is false, the link stays hidden from the reset.
        if (data.getCanFeedback()) {
            mEvaluate.setVisibility(View.VISIBLE);
            mEvaluateLine.setVisibility(View.VISIBLE);
            if (5 == dataType) {
                //如果当前item可进行“追加评价”这一操作
                mEvaluate.setText("+追加评价");
            } else {
                //如果当前item可进行“立即评价”这一操作
                mEvaluate.setText("+立即评价");
            }
            // When a Bundle was passed, the click writes its "tid" into the data and puts the data
            // in that same caller-owned Bundle under "message" before opening the evaluation page
            // for a result with request code 96. A null Bundle is passed through as null.
            mEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bundle != null) {
                        data.setThreadId(bundle.getInt("tid"));
                        bundle.putParcelable("message", data);
                    }
                    RouterHelper.openForResult(activity, "/message/evaluate_act", bundle, 96, RouterHelper.getAnim(0), null);
                }
            });
        }

        // Scene 0 runs after all the sections above and overrides them. It hides hidden info and
        // both source/target rows. It replaces the flag label with the nickname (types 1 and 6), a
        // fixed label (types 2 and 3) or the organization (everything else). It also hides the
        // refuse and return reasons.
        if (scene == 0) {
            mHideInfoLayout.setVisibility(View.GONE);
            mSourceOrReplyLayout.setVisibility(View.GONE);
            mTargetOrOpDesLayout.setVisibility(View.GONE);

            if (dataType == 1) { //网友提问
                mFlagTv.setText(nickName);
            } else if (dataType == 2) {//领导批示
                mFlagTv.setText("领导批示");
            } else if (dataType == 3) {//交办信息
                mFlagTv.setText("认领交办");
                mAssignDes.setVisibility(View.GONE);
                mAnswerDate.setVisibility(View.GONE);
            } else if (dataType == 6) {
                mFlagTv.setText(nickName);
                mEvaluateSatisfiedLayout.setVisibility(View.VISIBLE);
            } else {
                mFlagTv.setText(data.getOrganization());
            }
            //不显示拒绝理由和打回理由
            mRefuseReasonLayout.setVisibility(View.GONE);
            mReturnReasonLayout.setVisibility(View.GONE);
        } else if (scene == 1) {
            if (dataType == 6) {
                //评价
                mEvaluateSatisfiedLayout.setVisibility(View.VISIBLE);
            }
        }


        // Stays 0 when no Bundle is given, and Bundle.getInt also returns 0 when the key is
        // missing.
        int fromTrash = 0;
        if (bundle != null) {
            fromTrash = bundle.getInt("fromTrash");
        }
        // An empty or null delete reason shows the ban layout without its reason row.
        if (dataType == 1 && 1 == fromTrash) {
            //从删除详情进入时，才显示，否则正常详情不显示
            mBanLayout.setVisibility(View.VISIBLE);

            String deleteInfo = data.getDeleteInfo();
            if (TextUtils.isEmpty(deleteInfo)) {
                mBanReasonLayout.setVisibility(View.GONE);
            } else {
                mBanReasonLayout.setVisibility(View.VISIBLE);
                mBanReason.setText(deleteInfo);
            }
        } else {
            mBanLayout.setVisibility(View.GONE);
        }


        //复核状态 1无法展示 2复核中 3复核未通过
        if (scene == 1) {
            int trashRecheckState = data.getTrashRecheckState();
            mRecheckLayout.setVisibility(View.VISIBLE);
            if (1 == trashRecheckState) {
                String reason = "";
                if (CheckUtils.isNoEmptyStr(data.getDeleteInfo())) {
                    reason = data.getDeleteInfo();
                }
                mRecheckDes.setText("无法展示的理由：" + reason);
            } else if (2 == trashRecheckState) {
                //复核中，提交时间xxxx-xx-xx  xx:xx
                mRecheckDes.setText("复核中，提交时间 " + TimeUtils.getFormatMsgTimeAccurate(data.getReviewDateline()));
            } else if (3 == trashRecheckState) {
                String checkReason = "";
                if (CheckUtils.isNoEmptyStr(data.getForbidContent())) {
                    checkReason = data.getForbidContent();
                }
                //审核结果：未通过
                //未通过理由：xxxx
                //复核时间：xxxx-xx-xx  xx:xx
                mRecheckDes.setText("审核结果：未通过" + "\n未通过理由：" + checkReason + "\n复核时间：" + TimeUtils.getFormatMsgTimeAccurate(data.getCheckTime()));
            } else {
                mRecheckLayout.setVisibility(View.GONE);
            }
        } else {
            mRecheckLayout.setVisibility(View.GONE);
        }
    }


    /**
     * A non-static inner adapter. It keeps its own reference to the filtered list so the viewer
     * popup can page through every attachment, not just the one tapped.
     */
    class ImageAdapter extends EasyAdapter<MsgAttachment> {

        private Context context;
        private List<MsgAttachment> dataList;

        public ImageAdapter(Context context, List<MsgAttachment> dataList) {
            super(dataList, R.layout.msg_item_detail_image);
            this.context = context;
            this.dataList = dataList;
        }

        /**
         * Replaces the list the viewer popup reads and asks for a full redraw.
         */
        public void setDataList(List<MsgAttachment> dataList) {
            this.dataList = dataList;
            this.notifyDataSetChanged();
        }

        @Override
        protected void bind(ViewHolder holder, MsgAttachment item, final int position) {
            final ImageView imageView = holder.getView(R.id.image);
            ImageView imageButton = holder.getView(R.id.video_flag);
            final TextView textView = holder.getView(R.id.public_no);

            String picUrl;
            if ("2".equals(item.getOriginalType())) {//视频
                picUrl = item.getVideoPicUrl();
                imageButton.setVisibility(View.VISIBLE);
            } else {//图片
                picUrl = item.getSmallPicUrl();
                imageButton.setVisibility(View.GONE);
            }

            if (1 == item.getSelfThreads()) {
                //如果是本人见到自己的数据
                if (0 == item.getIsPublic()) {
                    //且不公开，就显示“不公开”角标
                    textView.setVisibility(View.VISIBLE);
                } else {
                    //公开的，不显示“不公开”角标
                    textView.setVisibility(View.GONE);
                }
            } else {
                textView.setVisibility(View.GONE);
            }

            Glide.with(imageView)
                    .load(picUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_pic_1_1)//正在加载的界面
                            .override(SIZE_ORIGINAL))

                    .into(imageView);

            // A tap opens the image viewer at the tapped position over the whole list, without
            // wrap-around, with black placeholders and a save button. The source-view update
            // callback is left empty.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int color = Color.parseColor("#000000");
                    MyImageViewerPopupView imageViewerPopupView = new MyImageViewerPopupView(context)
                            .setSrcView(imageView, position)
                            .setImageUrls(dataList)
                            .isInfinite(false)
                            .setPlaceholderColor(color) //占位图颜色
                            .setPlaceholderStrokeColor(color) //占位图的描边颜色
                            .setPlaceholderRadius(-1) //占位图的圆角角度
                            .isShowSaveButton(true)
                            .setSrcViewUpdateListener(new OnMySrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(MyImageViewerPopupView popupView, int position) {

                                }
                            })
                            .setXPopupImageLoader(new SmartGlideImageLoader());
                    new XPopup.Builder(context)
                            .asCustom(imageViewerPopupView)
                            .show();
                }
            });
        }

    }


}
