/*
 * Holds the item list shown by a TagFlowLayout and builds one view per item on request. A null
 * list is replaced by an empty one. setData and notifyDataChanged call the single registered
 * listener, which TagFlowLayout sets to itself and answers by rebuilding every tag view.
 */
package com.ixvatro.commonview.widget.flow_layout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a TagFlowLayout and the view of each. setSelected tells whether an item starts
 * selected.
 */
public abstract class TagAdapter<T> {
    /**
     * Kept by reference, so edits made to the caller's list show only after notifyDataChanged.
     */
    private List<T> data;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataChanged();
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /**
     * Package-private, so only classes in this package can register; a later call replaces the
     * earlier listener.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public boolean setSelected(int position, T t) {
        return false;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
