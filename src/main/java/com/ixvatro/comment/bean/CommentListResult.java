package com.ixvatro.comment.bean;

import android.text.TextUtils;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonbusiness.bean.Page;

import java.util.List;

/**
 * One page of comments; more pages follow while the page's next cursor is not empty.
 */
public class CommentListResult extends BaseResult {
    private List<CommentData> data;
    private Page page;

    public List<CommentData> getData() {
        return data;
    }

    public Page getPage() {
        return page;
    }

    public boolean isMore() {
        return page != null && !TextUtils.isEmpty(page.getNext());
    }
}
