package com.ixvatro.commonview.widget.recycler;

/**
 * Which gestures of a SimpleRecyclerView are on: none, refresh only, load more only, or both.
 */
public enum SimpleRecyclerMode {
    DISABLED,
    PULL_FROM_START,
    PULL_FROM_END,
    BOTH
}
