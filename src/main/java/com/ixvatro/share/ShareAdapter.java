/*
 * Renders the dialog's grid of share targets. Each map supplies an icon and a label resource id,
 * which are bound into a view holder that inflates item_share. Clicks go through one listener set
 * by the owner, which receives the item's adapter position. ShareDialog relies on that position
 * matching the order of its list.
 */
package com.ixvatro.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * Description: 分享适配器
 */

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {
    /**
     * Each map must hold Integer resource ids under "ItemImage" and "ItemText", because both keys
     * are read and unboxed on every bind.
     */
    private ArrayList<HashMap<String, Object>> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ShareAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share,
                null, false));
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        holder.imgae.setImageResource((int) list.get(position).get("ItemImage"));
        holder.name.setText((int) list.get(position).get("ItemText"));
        // The listener field is read at click time, so a listener set after binding still takes
        // effect. The position passed on is the one captured when the item was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the grid shows no items.
        return list != null ? list.size() : 0;
    }

    /**
     * Keeps the icon and label views so a rebind does not repeat the findViewById lookups.
     */
    class ShareViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgae;
        private TextView name;

        public ShareViewHolder(View itemView) {
            super(itemView);
            imgae = itemView.findViewById(R.id.ItemImage);
            name = itemView.findViewById(R.id.ItemText);
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. Passing null stops
     * click delivery.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * item点击回调
         *
         * @param view     当前view
         * @param position 当前位置
         */
        void onItemClick(View view, int position);
    }
}
