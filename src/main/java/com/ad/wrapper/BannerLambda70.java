/*
 * Func1 that maps each JSONObject through Banner._lambda$getBannerPosition$72. It is stateless, so
 * every factory call returns the same shared instance.
 */
package com.ad.wrapper;

import org.json.JSONObject;

import rx.functions.Func1;

final class BannerLambda70 implements Func1 {
    private static final BannerLambda70 instance;

    static {
        instance = new BannerLambda70();
    }

    private BannerLambda70() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$getBannerPosition$72((JSONObject) obj);
    }
}
