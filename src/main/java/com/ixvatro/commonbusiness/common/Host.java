/*
 * Backend root URLs. All five hold the same string, so swapping BUSINESS_API in CustomUrlParser
 * also swaps the others.
 */
package com.ixvatro.commonbusiness.common;

public class Host {

    public static final String IMAGE_SERVER = "https://api.newsapp.example/";
    public static final String BUSINESS_API = "https://api.newsapp.example/";
    public static final String SHARE_H5_API = "https://api.newsapp.example/";
    public static final String MESSAGE_API = "https://api.newsapp.example/";
    public static final String GOV_API = "https://api.newsapp.example/";
}
