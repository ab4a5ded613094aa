/*
 * Sets up the ZXing camera scanner view in each constructor: the finder frame is square, and its
 * border and laser line both use the selected-tab colour.
 */
package com.ixvatro.commonview.widget.zxing;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.ixvatro.commonview.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Camera code scanner with a square finder in the app's colours.
 */
public class ScannerView extends ZXingScannerView {

    public ScannerView(Context context) {
        super(context);
        init();
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int color = ContextCompat.getColor(getContext(), R.color.comv_tab_selected);
        setSquareViewFinder(true);
        setBorderColor(color);
        setLaserColor(color);
    }
}
