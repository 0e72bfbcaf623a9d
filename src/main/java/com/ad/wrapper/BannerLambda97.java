/*
 * Func1 that casts each item to String and maps it through Banner._lambda$static$1. One shared
 * instance serves every caller.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda97 implements Func1 {
    private static final BannerLambda97 instance;

    static {
        instance = new BannerLambda97();
    }

    private BannerLambda97() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$static$1((String) obj);
    }
}
