/*
 * Func1 that casts each item to Activity and maps it through Banner._lambda$null$45. The factory
 * always returns the same instance.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func1;

final class BannerLambda90 implements Func1 {
    private static final BannerLambda90 instance;

    static {
        instance = new BannerLambda90();
    }

    private BannerLambda90() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$null$45((Activity) obj);
    }
}
