/*
 * Contract for the toolbar base classes: useToolBar decides whether wrapping happens, and
 * initToolbar receives the delegate.
 */
package com.ixvatro.commonview.base;

public interface IToollBar {

    void initToolbar(ToolBarDelegate delegate);

    boolean useToolBar();
}
