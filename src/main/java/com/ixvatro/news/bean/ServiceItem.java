package com.ixvatro.news.bean;

import java.io.Serializable;

/**
 * One service entry of a service list; the carousel shows its icon.
 */
public class ServiceItem implements Serializable {
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }
}
