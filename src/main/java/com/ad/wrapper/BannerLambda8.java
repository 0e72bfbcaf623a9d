/*
 * Func1 that casts each item to Activity and maps it to whatever
 * Banner.getDefaultCrossPositionFromAmProject returns. One shared instance serves every caller.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func1;

final class BannerLambda8 implements Func1 {
    private static final BannerLambda8 instance;

    static {
        instance = new BannerLambda8();
    }

    private BannerLambda8() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner.getDefaultCrossPositionFromAmProject((Activity) obj);
    }
}
