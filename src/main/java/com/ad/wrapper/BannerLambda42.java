/*
 * Shared stateless Func1 that casts its input to an Android Activity and returns the result of
 * Banner._lambda$init$42 as the mapped value.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func1;

final class BannerLambda42 implements Func1 {
    private static final BannerLambda42 instance = new BannerLambda42();

    private BannerLambda42() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$42((Activity)object);
    }
}
