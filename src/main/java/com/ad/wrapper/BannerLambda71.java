/*
 * Func1 that maps each JSONObject through Banner._lambda$getBannerPosition$73. It is stateless, so
 * every factory call returns the same shared instance.
 */
package com.ad.wrapper;

import org.json.JSONObject;

import rx.functions.Func1;

final class BannerLambda71 implements Func1 {
    private static final BannerLambda71 instance;

    static {
        instance = new BannerLambda71();
    }

    private BannerLambda71() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$getBannerPosition$73((JSONObject) obj);
    }
}
