/*
 * Callable that holds one string and calls Banner._lambda$null$81 on it only when call() runs. Any
 * exception from that call passes to the caller.
 */
package com.ad.wrapper;

import java.util.concurrent.Callable;

final class BannerLambda79 implements Callable {
    private final String text;

    private BannerLambda79(String text) {
        this.text = text;
    }

    public static Callable lambdaFactory$(String text) {
        return new BannerLambda79(text);
    }

    public Object call() throws Exception {
        return Banner._lambda$null$81(this.text);
    }
}
