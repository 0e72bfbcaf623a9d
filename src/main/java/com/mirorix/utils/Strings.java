/*
 * Treats null and the empty string alike as empty, while whitespace still counts as content.
 */
package com.mirorix.utils;

public final class Strings {

    public static boolean isStringEmptyOrNull(String s) {
        return s == null || s.isEmpty();
    }
}
