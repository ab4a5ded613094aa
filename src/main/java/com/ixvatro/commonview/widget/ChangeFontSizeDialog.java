/*
 * Shows five font-size buttons in a full-width sheet pinned to the bottom of the screen, plus a
 * cancel button. A tap saves the size through the router's "setHtmlFontSize" call, moves the
 * highlight and notifies the optional listener, but leaves the sheet open. Each show reads the
 * stored size back through "getHtmlFontSize" and highlights the matching button.
 */
package com.ixvatro.commonview.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvatro.commonview.R;
import com.ixvatro.commonview.app.Constant;
import com.ixvatro.router.RouterDataManager;

import java.util.HashMap;

/**
 * Bottom sheet with five text sizes for article pages (1 smallest, 3 standard, 5 largest). The
 * size in use is read from and saved to the mine module's settings; a pick also goes to the
 * listener.
 */
public class ChangeFontSizeDialog extends Dialog {
    /**
     * Order matters: the button at index i stands for size i + 1, both when a click saves it and
     * when select highlights it.
     */
    private static final int[] SIZE_IDS = {R.id.comv_font_size_1, R.id.comv_font_size_2,
            R.id.comv_font_size_3, R.id.comv_font_size_4, R.id.comv_font_size_5};

    /**
     * Optional; when null, a pick is still saved and highlighted.
     */
    private ChangeFontSizeListner listner;

    public ChangeFontSizeDialog(Context context) {
        super(context, R.style.comv_bottom_dialog);
    }

    public void setListner(ChangeFontSizeListner listner) {
        this.listner = listner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comv_dialog_font_size);
        for (int i = 0; i < SIZE_IDS.length; i++) {
            // A per-iteration copy for the anonymous listener to capture, so index 2 saves size 3
            // rather than the loop's final value.
            final int size = i + 1;
            findViewById(SIZE_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("size", size);
                    RouterDataManager.doMineMethod(getContext(), "setHtmlFontSize", params);
                    // The highlight moves at once so the new size shows while the sheet stays
                    // open; only cancel dismisses it.
                    select(size);
                    if (listner != null) {
                        listner.onSizeChanged(size);
                    }
                }
            });
        }
        findViewById(R.id.comv_font_size_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The window must already exist here, so width and gravity are set after setContentView.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        // super.show() must come first: the first show runs onCreate, and select looks up buttons
        // that exist only after that.
        super.show();
        Object size = RouterDataManager.doMineMethod(getContext(), "getHtmlFontSize", null);
        // Anything but an Integer, null included, falls back to the middle size.
        select(size instanceof Integer ? (Integer) size : Constant.FONT_SIZE_MIDDLE);
    }

    private void select(int size) {
        for (int i = 0; i < SIZE_IDS.length; i++) {
            TextView view = findViewById(SIZE_IDS[i]);
            // Exactly one button is selected for a size from 1 to 5; a size outside that range
            // leaves none selected.
            view.setSelected(i + 1 == size);
        }
    }

    public interface ChangeFontSizeListner {
        void onSizeChanged(int size);
    }
}
