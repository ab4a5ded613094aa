package com.ixvatro.arms.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {

    private MD5Util() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of the text.
     */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signature of a request: the MD5 of its parts joined in the order given.
     */
    public static String getSignatureMD5(String url, String param, String secret, String token) {
        return getMD5(url + param + secret + token);
    }

    public static String getSignatureMD5(String url, String secret, String token) {
        return getMD5(url + secret + token);
    }
}
