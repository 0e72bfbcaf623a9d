/*
 * Shared stateless Func1 that casts its input to Boolean and returns the result of
 * Banner._lambda$init$58 as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda53 implements Func1 {
    private static final BannerLambda53 instance = new BannerLambda53();

    private BannerLambda53() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$58((Boolean)object);
    }
}
