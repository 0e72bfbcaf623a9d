/*
 * Rx Action1 that hands each emitted value, untyped, to Banner._lambda$init$61. Because it
 * captures nothing, every factory call returns the same shared instance.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda56 implements Action1 {
    private static final BannerLambda56 instance;

    static {
        instance = new BannerLambda56();
    }

    private BannerLambda56() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        Banner._lambda$init$61(obj);
    }
}
