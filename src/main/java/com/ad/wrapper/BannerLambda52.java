/*
 * Shared stateless Func1 that casts its input to an Android Activity and returns the result of
 * Banner._lambda$init$57 as the mapped value.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func1;

final class BannerLambda52 implements Func1 {
    private static final BannerLambda52 instance = new BannerLambda52();

    private BannerLambda52() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$57((Activity)object);
    }
}
