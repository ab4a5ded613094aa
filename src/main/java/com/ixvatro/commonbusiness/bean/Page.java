package com.ixvatro.commonbusiness.bean;

import java.io.Serializable;

/**
 * Paging of a list answer: the cursor of the next page, empty on the last one.
 */
public class Page implements Serializable {
    private String next;

    public String getNext() {
        return next;
    }
}
