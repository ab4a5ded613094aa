/*
 * Shows a list of sort options as text chips, with one selected type id tracked at a time. setData
 * loads the list and can preset a selection. A tap toggles the tapped option, reports the new
 * state through OnSortSelectListener, and redraws every row so the old highlight is cleared.
 * getSelectSort returns the current choice, or null when none is selected.
 */
package com.ixvatro.message.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.MsgSortContent;

import java.util.List;

/**
 * @description 分类二级选项适配器
 */

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.MyViewHolder> {
    private Context context;
    private List<MsgSortContent> dataList;
    /**
     * -1 means nothing is selected. Rows are matched by typeId, so every item sharing the selected
     * id is highlighted.
     */
    private  int selectedId=-1;//选中的id
    private OnSortSelectListener listener;
    private MsgSortContent selectSort;

    public SortAdapter(Context context, OnSortSelectListener listener){
        this.context=context;
        this.listener=listener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.want_item_step_two_sort,parent,false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if(CheckUtils.isEmptyList(dataList)){
            return;
        }
        if (position > dataList.size()) {
            return;
        }
        final MsgSortContent sortContent = dataList.get(position);
        String typeName = sortContent.getTypeName();
        final int id = sortContent.getTypeId();
        holder.textView.setText(typeName);
        // The selected chip gets the highlight background and may wrap to several lines; the
        // others are kept to one line.
        if(selectedId==id){
            holder.textView.setTextColor(Color.parseColor("#157FFF"));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_select));
            holder.textView.setSingleLine(false);
        }else{
            holder.textView.setTextColor(Color.parseColor("#333333"));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_stroke));
            holder.textView.setSingleLine(true);
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select;
                // Tapping the selected option clears the choice and reports (null, false). Tapping
                // another, for example typeId 7 while 5 is selected, selects it and reports (that
                // item, true).
                if(selectedId==id){
                    selectedId=-1;
                    selectSort=null;
                    select = false;
                }else {
                    selectedId=id;
                    selectSort=sortContent;
                    select = true;
                }
                if(listener!=null){
                    listener.OnSortSelect(selectSort,select);
                }
                // A full refresh is needed because the previously highlighted row, which may be
                // anywhere in the list, must be redrawn too.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if(CheckUtils.isEmptyList(dataList))
            return 0;
        return dataList.size();
    }

    public void setData(List<MsgSortContent> dataList, MsgSortContent selectSort) {
        this.dataList = dataList;
        // A null selectSort keeps the current selection, so reloading the list does not clear an
        // earlier choice.
        if(selectSort!=null) {
            this.selectSort = selectSort;
            selectedId = selectSort.getTypeId();
        }
        notifyDataSetChanged();
    }

    public MsgSortContent getSelectSort() {
        return selectSort;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView textView;
        MyViewHolder(View view) {
            super(view);
            textView=view.findViewById(R.id.want_item_step_two_sort_text);
        }
    }
    public interface OnSortSelectListener {
        void OnSortSelect(MsgSortContent sort, boolean isSelected);
    }
}
