/*
 * Shared stateless Func1 that casts its input to Boolean and returns the result of
 * Banner._lambda$init$18 as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda17 implements Func1 {
    private static final BannerLambda17 instance = new BannerLambda17();

    private BannerLambda17() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$18((Boolean)object);
    }
}
