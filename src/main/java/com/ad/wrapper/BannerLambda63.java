/*
 * Func1 that turns a StringBuilder into its current String contents with toString. The shared
 * instance keeps no state between calls.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda63 implements Func1 {
    private static final BannerLambda63 instance;

    static {
        instance = new BannerLambda63();
    }

    private BannerLambda63() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return ((StringBuilder) obj).toString();
    }
}
