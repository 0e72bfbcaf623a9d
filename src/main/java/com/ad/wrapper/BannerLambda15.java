/*
 * Shared stateless Func1 that casts its input to Void and returns whatever Banner._lambda$init$16
 * produces as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda15 implements Func1 {
    private static final BannerLambda15 instance = new BannerLambda15();

    private BannerLambda15() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$16((Void)object);
    }
}
