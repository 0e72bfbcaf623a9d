/*
 * Shared stateless Func1 that casts its input to Void and returns whatever Banner._lambda$init$26
 * produces as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda24 implements Func1 {
    private static final BannerLambda24 instance = new BannerLambda24();

    private BannerLambda24() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$26((Void)object);
    }
}
