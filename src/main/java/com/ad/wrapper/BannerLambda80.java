/*
 * Func1 that casts each item to String and maps it through Banner._lambda$null$74. The factory
 * always returns one stateless shared instance.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda80 implements Func1 {
    private static final BannerLambda80 instance;

    static {
        instance = new BannerLambda80();
    }

    private BannerLambda80() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$null$74((String) obj);
    }
}
