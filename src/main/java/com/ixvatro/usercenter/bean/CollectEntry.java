/*
 * Tab entry for a CustomTabEntity tab layout that carries only a title. Both icon getters return
 * 0, which is not a valid Android resource id, so the tab shows no icon.
 */
package com.ixvatro.usercenter.bean;

import com.ixvatro.commonview.widget.tablayout.listener.CustomTabEntity;

/**
 * A tab of the collection screen: a title without icons.
 */
public class CollectEntry implements CustomTabEntity {
    private final String title;

    public CollectEntry(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
