/*
 * Shows picked images and videos as a grid of LocalMedia cells, followed by an add cell while
 * fewer than selectMax items are held. getItemCount and isShowAddItem both place the add cell at
 * index list.size(), which getItemViewType marks TYPE_CAMERA. Every other cell is bound from the
 * LocalMedia at that index. Picture cells load through Glide, show a video flag, and carry a
 * public toggle that writes back into the item. Add clicks, delete clicks and finished deletions
 * are reported through onPicClickListener.
 */
package com.ixvatro.message.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.message.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    protected OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    /**
     * setList replaces this reference without notifying. deleteImg and the public toggle change
     * the items in place, so a caller holding the same list sees those changes.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private onPicClickListener mOnPicClickListener;
    private boolean showPublic = true;
    /**
     * When false, a delete click is still reported to onDelPicClick, but the item is not removed.
     */
    private Boolean isAllowDeleteImage = true;
    /**
     * When true, the add cell uses the picture add icon instead of the video-style one.
     */
    private boolean onlyShowPic = false;

    public GridImageAdapter(Context context, onPicClickListener mOnPicClickListener,boolean onlyShowPic) {
        mInflater = LayoutInflater.from(context);
        this.mOnPicClickListener = mOnPicClickListener;
        this.onlyShowPic = onlyShowPic;
    }
    public GridImageAdapter(Context context, onPicClickListener mOnPicClickListener) {
        this(context,mOnPicClickListener,false);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setShowPublic(boolean showPublic) {
        this.showPublic = showPublic;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 3 items give 4 cells with the add cell last, and 9 items give 9 cells
        // with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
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
        View view = mInflater.inflate(R.layout.msglib_view_select_picture, parent, false);

        return new ViewHolder(view);
    }

    /**
     * 判断该位置是不是添加图片的 item
     */
    private boolean isShowAddItem(int position) {
        // Only index list.size() qualifies, and that index exists only while getItemCount adds the
        // extra cell.
        return position == list.size();
    }

    /**
     * 绑定数据
     * 设置隐藏 显示
     * 设置点击事件
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        //添加图片的 item，显示继续添加的图标
        int viewType = getItemViewType(position);
        // The add cell forwards clicks to onAddPicClick. It hides the delete, public and video
        // overlays so nothing is left over from a recycled picture cell.
        if (viewType == TYPE_CAMERA) {
            if(onlyShowPic){
                viewHolder.mImg.setImageResource(R.drawable.msglib_ic_select_picture_add);
            }else {
            // Without onlyShowPic, each branch here sets the same video-style add icon, whatever
            // the first item's type.
            if(CheckUtils.isNoEmptyList(list)){
            if(PictureMimeType.isPictureType(list.get(0).getPictureType())==PictureConfig.TYPE_VIDEO) {
                viewHolder.mImg.setImageResource(R.drawable.msglib_ic_select_picture_video_add);
            }else{
                viewHolder.mImg.setImageResource(R.drawable.msglib_ic_select_picture_video_add);
            }
            }else {
                viewHolder.mImg.setImageResource(R.drawable.msglib_ic_select_picture_video_add);
            }
            }
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnPicClickListener.onAddPicClick();
                }
            });
            viewHolder.mImgDelete.setVisibility(View.INVISIBLE);
            viewHolder.mPublic.setVisibility(View.INVISIBLE);
            viewHolder.mVideoFlag.setVisibility(View.INVISIBLE);

        } else {
            //隐藏删除图标
            viewHolder.mImgDelete.setVisibility(View.INVISIBLE);
            if(showPublic){
                viewHolder.mPublic.setVisibility(View.VISIBLE);
            }else{
                viewHolder.mPublic.setVisibility(View.GONE);
            }
            // The position is read at click time rather than captured at bind, because deletions
            // shift the items after it. NO_POSITION means the holder is no longer bound. The
            // caller is told before any removal.
            viewHolder.mImgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getAdapterPosition();
                    //位置有效
                    if (position != RecyclerView.NO_POSITION) {
                        mOnPicClickListener.onDelPicClick(position, list);
                        if (!isAllowDeleteImage) {
                            return;
                        }
                        deleteImg(position);
                    }
                }
            });
            LocalMedia media = list.get(position);
            if (CheckUtils.isEmptyList(list)) {
                return;
            }
            String path = "";
            // A compressed copy, when present, is shown in place of the original path.
            if (media.isCompressed()) {//是否压缩
                path = media.getCompressPath();
            } else {
                path = media.getPath();//拿到数据的路径
            }
            if (media.isCompressed()) {
                // Logs the compressed file size in KB by integer division, so 204800 bytes prints
                // as 200k.
                MLog.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                MLog.i("压缩地址::", media.getCompressPath());
            }
            if(PictureMimeType.isPictureType(media.getPictureType())==PictureConfig.TYPE_VIDEO) {
                viewHolder.mVideoFlag.setVisibility(View.VISIBLE);
            }else{
                viewHolder.mVideoFlag.setVisibility(View.INVISIBLE);
            }
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_pic_1_1)
                    .error(R.drawable.default_pic_1_1)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(viewHolder.mImg);
            // An isPublic of 0 draws the toggle selected, and any other value draws it unselected.
            // A click flips the view and writes 1 or 0 into the same LocalMedia.
            if (media.getIsPublic() == 0) {
                viewHolder.mPublic.setSelected(true);
                viewHolder.mPublic.setBackgroundResource(R.drawable.ic_public_select_y);
            } else {
                viewHolder.mPublic.setSelected(false);
                viewHolder.mPublic.setBackgroundResource(R.drawable.ic_public_select_n_b);
            }
            viewHolder.mPublic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.mPublic.isSelected()) {
                        viewHolder.mPublic.setSelected(false);
                        media.setIsPublic(1);
                        viewHolder.mPublic.setBackgroundResource(R.drawable.ic_public_select_n_b);
                    } else {
                        viewHolder.mPublic.setSelected(true);
                        viewHolder.mPublic.setBackgroundResource(R.drawable.ic_public_select_y);
                        media.setIsPublic(0);
                    }

                    MLog.i(TAG, list.toString());
                }
            });

            //itemView 的点击事件
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }


    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setAllowDeleteImage(Boolean allowDeleteImage) {
        this.isAllowDeleteImage = allowDeleteImage;
    }

    public void deleteImg(int pos) {
        // The range change rebinds the cells after the removed one so their positions match the
        // shorter list. For example, removing index 1 from 4 items rebinds from index 1 over 3
        // cells. onDelPicComplete then receives the list after removal.
        list.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, list.size());
        mOnPicClickListener.onDelPicComplete(list);
    }

    private String TAG = "GridImageAdapter";

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mImgDelete;
        ImageView mPublic;
        ImageView mVideoFlag;
        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            mImgDelete = (ImageView) view.findViewById(R.id.iv_del);
            mPublic = (ImageView) view.findViewById(R.id.public_tv);
            mVideoFlag = (ImageView) view.findViewById(R.id.video_flag);
        }
    }
    //itemView的点击事件
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onPicClickListener {
        void onAddPicClick();

        void onDelPicClick(int position, List<LocalMedia> selectList);

        void onDelPicComplete(List<LocalMedia> selectList);
    }
}
