/*
 * Shared stateless Func1 that casts its input to a raw Map and returns the result of
 * Banner._lambda$init$32 as the mapped value.
 */
package com.ad.wrapper;

import java.util.Map;

import rx.functions.Func1;

final class BannerLambda30 implements Func1 {
    private static final BannerLambda30 instance = new BannerLambda30();

    private BannerLambda30() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$32((Map)object);
    }
}
