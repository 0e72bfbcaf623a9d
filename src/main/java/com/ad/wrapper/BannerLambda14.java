/*
 * Shared stateless Func1 that casts its input to Void and returns whatever Banner._lambda$init$15
 * produces as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda14 implements Func1 {
    private static final BannerLambda14 instance = new BannerLambda14();

    private BannerLambda14() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$15((Void)object);
    }
}
