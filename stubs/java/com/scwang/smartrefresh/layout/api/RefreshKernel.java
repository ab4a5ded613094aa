// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout 1.1), not on Maven Central:
// moves the header/content/footer offset (the spinner).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    void moveSpinner(int spinner, boolean isDragging);
}
