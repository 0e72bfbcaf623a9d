/*
 * Func1 that maps each JSONObject through Banner._lambda$getBannerPosition$76. It is stateless, so
 * every factory call returns the same shared instance.
 */
package com.ad.wrapper;

import org.json.JSONObject;

import rx.functions.Func1;

final class BannerLambda72 implements Func1 {
    private static final BannerLambda72 instance;

    static {
        instance = new BannerLambda72();
    }

    private BannerLambda72() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$getBannerPosition$76((JSONObject) obj);
    }
}
