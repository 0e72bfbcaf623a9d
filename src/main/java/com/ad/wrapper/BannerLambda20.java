/*
 * Shared stateless Func1 that casts its input to String and returns the result of
 * Banner.formatEventSender as the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda20 implements Func1 {
    private static final BannerLambda20 instance = new BannerLambda20();

    private BannerLambda20() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner.formatEventSender((String)object);
    }
}
