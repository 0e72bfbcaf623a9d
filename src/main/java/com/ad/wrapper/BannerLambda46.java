/*
 * Shared stateless Func1 that casts its input to an Android Activity and returns the result of
 * Banner._lambda$init$51 as the mapped value.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func1;

final class BannerLambda46 implements Func1 {
    private static final BannerLambda46 instance = new BannerLambda46();

    private BannerLambda46() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$51((Activity)object);
    }
}
