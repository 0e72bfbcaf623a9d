/*
 * Shared stateless Func1 that casts its input to an Android Activity and returns the result of
 * Banner._lambda$init$48 as the mapped value.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func1;

final class BannerLambda43 implements Func1 {
    private static final BannerLambda43 instance = new BannerLambda43();

    private BannerLambda43() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$48((Activity)object);
    }
}
