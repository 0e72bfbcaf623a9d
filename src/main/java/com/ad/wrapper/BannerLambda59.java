/*
 * Rx Func1 that casts each item to String[] and maps it through
 * Banner._lambda$formatEventSender$64. Because nothing is captured, all callers share one
 * instance.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda59 implements Func1 {
    private static final BannerLambda59 instance;

    static {
        instance = new BannerLambda59();
    }

    private BannerLambda59() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$formatEventSender$64((String[]) obj);
    }
}
