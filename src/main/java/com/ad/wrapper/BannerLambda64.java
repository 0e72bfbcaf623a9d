/*
 * Func1 that captures one string per instance. Each error item is cast to Throwable and passed,
 * after that string, to Banner._lambda$formatEventSender$66.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda64 implements Func1 {
    private final String text;

    private BannerLambda64(String text) {
        this.text = text;
    }

    public static Func1 lambdaFactory$(String text) {
        return new BannerLambda64(text);
    }

    public Object call(Object obj) {
        return Banner._lambda$formatEventSender$66(this.text, (Throwable) obj);
    }
}
