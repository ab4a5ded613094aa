/*
 * Shows a list of MsgFieldContent entries as tappable text rows and keeps at most one of them
 * selected, matched by domain id. setData supplies the list and an optional preselected entry. A
 * tap on a row toggles the selection and rebinds every row, so the highlight and the line limit
 * follow the new selection. getSelectSubFiled hands the chosen entry back to the caller.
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
import com.ixvatro.message.bean.MsgFieldContent;

import java.util.List;

public class SubFiledAdapter extends RecyclerView.Adapter<SubFiledAdapter.MyViewHolder> {
    
    private Context context;
    
    private MsgFieldContent selectFiled;
    
    private List<MsgFieldContent> dataList;
    
    /**
     * -1 means no selection. Rows are compared by domain id, so any two entries that share an id
     * highlight together.
     */
    private int selectedId = -1;
    
    public SubFiledAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.want_item_step_two_sub_filed, parent, false);
        return new MyViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        
        // When CheckUtils reports the list empty, nothing is bound; getItemCount applies the same
        // check and returns 0.
        if (CheckUtils.isEmptyList(dataList)) {
            return;
        }
        
        if (position > dataList.size()) {
            return;
        }
        
        MsgFieldContent fieldContent = dataList.get(position);
        String domainName = fieldContent.getDomainName();
        int filedId = fieldContent.getDomainId();
        
        holder.textView.setText(domainName);
        
        // The selected row gets the highlight color and unlimited lines so its whole name shows.
        // Every other row uses the default color and is cut to two lines.
        if (selectedId == filedId) {
            holder.textView.setTextColor(Color.parseColor("#FF6400"));
            holder.textView.setMaxLines(Integer.MAX_VALUE);
        } else {
            holder.textView.setTextColor(Color.parseColor("#333333"));
            holder.textView.setMaxLines(2);
        }
        
        // The listener captures this row's entry and id, so a tap acts on the item bound here. For
        // example, with selectedId 5, a tap on id 5 resets it to -1 and null, while a tap on id 8
        // sets it to 8 and that entry.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                if (selectedId == filedId) {
                    selectedId = -1;
                    selectFiled = null;
                } else {
                    selectedId = filedId;
                    selectFiled = fieldContent;
                }
                
                // Rebinds all rows, so the row that was selected before also loses its highlight.
                notifyDataSetChanged();
                
            }
        });
        
    }
    
    @Override
    public int getItemCount() {
        
        if (CheckUtils.isEmptyList(dataList)) {
            return 0;
        }
        
        return dataList.size();
    }
    
    public void setData(List<MsgFieldContent> dataList, MsgFieldContent defaultSelectSubFiled,
                        RecyclerView recyclerView) {
        this.dataList = dataList;
        // A null default leaves selectedId as it was. A non-null default becomes the selected item.
        if (defaultSelectSubFiled != null) {
            selectedId = defaultSelectSubFiled.getDomainId();
            selectFiled = defaultSelectSubFiled;
        }
        this.notifyDataSetChanged();
    }
    
    /**
     * Returns null until an item is tapped or a default is set, and again after a second tap on the
     * same item.
     */
    public MsgFieldContent getSelectSubFiled() {
        return selectFiled;
    }
    
    public void setSelect(MsgFieldContent msgFieldContent) {
    }
    
    class MyViewHolder extends RecyclerView.ViewHolder {
        
        private final TextView textView;
        
        MyViewHolder(View itemView) {
            super(itemView);
            
            textView = itemView.findViewById(R.id.want_item_step_two_sub_filed_text);
            
        }
    }
}
