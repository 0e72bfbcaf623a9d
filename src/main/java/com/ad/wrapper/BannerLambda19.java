/*
 * Shared stateless Func1 that casts its input to String and returns the result of
 * Banner._lambda$init$20 as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda19 implements Func1 {
    private static final BannerLambda19 instance = new BannerLambda19();

    private BannerLambda19() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$20((String)object);
    }
}
