/*
 * Static helpers that read the screen's size class, width in pixels and orientation from a
 * Context's resources, and the secure Android ID from its content resolver.
 */
package com.mirorix.utils.info;

import android.content.Context;
import android.provider.Settings;

public final class DeviceInfo {

    public static boolean isTablet(Context context) {
        // A smallest width of 600dp or more counts as a tablet, so a 600dp tablet returns true and
        // a 411dp phone false.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from Settings becomes an empty string, so callers never receive null.
        return id != null ? id : "";
    }
}
