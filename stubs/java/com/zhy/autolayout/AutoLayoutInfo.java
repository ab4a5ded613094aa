// Stand-in for AutoLayout (com.zhy:autolayout), which no registry serves: the sizes a view was
// designed with, in px of the design screen, and their scaling to this screen.
package com.zhy.autolayout;

import android.view.View;
import android.view.ViewGroup;

public class AutoLayoutInfo {
    private final int designWidthPx;
    private final int designHeightPx;
    private final float scale;

    public AutoLayoutInfo(int designWidthPx, int designHeightPx, float scale) {
        this.designWidthPx = designWidthPx;
        this.designHeightPx = designHeightPx;
        this.scale = scale;
    }

    /**
     * Sets the view's width and height (those given in px) scaled to this screen.
     */
    public void fillAttrs(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (designWidthPx > 0) {
            params.width = Math.round(designWidthPx * scale);
        }
        if (designHeightPx > 0) {
            params.height = Math.round(designHeightPx * scale);
        }
    }
}
