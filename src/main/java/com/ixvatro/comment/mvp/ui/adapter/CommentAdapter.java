/*
 * List adapter for comment rows that creates BaseCommentViewHolder rows and binds each CommentData
 * through setView. It keeps the Page from the latest setData or addMoreData call so getMaxId can
 * return the cursor for the next load. showArticle, false unless set, is passed as setView's
 * isshow flag for every row.
 */
package com.ixvatro.comment.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvatro.comment.bean.CommentData;
import com.ixvatro.commonbusiness.bean.Page;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentData,BaseCommentViewHolder> {//注意:BaseCommentViewHolder
    
    private Context context;
    private String sysCode;
    private boolean showArticle;
    /**
     * Page from the latest load; its next value is the paging cursor.
     */
    private Page page;

    /**
     * The list may start as null; items arrive through setData.
     */
    public CommentAdapter(Context context, List<CommentData> data,String sysCode) {
        super(data);
        this.context = context;
        this.sysCode = sysCode;
    }

    public void setShowArticle(boolean showArticle) {
        this.showArticle = showArticle;
    }

    @Override
    protected BaseCommentViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {//注意:BaseCommentViewHolder
        return BaseCommentViewHolder.newInstance(context,parent,sysCode);
    }
    
    @Override
    protected void onBindDefViewHolder(BaseCommentViewHolder holder, CommentData item, int position) {//注意:BaseCommentViewHolder
        holder.setView(context,item,showArticle);
    }

    public void setData(List<CommentData> data, Page page){
        this.setNewData(data);
        this.page = page;
    }

    public void addMoreData(List<CommentData> data,Page page){
        this.addData(data);
        this.page = page;
    }

    public String getMaxId(){
        if (page != null){
            return page.getNext();
        }
        // With no page stored yet the cursor is "", the same value a full refresh sends.
        return "";
    }
    
    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every data row uses view type 0 and the same holder type.
        return 0;
    }
}
