/*
 * A bottom bar inflated from its own layout that holds a share button and a comment box. Tapping
 * the box starts comment writing through CommentManager with the article, category and system code
 * last given to setData, so setData must be called first or the call gets nulls. setShareParms
 * passes share data straight to the share button.
 */
package com.ixvatro.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvatro.comment.R;
import com.ixvatro.comment.manager.CommentManager;
import com.ixvatro.share.ShareButton;
import com.ixvatro.share.ShareParams;

/**
 * The comment list's bottom bar: the box that writes a comment on the article, and share.
 */
public class CommentBottomBar extends FrameLayout {
    private ShareButton mShare;
    private String articleId;
    private String categoryId;
    private String sysCode;

    public CommentBottomBar(Context context) {
        this(context, null);
    }

    public CommentBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_comment_bottombar, this, true);
        mShare = findViewById(R.id.share);
        // The listener reads the fields at tap time, not when it is set, so later setData calls
        // take effect.
        findViewById(R.id.commentlay).setOnClickListener(v ->
                CommentManager.comment(getContext(), articleId, sysCode, categoryId, "", null));
    }

    public void setShareParms(ShareParams shareParams) {
        // A null ShareParams is ignored and the button keeps whatever data it had before.
        if (shareParams != null) {
            mShare.setData(shareParams);
        }
    }

    public void setData(String articleId, String categoryId, String sysCode) {
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.sysCode = sysCode;
    }
}
