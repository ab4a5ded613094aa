package com.ixvatro.arms.retrofiturlmanager.parser;

import okhttp3.HttpUrl;

/**
 * Builds the URL a request is sent to from the domain it should go to and the URL it was made with.
 */
public interface UrlParser {

    HttpUrl parseUrl(HttpUrl domain, HttpUrl url);
}
