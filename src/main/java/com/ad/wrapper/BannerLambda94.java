/*
 * Func1 that casts each item to String and maps it through Banner._lambda$null$22. One shared
 * instance serves every caller.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda94 implements Func1 {
    private static final BannerLambda94 instance;

    static {
        instance = new BannerLambda94();
    }

    private BannerLambda94() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$null$22((String) obj);
    }
}
