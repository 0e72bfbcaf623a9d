/*
 * Shared stateless Func1 that passes its input uncast to Banner._lambda$init$60 and returns that
 * result, accepting items of any type.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda55 implements Func1 {
    private static final BannerLambda55 instance = new BannerLambda55();

    private BannerLambda55() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$60(object);
    }
}
