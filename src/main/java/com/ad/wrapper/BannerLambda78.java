/*
 * Func1 that maps each JSONObject through Banner._lambda$getDefaultCrossPositionFromAmProject$83.
 * It is stateless, so the factory always returns the same instance.
 */
package com.ad.wrapper;

import org.json.JSONObject;

import rx.functions.Func1;

final class BannerLambda78 implements Func1 {
    private static final BannerLambda78 instance;

    static {
        instance = new BannerLambda78();
    }

    private BannerLambda78() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$getDefaultCrossPositionFromAmProject$83((JSONObject) obj);
    }
}
