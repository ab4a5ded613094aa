/*
 * Shows picked image paths as a grid of thumbnails, followed by one add cell while fewer than
 * selectMax paths are held. getItemCount and isShowAddItem together make the cell at index
 * list.size() the add cell. onBindViewHolder then either wires that cell to the add-picture
 * callback, or decodes the path into a bitmap and wires the delete and item clicks. The path list
 * is shared state: delete clicks remove from it in place and addList appends to it. Both view
 * types inflate the same layout and differ only in what is bound.
 */
package com.ixvatro.mine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.mine.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType: TYPE_CAMERA marks the add cell and TYPE_PICTURE
     * marks a path cell.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;



    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;
    /**
     * Starts empty, so addList works before setList is ever called.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Cap on held paths; once list.size() reaches it, the add cell is dropped. With the default of
     * 2, one path gives 2 cells (path plus add) and two paths also give 2 cells (no add).
     */
    private int selectMax = 2;
    private Context context;

    /**
     * Sends no change notification, so the new cap shows only after the next refresh.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context,  onAddPicClickListener mOnAddPicClickListener) {

        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;

    }

    /**
     * Keeps the caller's list itself rather than a copy, so delete clicks and addList change that
     * same list; no refresh is triggered here.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Null input is ignored; paths are appended to whatever list is currently held.
     */
    public void addList(List<String> list) {
        if(null != list) {
            this.list.addAll(list);
        }
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // 未选满时多出一个添加按钮
        if (list != null) {
            // Example with selectMax 2: one path gives 1 < 2, so the count is 2 with the add cell;
            // two paths give 2, so the count stays 2.
            return list.size() < selectMax ? list.size() + 1 : list.size();
        } else {
            // With no list, only the add cell is counted.
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_addimg, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 判断当前item位置是否为添加按钮
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        // The add cell sits just past the last path, e.g. position 1 when one path is held. When
        // the list is full no position equals the size, so every cell is a picture.
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // The add cell gets the add icon and a delete control set to INVISIBLE, which keeps its
        // layout space while hiding it.
        if (type == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.btn_questions_add);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            holder.ll_del.setVisibility(View.INVISIBLE);

        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            //点击删除当前选中的图片
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time,
                    // because earlier removals shift cells; NO_POSITION means the holder has no
                    // current position, and the click is skipped.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Marks the cells from index onward as changed, so they rebind with their
                        // shifted paths.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });

            String path = list.get(position);

            // Decodes the whole file; a path that cannot be decoded gives null, and the image is
            // left empty.
            Bitmap imageResource = BitmapFactory.decodeFile(path);

            //显示图片
            holder.mImg.setImageBitmap(imageResource);

            // Wired only when a listener was set before binding; the click reports the holder's
            // current position, not the bound one.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * mImg shows the thumbnail or the add icon; ll_del is the tappable delete control.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        View ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }


}
