/*
 * Binds one chat message into a row: avatar, name, local time, text, optional image, optional
 * quoted reply taken from getParent(), role badge and pinned marker. Image messages show the reply
 * on the separate replyContent line. Text-only messages fold the reply into the main text as
 * coloured HTML. ChatLeftViewHolder and ChatRightViewHolder supply the layouts and call setView,
 * which tapping an image routes to the picture viewer with a one-item list.
 */
package com.ixvatro.live.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder;
import com.ixvatro.live.R;
import com.ixvatro.live.bean.LiveRoomData;
import com.ixvatro.router.RouterHelper;

import java.util.ArrayList;

public class BaseChatViewHolder extends BaseViewHolder {
    /**
     * Compared against getUserType() to choose the badge text.
     */
    public static final String USER_TYPE_GUEST = "guest";
    public static final String USER_TYPE_HOST = "host";
    private ImageView mUserIcon;
    /**
     * Public so that ChatLeftViewHolder can cap its width after binding.
     */
    public TextView mUserName;
    private TextView mDate;
    private TextView mContent;
    private ImageView mImage;
    private TextView mReplyContent;
    private TextView mUserType;
    /**
     * Only some layouts contain this view, so setView null-checks it.
     */
    private View mTopImage;
    private ImageView mReplyImage;

    public BaseChatViewHolder(View itemView) {
        super(itemView);
        mUserIcon = itemView.findViewById(R.id.userIcon);
        mUserName = itemView.findViewById(R.id.userName);
        mDate = itemView.findViewById(R.id.date);
        mContent = itemView.findViewById(R.id.content);
        mImage = itemView.findViewById(R.id.image);
        mReplyContent = itemView.findViewById(R.id.replyContent);
        mUserType = itemView.findViewById(R.id.userType);
        mTopImage = itemView.findViewById(R.id.topView);
        mReplyImage = itemView.findViewById(R.id.replyImage);
    }

    /**
     * Every view's visibility and text is set on every path because holders are recycled. A view
     * left VISIBLE for an earlier message would otherwise keep showing stale content.
     */
    public void setView(final Context context, final LiveRoomData data) {
        ImageUtils.loadImage(context, mUserIcon, data.getUserIcon(), R.drawable.mine_avatar,false,true);
        mUserName.setText(data.getUsername());
        // Converts the UTC date string to local time in the given pattern.
        mDate.setText(TimeUtils.utc2Local(data.getDate(), "yyyy-MM-dd HH:mm"));
        final LiveRoomData reply = data.getParent();
        // Image message: the image and plain text go into their own views, and any reply goes on
        // the replyContent line.
        if (CheckUtils.isNoEmptyStr(data.getImage())) {
            mImage.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(context, mImage, data.getImage(), R.drawable.pic_default, false);
            mContent.setText(data.getContent());
            if (reply != null) {
                mReplyContent.setVisibility(View.VISIBLE);
                // Names and texts are HTML-escaped before Html.fromHtml, so markup typed by users
                // shows as literal text. The four &nbsp; keep spacing that HTML would otherwise
                // collapse.
                mReplyContent.setText(getFinalContent(context, "", htmlText(reply.getUsername()) + "&nbsp;&nbsp;&nbsp;&nbsp;", htmlText(reply.getContent())));
            } else {
                mReplyContent.setVisibility(View.GONE);
            }

        } else {
            mReplyContent.setVisibility(View.GONE);
            if (reply != null) {
                // Example: the content "hi" with a reply by "Ann" saying "ok" renders as "hi",
                // then eight spaces, "回复：", "Ann", four spaces and "ok", each part in its own
                // colour.
                mContent.setText(getFinalContent(context, htmlText(data.getContent()) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;", htmlText(reply.getUsername()) + "&nbsp;&nbsp;&nbsp;&nbsp;", htmlText(reply.getContent())));
            } else {
                // Plain text is set without HTML parsing, so no escaping is needed here.
                mContent.setText(data.getContent());
            }
            mImage.setVisibility(View.GONE);
        }

        // The reply image is handled the same way for both image and text messages.
        if (reply != null && !TextUtils.isEmpty(reply.getImage())) {
            mReplyImage.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(context, mReplyImage, reply.getImage(), R.drawable.pic_default, false);
            mReplyImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(reply.getImage());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("media_list", list);
                    bundle.putInt("cur_index", 0);
                    // A one-item list with index 0 opens the viewer on that single image.
                    RouterHelper.open(context, "/detail/picture", 2, bundle);
                }
            });
        } else {
            mReplyImage.setVisibility(View.GONE);
        }

        // Any other user type, including null, clears the badge so a recycled row drops its
        // earlier label.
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

        // Rebound on every call so that a tap opens this message's image, not the image from the
        // row's previous use.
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

    private static String htmlText(String text) {
        // String.valueOf turns a null into the text "null" before escaping, so htmlEncode always
        // receives a string.
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    private Spanned getFinalContent(Context context, String replyContent, String name, String content) {
        // Builds four coloured spans: the message text, the blue "回复：" label, the reply author,
        // and the reply text. Callers pass already-escaped strings.
        return Html.fromHtml("<font color='#222222'  >" + replyContent + "</font>" +
                "<font color='#ff157fff' >" + "回复：" + "</font>" +
                "<font color='#858585' >" + name + "</font>" +
                "<font color='#9B9B9B' >" + content + "</font>");
    }
}
