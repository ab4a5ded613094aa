/*
 * Holds one keyword title, exposed read-only through its getter.
 */
package com.ixvatro.news.bean;

public class KeyWord {
    private String title;

    public String getTitle() {
        return title;
    }
}
