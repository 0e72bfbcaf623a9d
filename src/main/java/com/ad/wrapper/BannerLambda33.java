/*
 * Shared stateless Func1 that casts its input to Long and returns the result of
 * Banner._lambda$init$35 as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda33 implements Func1 {
    private static final BannerLambda33 instance = new BannerLambda33();

    private BannerLambda33() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$35((Long)object);
    }
}
