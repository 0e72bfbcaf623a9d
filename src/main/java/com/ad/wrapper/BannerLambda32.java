/*
 * Shared stateless Func1 that casts its input to Void and returns whatever Banner._lambda$init$34
 * produces as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda32 implements Func1 {
    private static final BannerLambda32 instance = new BannerLambda32();

    private BannerLambda32() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$34((Void)object);
    }
}
