// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout 1.1), not on Maven Central:
// the wrapped content view.
package com.scwang.smartrefresh.layout.api;

import android.animation.ValueAnimator;
import android.view.View;

public interface RefreshContent {
    View getView();

    ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int spinner);
}
