/*
 * Builds a row of equal-width tabs from a list of entities, each tab a vertical pair of an icon
 * and a title. setTabData rebuilds every child view and wires its click handler. Both the tap
 * handler and setCurrentTab end in updateTabSelection, which restyles all children from
 * currentTab. The tabs list and the child views match index for index, so updateTabSelection needs
 * setTabData to have built exactly one child per entry.
 */
package com.ixvatro.commonview.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvatro.commonview.R;
import com.ixvatro.commonview.widget.tablayout.listener.CustomTabEntity;
import com.ixvatro.commonview.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Row of equal-width tabs, each an icon over a title. The current tab shows its selected icon and
 * the selected colour. A tap selects the tab and tells the listener; setCurrentTab changes the
 * selection without telling it.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * Copy of the entities last passed to setTabData; entry i describes child view i.
     */
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    /**
     * Index of the selected tab, starting at 0; setCurrentTab only accepts in-range values and
     * setTabData resets it to 0 when the new list is too short.
     */
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // The entities are copied, so later changes to the caller's list do not reach the tabs; a
        // null list leaves the row empty.
        tabs.clear();
        if (tabEntities != null) {
            tabs.addAll(tabEntities);
        }
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabs.size(); i++) {
            // Captured per iteration so each click handler reports its own index.
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            // The icon is 24 dp square; at density 2.0 that is 48 px.
            tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the current tab only reports a reselect; any other tap restyles
                    // first and then reports, so the listener already sees the new current tab.
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The old selection survives a rebuild if it still exists; for example current 3 with a
        // new list of 2 tabs falls back to 0.
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // Out-of-range indexes are ignored without error, which includes every index while no tabs
        // are set.
        if (currentTab < 0 || currentTab >= tabs.size()) {
            return;
        }
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getTabCount() {
        return tabs.size();
    }

    private void updateTabSelection() {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.comv_tab_selected);
        int unselectedColor = ContextCompat.getColor(getContext(), R.color.comv_tab_unselected);
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabs.get(i);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // An icon id of 0 hides the image view, so a tab can be title only; the old image is
            // then left in place.
            icon.setVisibility(iconRes == 0 ? GONE : VISIBLE);
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
            }
            title.setTextColor(selected ? selectedColor : unselectedColor);
            // Marks the tab selected so state-list drawables on it can react.
            tab.setSelected(selected);
        }
    }
}
