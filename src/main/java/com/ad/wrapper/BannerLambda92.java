/*
 * Func1 that casts each item to Activity and maps it through Banner._lambda$null$47. The factory
 * always returns the same stateless instance.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func1;

final class BannerLambda92 implements Func1 {
    private static final BannerLambda92 instance;

    static {
        instance = new BannerLambda92();
    }

    private BannerLambda92() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$null$47((Activity) obj);
    }
}
