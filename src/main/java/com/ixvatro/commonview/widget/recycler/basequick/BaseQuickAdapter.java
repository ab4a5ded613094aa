/*
 * Maps adapter positions onto an optional header row, the data rows and an optional footer row, or
 * onto an empty row while the data list is empty and empty content is set. Each header or footer
 * row is one LinearLayout holding every added view, so it fills one position. getItemViewType,
 * onBindViewHolder and the click handler shift by getHeaderLayoutCount to turn adapter positions
 * into data indexes. Data edits fall back to notifyDataSetChanged whenever the empty row may
 * appear or vanish. Example: one header, three items and a footer give five rows, with data at
 * positions 1 to 3.
 */
package com.ixvatro.commonview.widget.recycler.basequick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter with an optional header row, footer row and empty row around the data rows.
 * All header views share one row (a vertical LinearLayout), and so do all footer views. The empty
 * row replaces the data rows while the data list is empty and an empty view is set; with
 * setHeaderAndEmpty(true) the header row stays above it. Subclasses give the data rows through
 * getDefItemViewType, onCreateDefViewHolder and onBindDefViewHolder, whose positions are indexes
 * in the data list.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * onCreateViewHolder and onBindViewHolder route rows by these values alone, so
     * getDefItemViewType must return other values, or a data row is built and bound as a header,
     * footer or empty row.
     */
    public static final int HEADER_VIEW = 0x111;
    public static final int FOOTER_VIEW = 0x333;
    public static final int EMPTY_VIEW = 0x555;

    /**
     * Kept by reference; edits made outside the adapter's methods show only after a notify call.
     */
    protected List<T> mData;
    /**
     * Stays 0 with the list-only constructor; subclasses using it override onCreateDefViewHolder,
     * since the default inflates this id.
     */
    protected int mLayoutResId;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private View mEmptyView;
    private int mEmptyLayoutResId;
    /**
     * Only has an effect while the empty row is shown.
     */
    private boolean mHeadAndEmptyEnable;
    private boolean mLoadMoreEnable;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /**
     * position is a data index here, not an adapter position.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /**
     * The default inflates the layout given to the constructor into a plain holder.
     */
    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    protected abstract void onBindDefViewHolder(K holder, T item, int position);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range indexes, including -1, give null instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        addData(mData.size(), data);
    }

    public void addData(int position, T data) {
        // position is a data index from 0 to size, as for List.add; notifyInserted shifts it past
        // the header row.
        mData.add(position, data);
        notifyInserted(position, 1);
    }

    public void addData(Collection<? extends T> data) {
        addData(mData.size(), data);
    }

    public void addData(int position, Collection<? extends T> data) {
        // A null or empty collection changes nothing and sends no notification.
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(position, data);
        notifyInserted(position, data.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        // The last item going away may bring in the empty row, so all rows are refreshed.
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // Example: with a header row, removing data index 2 removes adapter row 3 and rebinds the
        // rows after it, shifting their positions.
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        // Rows after it move up; rebinding them refreshes positions kept by their holders.
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    private void notifyInserted(int position, int count) {
        // Size equal to count means the list held nothing before: adding 3 items to an empty list
        // gives 3 == 3 and a full refresh.
        if (mData.size() == count) {
            // The list was empty, so an empty row may have to go.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position + getHeaderLayoutCount(), count);
        }
    }

    public int addHeaderView(View header) {
        // Created on first use, with the first view's context.
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowLayout(header);
        }
        // A view that still has a parent cannot be added, since addView throws
        // IllegalStateException.
        detach(header);
        mHeaderLayout.addView(header);
        // The first view makes the header row appear and shifts every later position, so all rows
        // refresh; later views only grow the existing LinearLayout.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        // Index of the view inside the header row, not an adapter position.
        return mHeaderLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer);
        }
        detach(footer);
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return mFooterLayout.getChildCount() - 1;
    }

    /**
     * Replaces the first footer view, or adds the view when there is no footer yet.
     */
    public int setFooterView(View footer) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return addFooterView(footer);
        }
        // The row stays, so no notification is sent; the return value is the view's index in the
        // row.
        mFooterLayout.removeViewAt(0);
        detach(footer);
        mFooterLayout.addView(footer, 0);
        return 0;
    }

    public void removeFooterView(View footer) {
        // Ignores views that are not in the footer row.
        if (mFooterLayout == null || footer == null || footer.getParent() != mFooterLayout) {
            return;
        }
        mFooterLayout.removeView(footer);
        // The last footer view leaving removes the row and shifts nothing before it, but the count
        // changes, so all rows refresh.
        if (mFooterLayout.getChildCount() == 0) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderLayoutCount() {
        // Counts rows, not views: 0 or 1.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // The view and the layout id exclude each other; the last one set wins.
        mEmptyLayoutResId = 0;
        // An existing empty row is refilled in place; otherwise onCreateViewHolder fills it when
        // first built.
        if (mEmptyLayout != null) {
            mEmptyLayout.removeAllViews();
            addEmptyContent();
        }
        // Only while the data is empty is the empty row on screen, so only then must the list
        // refresh.
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /**
     * The layout is inflated when the empty row is first created, so it may be set before the
     * adapter is bound.
     */
    public void setEmptyView(int layoutResId) {
        mEmptyLayoutResId = layoutResId;
        mEmptyView = null;
        if (mEmptyLayout != null) {
            mEmptyLayout.removeAllViews();
            addEmptyContent();
        }
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        // The flag changes the rows only while the empty row is shown.
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only records the switch: paging is driven by the refresh layout around the list.
     */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // Rows created before the listener was set get their click handler when rebound.
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public int getEmptyViewCount() {
        // 1 only when empty content is set and the data list is empty.
        return (mEmptyView != null || mEmptyLayoutResId != 0) && mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            // With header views and the flag on, there are two rows: the header, then the empty
            // row.
            return 1 + (mHeadAndEmptyEnable ? getHeaderLayoutCount() : 0);
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            // With the flag, the header sits at 0 and the empty row at 1; without it, every
            // position is the empty row.
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() == 1;
            return header && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        int headers = getHeaderLayoutCount();
        // A row no longer in the list (NO_POSITION, -1) is never taken for a data row.
        if (position < headers || position < 0) {
            return HEADER_VIEW;
        }
        // An index past the data belongs to the footer row.
        int index = position - headers;
        return index < mData.size() ? getDefItemViewType(index) : FOOTER_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder;
        if (viewType == HEADER_VIEW) {
            // Header and footer holders wrap the same shared LinearLayout each time.
            holder = (K) new BaseViewHolder(mHeaderLayout);
        } else if (viewType == FOOTER_VIEW) {
            holder = (K) new BaseViewHolder(mFooterLayout);
        } else if (viewType == EMPTY_VIEW) {
            if (mEmptyLayout == null) {
                // Built the first time it is needed, with the list's context, then filled from the
                // empty view or layout id.
                mEmptyLayout = new FrameLayout(parent.getContext());
                addEmptyContent();
            }
            holder = (K) new BaseViewHolder(mEmptyLayout);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            // Click handling is attached at creation and again on each bind.
            bindClick(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Set again at each bind, since a holder may be bound after this adapter replaced another.
        holder.setAdapter(this);
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        // Subtracts the header row to get the data index passed to the subclass.
        int index = position - getHeaderLayoutCount();
        bindClick(holder);
        onBindDefViewHolder(holder, getItem(index), index);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Records the list even when setAdapter was called directly instead of bindToRecyclerView.
        mRecyclerView = recyclerView;
    }

    private void bindClick(final K holder) {
        // With no listener nothing is attached; a handler attached earlier stays but reads the
        // field at tap time and does nothing once it is null.
        if (mOnItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, so inserts and removes made after binding are
                // reflected; the range check drops taps on header, footer or stale rows.
                int index = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (mOnItemClickListener != null && index >= 0 && index < mData.size()) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, index);
                }
            }
        });
    }

    private void addEmptyContent() {
        View content = mEmptyView;
        // A set view wins over the layout id; the layout is inflated with the row as parent for
        // its params but not attached.
        if (content == null && mEmptyLayoutResId != 0) {
            content = LayoutInflater.from(mEmptyLayout.getContext()).inflate(mEmptyLayoutResId, mEmptyLayout, false);
        }
        if (content == null) {
            return;
        }
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // Content with no params fills the row.
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams rowParams = mEmptyLayout.getLayoutParams();
        if (rowParams instanceof RecyclerView.LayoutParams) {
            // Keeps the list's own params object, which ties the row to its holder.
            rowParams.height = height;
        } else {
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        detach(content);
        // Example: WRAP_CONTENT content makes the row and the content wrap, while a fixed 300 px
        // makes the row 300 px with the content filling it.
        mEmptyLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height == ViewGroup.LayoutParams.WRAP_CONTENT ? height : ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static LinearLayout newRowLayout(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Full list width and the height of its views.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
