/*
 * Shared keys and type codes used to pass search parameters between screens of the news module and
 * to pick which kind of content to search.
 */
package com.ixvatro.news.app;

import com.ixvatro.arms.base.BaseApplication;

public class NewsConstans {
    public static final String KEY_SEARCH_WORD = "search_word";

    public static final String KEY_SEARCH_TYPE = "key_search_type";
    public static final String VALUE_SEARCH_TYPE_TEXT = "value_search_type_text";

    //要查找什么类型的数据
    public static final String KEY_SEARCH_NEWS_CONTENT="search_news_content";
    public static final int TYPE_SEARCH_CONTENT_NEWS=1;
    public static final int TYPE_SEARCH_CONTENT_PUBLIC_ARTICLE=3;
    public static final String PROJECT_CODE = "code_hljxw";

    /**
     * Built from the application package name when this class first loads, so BaseApplication's
     * context must exist before any constant here is read.
     */
    public static final String DETAIL_INTENT_ACTION= BaseApplication.getContext().getPackageName()+".articledetail.action";



}
