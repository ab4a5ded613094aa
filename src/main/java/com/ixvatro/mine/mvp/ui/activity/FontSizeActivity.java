/*
 * Lets the user pick one of five text-size levels on a seek bar and previews the choice on a
 * sample text view. Dragging only records the raw progress; on release the handler snaps the bar
 * to the nearest of 0, 25, 50, 75 or 100, saves the matching level (1–5) through SettingsManager,
 * notifies the optional listener and resizes the preview. The textSize field holds the current
 * level and is shared by show(), the release handler and setTextSize(). show() must run after the
 * views are found, and initView calls it once the listener is attached.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.mine.R;
import com.ixvatro.mine.manager.SettingsManager;

import java.util.HashMap;

@Route(path = "/mine/font_size")
public class FontSizeActivity extends BaseToolBarActivity {
    private SeekBar textSizeSeek;
    private RelativeLayout textSizeLayout;
    /**
     * Current level, 1 to 5; the release handler compares against it so that only a real level
     * change is saved and reported.
     */
    private int textSize;
    /**
     * Last progress reported by the bar, read when the finger lifts.
     */
    private int textProgress = 0;
    /**
     * Number of equal gaps between the five stops; 100 / 4 gives stops 25 apart.
     */
    private int SEGMENT = 4;
    // Half a segment plus one; used to snap the seek bar to the nearest step
    private int DISTANCE = ((100 / SEGMENT) / 2) + 1;
    private boolean isClicked = false;
    private TextView textSizeExample;
    /**
     * Optional; may stay null, and every call site checks it first.
     */
    private ChangeFontSizeListner listner;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fontsize_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        textSizeLayout = findViewById(R.id.mine_bottom_text_size_layout);
        textSizeExample = findViewById(R.id.fontsize_example_text);
        textSizeSeek = findViewById(R.id.mine_news_details_more_font_seek);
        // Progress is only recorded while dragging, so the level is decided once per drag, on
        // release, rather than on every tick.
        textSizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // DISTANCE is 13, so the release bands are: 0–12 gives level 1, 13–37 gives level
                // 2, 38–62 gives level 3, 63–87 gives level 4, and 88–104 gives level 5.
                if (textProgress < DISTANCE) {
                    isClicked = true;
                    // This programmatic setProgress fires onProgressChanged again with fromUser
                    // false, which keeps textProgress equal to the snapped stop.
                    seekBar.setProgress(0);
                    // Releasing inside the current level's band only re-snaps the bar; for
                    // example, with level 3 stored, a release at 55 snaps to 50 and nothing is
                    // saved or reported.
                    if (textSize != 1) {
                        textSize = 1;
                        SettingsManager.setHtmlFontSize(FontSizeActivity.this, textSize);
                        if (listner != null) {
                            listner.onSizeChanged(textSize);
                        }
                        setExampleTextSize(textSize);
                    }


                } else if (textProgress >= DISTANCE && textProgress < DISTANCE + 25) {
                    isClicked = true;
                    seekBar.setProgress(25);
                    if (textSize != 2) {
                        textSize = 2;
                        SettingsManager.setHtmlFontSize(FontSizeActivity.this, textSize);
                        if (listner != null) {
                            listner.onSizeChanged(textSize);
                        }
                        setExampleTextSize(textSize);
                    }
                } else if (textProgress >= DISTANCE + 25 && textProgress < DISTANCE + 50) {
                    isClicked = true;
                    seekBar.setProgress(50);
                    if (textSize != 3) {
                        textSize = 3;
                        SettingsManager.setHtmlFontSize(FontSizeActivity.this, textSize);
                        if (listner != null) {
                            listner.onSizeChanged(textSize);
                        }
                        setExampleTextSize(textSize);
                    }
                } else if (textProgress >= DISTANCE + 50 && textProgress < DISTANCE + 75) {
                    isClicked = true;
                    seekBar.setProgress(75);
                    if (textSize != 4) {
                        textSize = 4;
                        SettingsManager.setHtmlFontSize(FontSizeActivity.this, textSize);
                        if (listner != null) {
                            listner.onSizeChanged(textSize);
                        }
                        setExampleTextSize(textSize);
                    }
                } else if (textProgress >= DISTANCE + 75 && textProgress <= DISTANCE * 8) {
                    isClicked = true;
                    seekBar.setProgress(100);
                    if (textSize != 5) {
                        textSize = 5;
                        SettingsManager.setHtmlFontSize(FontSizeActivity.this, textSize);
                        if (listner != null) {
                            listner.onSizeChanged(textSize);
                        }
                        setExampleTextSize(textSize);
                    }
                }
            }
        });
        show();
    }

    /**
     * Maps the stored level n to progress 25 × (n − 1), so level 4 gives 75. A level outside 1–5
     * leaves the bar where the layout put it. These setProgress calls reach only
     * onProgressChanged, not the release handler, so nothing is saved again here.
     */
    public void show() {
        textSize = SettingsManager.getHtmlFontSize(this);
        switch (textSize) {
            case 1:
                textSizeSeek.setProgress(0);
                break;
            case 2:
                textSizeSeek.setProgress(25);
                break;
            case 3:
                textSizeSeek.setProgress(50);
                break;
            case 4:
                textSizeSeek.setProgress(75);
                break;
            case 5:
                textSizeSeek.setProgress(100);
                break;
        }
        textSizeLayout.setVisibility(View.VISIBLE);

        setExampleTextSize(textSize);
    }

    /**
     * The size follows 12 + 2 × (n − 1) sp, so level 1 gives 12 sp and level 5 gives 20 sp. Any
     * level other than 1–5 leaves the current size unchanged.
     */
    private void setExampleTextSize(int textSize) {
        // Zero means no level is known yet, so the stored level is used instead.
        if (textSize == 0) {
            textSize = SettingsManager.getHtmlFontSize(this);
        }
        switch (textSize) {
            case 1:
                textSizeExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case 2:
                textSizeExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 3:
                textSizeExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 4:
                textSizeExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 5:
                textSizeExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
        }

    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void setListner(ChangeFontSizeListner listner) {
        this.listner = listner;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Only changes the field: the bar, the preview and the stored setting stay as they are. show()
     * overwrites it with the stored level, and the next release compares against whatever value it
     * holds.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }

    private void setHtmlFontSize(int fontSize) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("size", fontSize);


    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Called with the new level, 1 to 5, after it has been saved.
     */
    public interface ChangeFontSizeListner {
        void onSizeChanged(int textSize);
    }

}
