/*
 * Func1 that casts each item to String and maps it through Banner._lambda$null$23. One shared
 * instance serves every caller.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda95 implements Func1 {
    private static final BannerLambda95 instance;

    static {
        instance = new BannerLambda95();
    }

    private BannerLambda95() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$null$23((String) obj);
    }
}
