/*
 * Shared stateless Func1 that casts its input to Boolean and returns the result of
 * Banner._lambda$init$49 as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda44 implements Func1 {
    private static final BannerLambda44 instance = new BannerLambda44();

    private BannerLambda44() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$49((Boolean)object);
    }
}
