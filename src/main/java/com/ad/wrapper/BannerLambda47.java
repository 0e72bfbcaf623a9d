/*
 * Shared stateless Func1 that casts its input to an Android Pair and returns the result of
 * Banner._lambda$init$52 as the mapped value.
 */
package com.ad.wrapper;

import android.util.Pair;

import rx.functions.Func1;

final class BannerLambda47 implements Func1 {
    private static final BannerLambda47 instance = new BannerLambda47();

    private BannerLambda47() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$52((Pair)object);
    }
}
