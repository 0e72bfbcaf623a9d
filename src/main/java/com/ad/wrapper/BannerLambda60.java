/*
 * Func1 that maps each String through Banner._lambda$formatEventSender$65 and returns that
 * method's result unchanged. It captures nothing, so one shared instance serves every caller.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda60 implements Func1 {
    private static final BannerLambda60 instance;

    static {
        instance = new BannerLambda60();
    }

    private BannerLambda60() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$formatEventSender$65((String) obj);
    }
}
