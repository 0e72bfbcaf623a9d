/*
 * Stand-in for Google Mobile Ads (old API), which can't be had here.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    /** Answers a load as the network does, on the main thread: loaded with an ad unit id, failed without. */
    static void answer(String adUnitId, Runnable loaded, Runnable failed) {
        post(adUnitId == null || adUnitId.isEmpty() ? failed : loaded);
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
