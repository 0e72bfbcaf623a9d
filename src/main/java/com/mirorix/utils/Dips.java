/*
 * Converts between dips and pixels with the display density, rounding to the nearest int: at
 * density 1.5, 10 dips give 15 pixels and 25 pixels give 17 dips.
 */
package com.mirorix.utils;

import android.content.Context;

public final class Dips {

    public static int dipsToIntPixels(float dips, Context context) {
        return Math.round(dips * context.getResources().getDisplayMetrics().density);
    }

    public static int pixelsToIntDips(float pixels, Context context) {
        return Math.round(pixels / context.getResources().getDisplayMetrics().density);
    }
}
