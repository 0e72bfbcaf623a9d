/*
 * Rx Action1 that prints the stack trace of each emitted error. A value that is not a Throwable
 * fails the cast with ClassCastException, and one shared instance serves every caller.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda57 implements Action1 {
    private static final BannerLambda57 instance;

    static {
        instance = new BannerLambda57();
    }

    private BannerLambda57() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
