/*
 * Adapts message list items to rows built by MsgItemMessageViewHolder and picks the holder's
 * display type from the fragment type string given at construction: "ordinary" gives
 * TYPE_ORDINARY, "fragment_type_all_message" gives TYPE_BOARD, and any other value gives
 * TYPE_COLLECTION. Only collection rows receive the delete callback, and the trash flag is copied
 * into each holder when that holder is created.
 */
package com.ixvatro.message.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.message.bean.MsgMessageListContent;

public class MessageCollectAdapter extends BaseQuickAdapter<MsgMessageListContent, MsgItemMessageViewHolder> {
    //我的留言列表的适配器，fragmentType 为 ordinary、fragment_type_all_message 或其他（收藏）时分别使用不同的条目显示类型
    private String fragmentType;
    private Context context;
    /**
     * Read only in onCreateDefViewHolder, so a change made through setFromTrash reaches holders
     * created after it, not ones already built.
     */
    private int fromTrash=0;//0正常留言列表；1回收站列表

    public MessageCollectAdapter(Context context,String fragmentType) {
        super(null);
        this.context=context;
        this.fragmentType=fragmentType;
    }

    @Override
    protected MsgItemMessageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        MsgItemMessageViewHolder holder;
        if("ordinary".equals(fragmentType)){
            holder=MsgItemMessageViewHolder.newInstance(context,parent, MsgItemMessageViewHolder.TYPE_ORDINARY,fromTrash);
        }else if("fragment_type_all_message".equals(fragmentType)){
            holder=MsgItemMessageViewHolder.newInstance(context,parent, MsgItemMessageViewHolder.TYPE_BOARD,fromTrash);
        }else{
            holder=MsgItemMessageViewHolder.newInstance(context,parent, MsgItemMessageViewHolder.TYPE_COLLECTION,fromTrash);
        }
        return holder;
    }

    public void setFromTrash(int fromTrash){
        this.fromTrash=fromTrash;
    }

    @Override
    protected void onBindDefViewHolder(MsgItemMessageViewHolder holder, MsgMessageListContent item, int position) {
        // Only the collection kind gets the listener, and the field is read at each bind, so
        // setOnDeleteListener takes effect from a row's next bind.
        if (!"ordinary".equals(fragmentType) && !"fragment_type_all_message".equals(fragmentType)) {
            holder.setOnDeleteListener(onDeleteListener);
        }
        holder.setView(item, position, context);
    }

    /**
     * 删除回调
     */
    public interface OnDeleteListener{
         void onDelete(int tid, int position);
    }

    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every position shares view type 0, so all rows come from the one holder kind chosen by
        // fragmentType.
        return 0;
    }
}
