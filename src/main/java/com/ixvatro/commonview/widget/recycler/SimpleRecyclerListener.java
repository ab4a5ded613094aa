package com.ixvatro.commonview.widget.recycler;

/**
 * Data requests of a SimpleRecyclerView: pull to refresh and load more.
 */
public interface SimpleRecyclerListener {
    void refreshDataFromNet();

    void loadMoreDataFromNet();
}
