/*
 * A LitePal row (a DataSupport subclass) tying an article id and a comment id to a flag string and
 * a number. Saving and querying come from DataSupport; the class itself only gets and sets its
 * four fields.
 */
package com.ixvatro.comment.bean;

import org.litepal.crud.DataSupport;

/**
 * A comment the user has liked, kept locally (LitePal table CommentPhraise); flag "1" is liked.
 */
public class CommentPhraise extends DataSupport {
    private String articleId;
    private String commentId;
    private String flag;
    private int num;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
