/*
 * Shared stateless Func2 combining two inputs: the first is cast to Boolean, the second to
 * Activity, and Banner._lambda$init$50 supplies the result.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func2;

final class BannerLambda45 implements Func2 {
    private static final BannerLambda45 instance = new BannerLambda45();

    private BannerLambda45() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object, Object object2) {
        return Banner._lambda$init$50((Boolean)object, (Activity)object2);
    }
}
