/*
 * Holds the article detail intent action, built from the app package name when the class loads.
 */
package com.ixvatro.detail.app;

import com.ixvatro.arms.base.BaseApplication;

public class DetailConstans {
    /*文章详情action*/
    public static final String  DETAIL_INTENT_ACTION = BaseApplication.getContext().getPackageName() + ".articledetail.action";
}
