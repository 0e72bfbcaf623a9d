/*
 * Shared stateless Func1 that casts its input to String and returns the result of
 * Banner._lambda$init$21 as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda21 implements Func1 {
    private static final BannerLambda21 instance = new BannerLambda21();

    private BannerLambda21() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$21((String)object);
    }
}
