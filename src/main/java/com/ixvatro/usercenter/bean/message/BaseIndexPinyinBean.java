package com.ixvatro.usercenter.bean.message;

/**
 * Base of entries indexed by pinyin; getTarget gives the text the index is built from.
 */
public abstract class BaseIndexPinyinBean {
    public abstract String getTarget();
}
