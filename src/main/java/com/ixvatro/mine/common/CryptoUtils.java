/*
 * Encrypts and decrypts strings with AES/ECB/PKCS5Padding under one fixed key and carries the
 * ciphertext as single-line Base64. getKeyVal builds a request signature: it sorts the parameters
 * by key, joins them after a millisecond timestamp, encrypts the result, and returns it with the
 * timestamp.
 */
package com.ixvatro.mine.common;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final Gson gson = new Gson();

    public static String encrypt(String sSrc) throws Exception {
        // The key bytes use the platform default charset; AES accepts only 16, 24 or 32 bytes,
        // otherwise init throws.
        byte[] raw = KEY.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * This reverses encrypt: Base64-decode, decrypt, then read as UTF-8. A wrong key or malformed
     * input throws.
     */
    public static String deCode(String src) throws Exception {
        byte[] raw = KEY.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] result = cipher.doFinal(Base64.decode(src, Base64.NO_WRAP));
        return new String(result, StandardCharsets.UTF_8);
    }


    public static Map<String, String> getKeyVal(Map<String, Object> params) throws Exception {
        // Key order makes the signed string independent of the input map's order; a null key would
        // throw here.
        Map<String, Object> treeMap = new TreeMap<>(params);
        StringBuilder stringBuilder = new StringBuilder();
        long timestamp = System.currentTimeMillis();

        Set<Map.Entry<String, Object>> set = treeMap.entrySet();
        for (Map.Entry<String, Object> entry : set) {
            Object value = entry.getValue();
            // For example, {b=[1,2], a=x} becomes "ax" + "b[1,2]". Other values use their string
            // form, so null appends "null".
            if (value instanceof Map || value instanceof Iterable) {
                //如果是map或list 使用json数据
                stringBuilder.append(entry.getKey()).append(gson.toJson(value));
            } else {
                stringBuilder.append(entry.getKey()).append(value);
            }
        }

        // With timestamp 123, the string that gets encrypted is "123axb[1,2]".
        String sign = encrypt(timestamp + stringBuilder.toString());
        // Only sign and timestamp come back; the caller sends them alongside the original
        // parameters.
        Map<String, String> map = new TreeMap<>();
        map.put("sign", sign);
        map.put("timestamp", String.valueOf(timestamp));
        return map;
    }
}
