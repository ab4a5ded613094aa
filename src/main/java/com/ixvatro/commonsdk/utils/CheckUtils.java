/*
 * Null-tolerant checks for empty strings and lists, and for the mobile number format.
 */
package com.ixvatro.commonsdk.utils;

import java.util.List;
import java.util.regex.Pattern;

public final class CheckUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private CheckUtils() {
    }

    public static boolean isEmptyStr(String str) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNoEmptyStr(String str) {
        return !isEmptyStr(str);
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNoEmptyList(List<?> list) {
        return !isEmptyList(list);
    }

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String str) {
        // matches() needs the whole string to fit the pattern, so surrounding spaces or a country
        // prefix fail; null gives false.
        return str != null && PHONE.matcher(str).matches();
    }
}
