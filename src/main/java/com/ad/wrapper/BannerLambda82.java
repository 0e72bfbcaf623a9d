/*
 * Func1 that casts each item to String and maps it through Banner._lambda$null$75. The factory
 * always returns one stateless shared instance.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda82 implements Func1 {
    private static final BannerLambda82 instance;

    static {
        instance = new BannerLambda82();
    }

    private BannerLambda82() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$null$75((String) obj);
    }
}
