/*
 * Text helpers: byte length in a named charset, and turning the server's span tags into coloured
 * text.
 */
package com.ixvatro.commonsdk.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {
    /**
     * Non-greedy, so each tag pair is matched on its own; DOTALL lets a span run across line
     * breaks.
     */
    private static final Pattern SPAN = Pattern.compile("<span[^>]*>(.*?)</span>", Pattern.DOTALL);

    private StringUtils() {
    }

    public static int getBytesLength(String text, String charset) {
        if (text == null) {
            return 0;
        }
        try {
            // An unknown charset name falls back to the platform default encoding instead of
            // failing; null text gives 0.
            return text.getBytes(charset).length;
        } catch (UnsupportedEncodingException e) {
            return text.getBytes().length;
        }
    }

    /**
     * Text whose {@code <span>} parts (the search hits the server marks) are coloured.
     */
    public static CharSequence highlight(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Null gives an empty builder rather than null.
        if (text == null) {
            return builder;
        }
        Matcher matcher = SPAN.matcher(text);
        int last = 0;
        // Example: "a<span class=x>b</span>c" gives "abc" with only b coloured; the tags are
        // dropped, and text between matches is copied as it is.
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            int start = builder.length();
            builder.append(matcher.group(1));
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#157FFF")), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        return builder.append(text, last, text.length());
    }
}
