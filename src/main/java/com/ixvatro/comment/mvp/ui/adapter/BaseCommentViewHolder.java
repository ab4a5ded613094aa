/*
 * Binds one comment row: author, avatar, time and text, an optional quoted parent comment, and
 * either an article link or a like button with its count. setView chooses between the article-link
 * layout and the like/reply layout from its isshow flag. Liking updates the view at once, then
 * asks CommentManager to send the like; the callback only touches the view if the holder still
 * shows the same comment. setPhraiseNum formats like counts for display and is also public to
 * other callers.
 */
package com.ixvatro.comment.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvatro.comment.R;
import com.ixvatro.comment.bean.CommentData;
import com.ixvatro.comment.bean.CommentPhraise;
import com.ixvatro.comment.manager.CommentManager;
import com.ixvatro.commonbusiness.dispatch.DispatchContentHelper;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder;

public class BaseCommentViewHolder extends BaseViewHolder {
    private ImageView mAvatar;
    private TextView mNickName, mDate;
    private ImageView mPhraise;
    private TextView mPhraiseNum;
    private TextView mContent;
    private RelativeLayout mReplayLay;
    private TextView mReplyName, mReplyDate;
    private TextView mReplyContent;
    private RelativeLayout mArticleLay;
    private TextView mTitle;
    private String sysCode;
    /**
     * Comment most recently bound; async like callbacks compare against it so a recycled holder is
     * not changed by a result for an earlier item.
     */
    private CommentData mBoundData;


    /**
     * sysCode is fixed per holder; "ask" stops the row from opening the reply screen on click.
     */
    public BaseCommentViewHolder(View itemView,String sysCode) {
        super(itemView);
        mAvatar = (ImageView) itemView.findViewById(R.id.avatar);
        mNickName = (TextView) itemView.findViewById(R.id.nickName);
        mDate = (TextView) itemView.findViewById(R.id.date);
        mPhraise = (ImageView) itemView.findViewById(R.id.phraise);
        mPhraiseNum = (TextView) itemView.findViewById(R.id.phraiseNum);
        mContent = (TextView) itemView.findViewById(R.id.content);
        mReplayLay = (RelativeLayout) itemView.findViewById(R.id.replayLay);
        mReplyName = (TextView) itemView.findViewById(R.id.replyName);
        mReplyDate = (TextView) itemView.findViewById(R.id.replyDate);
        mReplyContent = (TextView) itemView.findViewById(R.id.replyContent);
        mArticleLay = (RelativeLayout) itemView.findViewById(R.id.articleLay);
        mTitle = (TextView) itemView.findViewById(R.id.title);
        this.sysCode = sysCode;
    }

    public static BaseCommentViewHolder newInstance(Context context, ViewGroup parent,String sysCode) {
        return new BaseCommentViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false),sysCode);
    }

    public void setView(Context context, final CommentData commentData, boolean isshow) {
        this.mBoundData = commentData;
        this.mNickName.setText(commentData.getUserName());
        ImageUtils.loadImage(context, this.mAvatar, commentData.getUserIcon(), R.drawable.mine_avatar, false, true);
        // The comment time goes UTC to epoch to getCommentTime, while the parent's time below goes
        // straight through getNewsTime.
        this.mDate.setText(TimeUtils.getCommentTime(TimeUtils.utc2Long(commentData.getDate())));
        this.mContent.setText(commentData.getContent());
        // The reply block is shown only when the comment has a parent; it is hidden otherwise so a
        // recycled row does not keep an earlier parent.
        if (commentData.getParent() != null) {
            this.mReplayLay.setVisibility(View.VISIBLE);
            CommentData parent = commentData.getParent();
            this.mReplyName.setText(parent.getUserName());
            this.mReplyContent.setText(parent.getContent());
            this.mReplyDate.setText(TimeUtils.getNewsTime(parent.getDate()));
        } else {
            this.mReplayLay.setVisibility(View.GONE);
        }
        // isshow true means a list of the user's own comments: show the article title, open the
        // article on tap, and hide likes.
        if (isshow) {
            this.mArticleLay.setVisibility(View.VISIBLE);
            this.mTitle.setText(commentData.getTitle());
            this.mArticleLay.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    DispatchContentHelper.openDetail(context,commentData.getArticleId(), commentData.getArticleType(), commentData.getSysCode(), commentData.getCategoryId(), "", null);
                }
            });
        } else {
            this.mArticleLay.setVisibility(View.GONE);
            // For any other sysCode, tapping the row opens CommentManager.comment with this
            // comment passed as the last argument.
            if (!"ask".equals(sysCode)) {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentManager.comment(context, commentData.getArticleId(), commentData.getSysCode(), commentData.getCategoryId(),"", commentData);
                    }
                });
            }
        }
        if (isshow) {//点赞
           this.mPhraise.setVisibility(View.GONE);
           this.mPhraiseNum.setVisibility(View.GONE);
        } else {
           this.mPhraise.setVisibility(View.VISIBLE);
           this.mPhraiseNum.setVisibility(View.VISIBLE);

            // Looks up a like stored by CommentManager for this comment id; a non-null result
            // means the user has already liked it.
            CommentPhraise commentPhraise = CommentManager.isPhraise(commentData.getId());
            if (commentPhraise != null) {// 已经点过赞了
               // Disabled and selected so the like cannot be sent twice.
               this.mPhraise.setEnabled(false);
               this.mPhraise.setSelected(true);
               this.mPhraiseNum.setSelected(true);
                // Shows the larger of the server count and the stored count, for example likes 5
                // and stored 6 shows 6.
                if (commentData.getLikes() >= commentPhraise.getNum()) {
                    setPhraiseNum(commentData.getLikes(), this.mPhraiseNum);

                } else {
                    setPhraiseNum(commentPhraise.getNum(), this.mPhraiseNum);
                }

            } else {
                setPhraiseNum(commentData.getLikes(), this.mPhraiseNum);

               this.mPhraise.setEnabled(true);
               this.mPhraise.setSelected(false);
               this.mPhraiseNum.setSelected(false);
               this.mPhraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       BaseCommentViewHolder.this.mPhraise.setEnabled(false);//禁止点击后多次请求
                        // The count is raised by one before the request is sent and is not lowered
                        // again if the request fails.
                        setPhraiseNum(commentData.getLikes() + 1, BaseCommentViewHolder.this.mPhraiseNum);
                       BaseCommentViewHolder.this.mPhraiseNum.setSelected(true);
                        CommentManager.phraiseComment(context, commentData.getArticleId(), commentData.getId(), commentData.getLikes() + 1, new CommentManager.OnPhraiseCallBack() {
                            @Override
                            public void onSuccess(boolean success) {
                               // Holder was rebound to another comment while waiting, so the
                               // result is ignored.
                               if (BaseCommentViewHolder.this.mBoundData != commentData) return;
                               BaseCommentViewHolder.this.mPhraise.setSelected(true);
                            }

                            @Override
                            public void onFailed() {
                               if (BaseCommentViewHolder.this.mBoundData != commentData) return;
                               // Re-enables the button on failure so the user can try again.
                               BaseCommentViewHolder.this.mPhraise.setEnabled(true);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Formats a like count: 0 or negative gives "", 1 to 999999 is shown as is, 1000000 to
     * 99999999 becomes whole ten-thousands plus "万" (2345678 gives "234万"), and 100000000 or more
     * gives "过亿".
     */
    public static void setPhraiseNum(int like, TextView tvPraiseNum) {
        String praiseNum = "";
        if (like != 0) {
            if (like >= 100000000) {
                praiseNum = "过亿";
            } else if (like >= 1000000) {
                int tenThousands = like / 10000;
                praiseNum = tenThousands + "万";
            } else if (like > 0) {
                praiseNum = like + "";
            }
        }
        tvPraiseNum.setText(praiseNum);
    }
}
