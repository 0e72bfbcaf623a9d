/*
 * Shared stateless Func2 combining two inputs: the first is cast to Boolean, the second to
 * Activity, and Banner._lambda$init$41 supplies the result.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func2;

final class BannerLambda39 implements Func2 {
    private static final BannerLambda39 instance = new BannerLambda39();

    private BannerLambda39() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object, Object object2) {
        return Banner._lambda$init$41((Boolean)object, (Activity)object2);
    }
}
