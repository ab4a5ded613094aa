/*
 * Inline null check: returns the reference unchanged, or throws NullPointerException carrying the
 * given message.
 */
package com.ixvatro.arms.utils;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
