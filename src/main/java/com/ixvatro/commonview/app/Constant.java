package com.ixvatro.commonview.app;

/**
 * <pre>
 *     desc   : 常量类
 * </pre>
 */
public class Constant {

    /**
     * These are identifiers, not an ordering: BIG is 2 while MIDDLE is 3, so compare by name,
     * never by size.
     */
    public static final int FONT_SIZE_SMALL=1;  //字体大小-小
    public static final int FONT_SIZE_BIG=2;  //字体大小-大
    public static final int FONT_SIZE_MIDDLE=3;  //字体大小-中
    public static final int FONT_SIZE_LARGE=4;  //字体大小-大
    public static final int FONT_SIZE_HUGE=5;  //字体大小-超大

}
