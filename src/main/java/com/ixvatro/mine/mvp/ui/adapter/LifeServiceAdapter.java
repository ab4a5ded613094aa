/*
 * Binds life-service entries, each an image and a title, into a list, and opens the entry's link
 * page when a row is tapped. setDataList swaps the backing list without notifying, and
 * getItemCount treats a null list as empty.
 */
package com.ixvatro.mine.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.mine.R;
import com.ixvatro.mine.bean.LifeServiceFocusData;
import com.ixvatro.router.RouterHelper;

import java.util.List;

public class LifeServiceAdapter extends RecyclerView.Adapter<LifeServiceAdapter.LifeServiceVH> {

    private List<LifeServiceFocusData> dataList;
    private Context mContext;

    public LifeServiceAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list and sends no change notification, so the caller must refresh the
     * view.
     */
    public void setDataList(List<LifeServiceFocusData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public LifeServiceVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LifeServiceVH(LayoutInflater.from(mContext).inflate(R.layout.item_lifeservice, parent, false));
    }

    @Override
    public void onBindViewHolder(LifeServiceVH holder, int position) {
        final LifeServiceFocusData data = dataList.get(position);
        // Loads the entry's image URL into the row, with pic_default passed as the fallback
        // drawable.
        ImageUtils.loadImage(mContext, holder.mImg, data.getImageUrl(), R.drawable.pic_default, false);
        holder.mTitle.setText(data.getTitle());
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The link route receives the URL and title, with showMore set to false.
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getLink());
                bundle.putString("title", data.getTitle());
                bundle.putBoolean("showMore", false);
                RouterHelper.open(mContext, "/detail/link", bundle);
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    class LifeServiceVH extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView mTitle;

        public LifeServiceVH( View view) {
            super(view);
            mImg = view.findViewById(R.id.img);
            mTitle = view.findViewById(R.id.title);
        }
    }
}
