// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout 1.1), not on Maven Central:
// the layout as handed to listeners, headers and footers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
