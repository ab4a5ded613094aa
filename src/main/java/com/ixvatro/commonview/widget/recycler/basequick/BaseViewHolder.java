package com.ixvatro.commonview.widget.recycler.basequick;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a BaseQuickAdapter. The adapter sets itself on the holder before binding.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }
}
