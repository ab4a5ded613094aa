/*
 * Redirects requests by replacing every BUSINESS_API occurrence in the URL string with the given
 * domain, then reparsing; URLs without it pass through unchanged.
 */
package com.ixvatro.commonbusiness.core;

import com.ixvatro.arms.retrofiturlmanager.parser.UrlParser;
import com.ixvatro.commonbusiness.common.Host;

import okhttp3.HttpUrl;

public class CustomUrlParser implements UrlParser {


    @Override
    public HttpUrl parseUrl(HttpUrl domain, HttpUrl url) {
        String urlPath = url.toString();
        urlPath = urlPath.replace(Host.BUSINESS_API, domain.toString());
        return HttpUrl.parse(urlPath);
    }
}
