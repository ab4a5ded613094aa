// Stand-in for com.lxj.xpopup.core.CenterPopupView (XPopup 2.x, not served): a popup in the
// middle of the screen, which the dialog of BasePopupView already is.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
