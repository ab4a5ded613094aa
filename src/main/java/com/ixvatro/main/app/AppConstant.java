package com.ixvatro.main.app;

public class AppConstant {

    /**
     * Version of the guide pages; raising it shows the guide once more to users who saw an older one.
     */
    public static final int GUIDE_PAGE_VERSION = 1;
}
