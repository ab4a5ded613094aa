/*
 * Binds one live-feed post into a row and picks one of four layouts: audio, video, image or plain
 * text. setRecyclerView and setTitle must be called before setView, because the audio route
 * receives the RecyclerView and both media routes use the title. showEveryTypeItem chooses the
 * layout from getMedias() and quotes only the first entry of getReplies(). A static maxw, measured
 * once from the first row that lays out, caps the user-name width of pinned posts in every holder.
 */
package com.ixvatro.live.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder;
import com.ixvatro.live.R;
import com.ixvatro.live.bean.LiveRoomData;
import com.ixvatro.live.mvp.ui.activity.VideoActivity;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseLiveViewHolder extends BaseViewHolder {
    public static final String USER_TYPE_GUEST = "guest";
    public static final String USER_TYPE_HOST = "host";
    private RecyclerView mRecyclerView;
    /**
     * Shared by all holders and 0 until first measured. It equals the rl width minus 30dp. For
     * example, a 1080 px row at density 3 gives about 1080 − 90 = 990 px.
     */
    public static  int maxw;
    /**
     * Set through setTitle and passed to the audio module and to VideoActivity.
     */
    private String mTitle;
    private ImageView mUserIcon;
    private TextView mUserName;
    private TextView mDate;
    private TextView mContent;
    private ImageView mImage;
    private TextView mReplyContent;
    private TextView mUserType;
    private View mTopImage;
    private View mRl;
    private final ImageView mIvMedia;
    /**
     * Host for the audio player view that the music module adds.
     */
    private final FrameLayout mFlAudio;
    private ImageView mReplyImage;

    public BaseLiveViewHolder(View itemView) {
        super(itemView);
        mUserIcon = itemView.findViewById(R.id.userIcon);
        mUserName = itemView.findViewById(R.id.userName);
        mDate = itemView.findViewById(R.id.date);
        mContent = itemView.findViewById(R.id.content);
        mImage = itemView.findViewById(R.id.image);
        mReplyContent = itemView.findViewById(R.id.replyContent);
        mUserType = itemView.findViewById(R.id.userType);
        mTopImage = itemView.findViewById(R.id.topView);
        mRl = itemView.findViewById(R.id.rl);
        mIvMedia = itemView.findViewById(R.id.iv_media);
        mFlAudio = itemView.findViewById(R.id.fl_audio);
        mReplyImage = itemView.findViewById(R.id.replyImage);

    }

    /**
     * Needed before binding audio posts, since it is passed to the music module under
     * "recyclerView".
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setView(final Context context, final LiveRoomData data) {
        ImageUtils.loadImage(context, mUserIcon, data.getUserIcon(), R.drawable.mine_avatar,false);
        mUserName.setText(data.getUserName());
        mDate.setText(TimeUtils.utc2Local(data.getDate(),"yyyy-MM-dd HH:mm"));

        showEveryTypeItem(data, context);

        //用户类型  guest 嘉宾   host  主持人
        if (USER_TYPE_GUEST.equals(data.getUserType())) {
            mUserType.setText("嘉宾");
        } else if (USER_TYPE_HOST.equals(data.getUserType())) {
            mUserType.setText("主持人");
        } else {
            mUserType.setText("");
        }

        if (mTopImage != null) {

            if (data.isTop()) {
                mTopImage.setVisibility(View.VISIBLE);
            } else {
                mTopImage.setVisibility(View.GONE);
            }
        }
        // The row has no width until layout runs. The listener removes itself first so it runs
        // only once, computes maxw, and applies it to this row. Returning false cancels the
        // current draw so the row is drawn again with the new limit.
        if (maxw==0){
            mRl.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mRl.getViewTreeObserver().removeOnPreDrawListener(this);
                    MLog.s("live==maxw222="+mRl.getWidth());
                    maxw= mRl.getWidth() -DeviceParameter.dip2px(context,30);
                    if (data.isTop()){
                        mUserName.setMaxWidth(maxw);
                    }else{
                        // Unpinned rows get no cap. The reset is needed because a recycled holder
                        // may still carry the cap from a pinned post.
                        mUserName.setMaxWidth(Integer.MAX_VALUE);
                    }

                    return false;
                }
            });

        }else{
            // Once maxw is known, later bindings apply it at once without waiting for layout.
            if (data.isTop()){
                mUserName.setMaxWidth(maxw);
            }else{
                mUserName.setMaxWidth(Integer.MAX_VALUE);
            }
        }
    }

    private void showEveryTypeItem(final LiveRoomData data, final Context context) {
        // Only reply.get(0) is ever shown.
        final List<LiveRoomData> reply = data.getReplies();
        final LiveRoomData.MediasBean detailMedias = data.getMedias();
        // Media post. Only "audio" and "video" change the media views, and any other type string
        // sets just the text and reply below.
        if (detailMedias != null) {
            String type = detailMedias.getType();
            final String url = detailMedias.getUrl();
            String times = detailMedias.getTimes();

            if ("audio".equals(type)) {
                mFlAudio.setVisibility(View.VISIBLE);
                mImage.setVisibility(View.GONE);
                mIvMedia.setVisibility(View.GONE);

                // A fresh map is built on each binding. The music module reads these keys to build
                // its single-audio player inside mFlAudio.
                HashMap<String, Object> audioParams = new HashMap<>();
                audioParams.put("recyclerView", mRecyclerView);
                audioParams.put("container", mFlAudio);
                audioParams.put("title", mTitle);
                audioParams.put("url", url);
                audioParams.put("articleId", data.getId());
                audioParams.put("times", times);
                audioParams.put("audioType", true);
                RouterDataManager.doMusicMethod(context, "addSingleAudioView", audioParams);

            } else if ("video".equals(type)) {
                mFlAudio.setVisibility(View.GONE);
                mImage.setVisibility(View.VISIBLE);
                mIvMedia.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(context, mImage, detailMedias.getCoverImg(), R.drawable.pic_default, false);
                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens VideoActivity with the extras it reads in initView. url and
                        // detailMedias are captured at bind time.
                        Intent intent=new Intent(context, VideoActivity.class);
                        intent.putExtra(VideoActivity.URL,url);
                        intent.putExtra(VideoActivity.TITLE,mTitle);
                        intent.putExtra(VideoActivity.COVERVIEW,detailMedias.getCoverImg());
                        intent.putExtra(VideoActivity.SIZE,detailMedias.getSize());
                        context.startActivity(intent);
                    }
                });
            }

            // Media posts always show the reply on its own line, never folded into the text.
            mContent.setText(data.getContent());

            //是否有回复
            if (CheckUtils.isNoEmptyList(reply)) {
                mReplyContent.setVisibility(View.VISIBLE);
                mReplyContent.setText(getFinalContent(context, "", htmlText(reply.get(0).getUserName()) + "&nbsp;&nbsp;&nbsp;&nbsp;", htmlText(reply.get(0).getContent())));
            } else {
                mReplyContent.setVisibility(View.GONE);
            }

        } else {
            //是否有图片详情：有则显示图片
            if (CheckUtils.isNoEmptyStr(data.getImage())) {
                mImage.setVisibility(View.VISIBLE);
                mIvMedia.setVisibility(View.GONE);
                mFlAudio.setVisibility(View.GONE);
                ImageUtils.loadImage(context, mImage, data.getImage(), R.drawable.pic_default, false);
                mContent.setText(data.getContent());
                //是否有回复
                if (CheckUtils.isNoEmptyList(reply)) {
                    mReplyContent.setVisibility(View.VISIBLE);
                    mReplyContent.setText(getFinalContent(context, "", htmlText(reply.get(0).getUserName()) + "&nbsp;&nbsp;&nbsp;&nbsp;", htmlText(reply.get(0).getContent())));
                } else {
                    mReplyContent.setVisibility(View.GONE);
                }

                // Rebound each time so a tap opens this post's image.
                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(data.getImage());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("media_list", list);
                        bundle.putInt("cur_index", 0);
                        RouterHelper.open(context, "/detail/picture", 2, bundle);
                    }
                });

            }
            //普通文字
            else {
                // Plain text: the first reply is folded into mContent as HTML, with eight spaces
                // between the text and "回复：".
                mReplyContent.setVisibility(View.GONE);

                if (CheckUtils.isNoEmptyList(reply)) {
                    mContent.setText(getFinalContent(context, htmlText(data.getContent()) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;", htmlText(reply.get(0).getUserName()) + "&nbsp;&nbsp;&nbsp;&nbsp;", htmlText(reply.get(0).getContent())));
                } else {
                    mContent.setText(data.getContent());
                }
                mImage.setVisibility(View.GONE);
                mIvMedia.setVisibility(View.GONE);
                mFlAudio.setVisibility(View.GONE);
            }
        }

        // 回复图片
        if (CheckUtils.isNoEmptyList(reply) && !TextUtils.isEmpty(reply.get(0).getImage())) {
            mReplyImage.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(context, mReplyImage, reply.get(0).getImage(), R.drawable.pic_default, false);
            mReplyImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(reply.get(0).getImage());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("media_list", list);
                    bundle.putInt("cur_index", 0);
                    RouterHelper.open(context, "/detail/picture", 2, bundle);
                }
            });
        } else {
            mReplyImage.setVisibility(View.GONE);
        }

    }

    private static String htmlText(String text) {
        // String.valueOf turns a null into the text "null", so htmlEncode always receives a
        // string.
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    private Spanned getFinalContent(Context context, String replyContent, String name, String content) {
        // Same four spans as in BaseChatViewHolder, with black text and a different blue for the
        // label.
        return Html.fromHtml("<font color='#000000'  >" + replyContent + "</font>" +
                "<font color='#157FFF' >" + "回复：" + "</font>" +
                "<font color='#858585' >" + name + "</font>" +
                "<font color='#9B9B9B' >" + content + "</font>");
    }
}
