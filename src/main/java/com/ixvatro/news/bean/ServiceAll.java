/*
 * Groups four service lists (banner, quick, convenient and integrated), each wrapped in a
 * ServieList. Any of them can be null if absent, and callers reach the items through getServeList.
 */
package com.ixvatro.news.bean;

public class ServiceAll {

    private ServieList bannerServe;
    private ServieList quickServe;
    private ServieList convenientServe;
    private ServieList integratedServe;

    public ServieList getBannerServe() {
        return bannerServe;
    }

    public ServieList getQuickServe() {
        return quickServe;
    }

    public ServieList getConvenientServe() {
        return convenientServe;
    }

    public ServieList getIntegratedServe() {
        return integratedServe;
    }

}
