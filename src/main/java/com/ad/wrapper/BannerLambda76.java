/*
 * Callable that stores an Activity and calls
 * Banner._lambda$getDefaultCrossPositionFromAmProject$80 with it only when call() is invoked. That
 * deferred work's exceptions propagate to whoever calls call().
 */
package com.ad.wrapper;

import android.app.Activity;

import java.util.concurrent.Callable;

final class BannerLambda76 implements Callable {
    private final Activity activity;

    private BannerLambda76(Activity activity) {
        this.activity = activity;
    }

    public static Callable lambdaFactory$(Activity activity) {
        return new BannerLambda76(activity);
    }

    public Object call() throws Exception {
        return Banner._lambda$getDefaultCrossPositionFromAmProject$80(this.activity);
    }
}
