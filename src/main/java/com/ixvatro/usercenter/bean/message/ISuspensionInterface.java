/*
 * Declares two queries: whether an item shows its suspension, and the tag it shows.
 */
package com.ixvatro.usercenter.bean.message;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
