/*
 * Filters Android log calls by one shared minimum level. Each method logs only when the set level
 * is at or below its own, so with Log.WARN only w and e print.
 */
package com.mirorix.utils;

import android.util.Log;

public final class Logger {
    /**
     * volatile, so a level set on one thread is seen when logging on others.
     */
    private static volatile int logLevel = Log.VERBOSE;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void v(String tag, String msg) {
        if (logLevel <= Log.VERBOSE) Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (logLevel <= Log.DEBUG) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (logLevel <= Log.INFO) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (logLevel <= Log.WARN) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (logLevel <= Log.ERROR) Log.e(tag, msg);
    }

    public static void e(String tag, Throwable throwable) {
        // A throwable with no message is logged with the text "null".
        e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (logLevel <= Log.ERROR) Log.e(tag, msg, throwable);
    }
}
