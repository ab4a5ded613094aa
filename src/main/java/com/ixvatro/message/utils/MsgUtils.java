package com.ixvatro.message.utils;

/**
 * Small text helpers of the message board.
 */
public class MsgUtils {

    /**
     * The phone number with its middle four digits hidden, e.g. "138****5678"; a shorter text is
     * returned as it is, null as "".
     */
    public static String showPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
