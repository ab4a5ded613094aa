// Stand-in for com.lxj.easyadapter.ViewHolder (easyadapter, not served).
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        // Searches each call; easyadapter caches found views.
        return itemView.findViewById(id);
    }
}
