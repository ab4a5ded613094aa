package com.ixvatro.usercenter.bean;

/**
 * Body of dealHelp: the help article the user withdraws from.
 */
public class HelpBean {
    private final String articleId;

    public HelpBean(String articleId) {
        this.articleId = articleId;
    }
}
