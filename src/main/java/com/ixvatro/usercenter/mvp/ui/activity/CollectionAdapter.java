/*
 * Binds saved-article items to swipeable rows. Tapping a row opens its detail page through
 * DispatchContentHelper with a Bundle of the item's fields. Deletion comes either from a
 * long-press confirmation dialog or from the delete button revealed by swiping. Either way the
 * manuscript id goes into hashSet and the bound position goes to OnDeleteListener; the adapter
 * does not remove the item from its data itself. The static mOpenedSilList is shared by every
 * holder, so starting to open one row first closes all rows recorded as open.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.ixvatro.commonbusiness.dispatch.DispatchContentHelper;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.DeleteDialog;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder;
import com.ixvatro.message.bean.MyCollectItem;
import com.ixvatro.usercenter.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<MyCollectItem, CollectionAdapter.BaseCollectionViewHolder> {
    // 存储所有打开Item的滑动布局,即当前打开Item的滑动布局
    static List<SwipeLayout> mOpenedSilList = new ArrayList<>();
    private Context mContext;

    /**
     * Holds the bound position of the most recently tapped row; it is -1 until a tap.
     */
    private int clickIndex = -1;
    private OnDeleteListener onDeleteListener;
    /**
     * Ids of deleted items; being a set, deleting the same item twice stores it once.
     */
    private HashSet<String> hashSet;

    public CollectionAdapter(Context context, List<MyCollectItem> data) {
        super(data);
        this.mContext = context;
        hashSet = new HashSet<>();
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every row uses the same view type, 0.
        return 0;
    }

    @Override
    protected BaseCollectionViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row get the parent's layout
        // params; RecyclerView attaches it later.
        return new BaseCollectionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.collection_item, parent, false));
    }

    @Override
    protected void onBindDefViewHolder(BaseCollectionViewHolder helper, MyCollectItem item, int position) {
        helper.setView(mContext, item, position);
    }

    public void onResume() {
    }

    /**
     * The id is recorded before the listener runs, so a listener that reads getHashSet already
     * sees it. The position is the one captured at bind time.
     */
    private void deleteCollectionItem(String manuscriptId, int adjPosition) {
        hashSet.add(manuscriptId);
        if (null != onDeleteListener) {
            onDeleteListener.onDelete(adjPosition);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int pos);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Returns the adapter's own set, so callers see later deletions through it.
     */
    public HashSet<String> getHashSet() {
        return hashSet;
    }

    /**
     * Only forces a full rebind of every visible row.
     */
    public void setEdit() {
        notifyDataSetChanged();
    }

    class BaseCollectionViewHolder extends BaseViewHolder {
        FrameLayout pic;
        ImageView img;
        TextView tvTitle;
        TextView tvDate;
        ImageView ivMedia;
        View mItemView;

        SwipeLayout swipeLayout;
        TextView deleteView;

        public BaseCollectionViewHolder(View view) {
            super(view);
            pic = (FrameLayout) view.findViewById(R.id.fl_container);
            img = view.findViewById(R.id.img);
            tvTitle = (TextView) view.findViewById(R.id.title);
            tvDate = (TextView) view.findViewById(R.id.date);
            ivMedia = view.findViewById(R.id.iv_media);
            mItemView = view.findViewById(R.id.collectLayout);
            swipeLayout = (SwipeLayout) view.findViewById(com.ixvatro.message.R.id.collection_item_layout);
            deleteView = (TextView) view.findViewById(com.ixvatro.message.R.id.collection_item_delete);
            // LayDown keeps the bottom wrapper fixed while the surface slides away over it.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);//显示模式
            // The delete wrapper is the drag target for the left edge.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, view.findViewById(R.id.collection_item_bottom_wrapper));
            // Swiping stays off until setView enables it when the row is first bound.
            swipeLayout.setSwipeEnabled(false);
            // A row leaves the shared list while its view is off the window and rejoins if still open.
            swipeLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open && !mOpenedSilList.contains(swipeLayout)) {
                        mOpenedSilList.add(swipeLayout);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    mOpenedSilList.remove(swipeLayout);
                }
            });
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    // Closes and forgets every row already recorded as open. onOpen then records
                    // this layout as the only open one.
                    BaseCollectionViewHolder.this.closeOpenedSwipeItemLayoutWithAnim();
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    // An open layout is added each time it opens; onStartOpen has already emptied
                    // the list.
                    mOpenedSilList.add(layout);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    mOpenedSilList.remove(layout);
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }
            });
        }

        /**
         * Requests a close for each recorded layout, then empties the list itself rather than
         * waiting for the onClose callbacks.
         */
        public void closeOpenedSwipeItemLayoutWithAnim() {
            for (SwipeLayout sil : mOpenedSilList) {
                sil.close();
            }
            mOpenedSilList.clear();
        }

        public void setView(Context context, MyCollectItem item, int adjPosition) {

            swipeLayout.setSwipeEnabled(true);
            // These listeners are recreated on every bind and capture this item and position,
            // replacing those left by the recycled row's previous item.
            mItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // The context is cast to Activity, so the adapter needs an Activity context;
                    // any other context throws ClassCastException here.
                    DeleteDialog.show((Activity) context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteCollectionItem(item.getManuscriptId(), adjPosition);
                        }
                    });
                    // Returning true consumes the long press so the row's click handler does not
                    // also fire.
                    return true;
                }
            });
            // NoDoubleClickListener filters rapid repeat taps so one swipe-delete does not report
            // twice.
            deleteView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    deleteCollectionItem(item.getManuscriptId(), adjPosition);
                }
            });
            final String title = item.getArticleName();
            String imgUrl = "";
            // The picture frame shows only for a non-empty URL. Both branches allow the title from
            // 1 up to 999 lines, which is effectively unlimited.
            if (CheckUtils.isNoEmptyStr(item.getImgUrl())) {
                pic.setVisibility(View.VISIBLE);
                imgUrl = item.getImgUrl();
                tvTitle.setMinLines(1);
                tvTitle.setMaxLines(999);
            } else {
                pic.setVisibility(View.GONE);
                tvTitle.setMinLines(1);
                tvTitle.setMaxLines(999);
            }
            // This still runs with an empty URL, leaving the pic_default placeholder on a hidden
            // frame.
            ImageUtils.loadImage(context, img, imgUrl,
                    R.drawable.pic_default, false);

            String month = "";
            // A date that fails to parse leaves the date text empty instead of aborting the bind.
            try {
                month = TimeUtils.getNewsTime(item.getCreateDate());
            } catch (Exception E) {
                E.printStackTrace();
            }
            FrameLayout.LayoutParams pp = (FrameLayout.LayoutParams) ivMedia.getLayoutParams();
            // The media indicator is hidden on every row.
            ivMedia.setVisibility(View.GONE);
            mItemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    clickIndex = adjPosition;
                    String articlePath = item.getFullArticlePath();
                    String imagePath = item.getFullImagePath();
                    // The detail screen receives the manuscript id, the article URL, the share
                    // image path and the title under these keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("manuscriptId", item.getManuscriptId());
                    bundle.putString("url", articlePath);
                    bundle.putString("shareImage", imagePath);
                    bundle.putString("articleName", item.getArticleName());
                    DispatchContentHelper.openDetailRec(context, bundle, null);
                }
            });
            tvDate.setText(month);
            // Passing false sets the title as plain text, with no HTML parsing.
            setTagAndTitle(mContext, tvTitle, title, false);
        }
    }

    /**
     * Shows the tag view only for a non-null, non-empty tag; otherwise it is removed from layout
     * with GONE.
     */
    public static void addTagView(TextView tagView, String tag) {
        if (!TextUtils.isEmpty(tag)) {
            tagView.setText(tag);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    /**
     * With isNormalViews true, the content is parsed as HTML markup; otherwise it is shown
     * literally.
     */
    public static void setTagAndTitle(Context context, TextView title, String content, boolean isNormalViews) {
        if (isNormalViews) {
            title.setText(Html.fromHtml(content));
        } else {
            title.setText(content);
        }
    }

    private static SpannableString getSpan(String content, int spanWidth, boolean htmlTrans) {
        // With htmlTrans true, the content is parsed as HTML before the span is built.
        SpannableString ts = new SpannableString(htmlTrans ? Html.fromHtml(content) : content);
        // 首行缩进 spanWidth,其余行不缩进
        LeadingMarginSpan span = new LeadingMarginSpan.Standard(spanWidth, 0);
        // Spanning 0 to length with EXCLUSIVE_INCLUSIVE means text appended at the end inherits
        // the indent.
        ts.setSpan(span, 0, ts.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ts;
    }
}
