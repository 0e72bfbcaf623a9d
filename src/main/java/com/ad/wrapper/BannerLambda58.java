/*
 * Callable that captures one string per factory call. It calls Banner._lambda$formatEventSender$62
 * on that text only when call() runs, and any exception passes to the caller.
 */
package com.ad.wrapper;

import java.util.concurrent.Callable;

final class BannerLambda58 implements Callable {
    private final String text;

    private BannerLambda58(String text) {
        this.text = text;
    }

    public static Callable lambdaFactory$(String text) {
        return new BannerLambda58(text);
    }

    public Object call() throws Exception {
        return Banner._lambda$formatEventSender$62(this.text);
    }
}
