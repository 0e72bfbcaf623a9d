/*
 * Shared stateless Func1 that casts its input to Boolean and returns the result of
 * Banner._lambda$init$59 as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda54 implements Func1 {
    private static final BannerLambda54 instance = new BannerLambda54();

    private BannerLambda54() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$59((Boolean)object);
    }
}
