/*
 * Reads and writes single boolean flags in named private preference files, and a missing key reads
 * as false.
 */
package com.mirorix.utils;

import android.content.Context;

public final class SharedPreferenceUtils {

    public static boolean getBoolean(Context context, String prefs, String key) {
        return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String prefs, String key, boolean value) {
        // commit writes synchronously before returning.
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
