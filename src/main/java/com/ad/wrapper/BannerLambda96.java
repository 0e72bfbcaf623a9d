/*
 * Func1 that maps each JSONObject through Banner._lambda$static$0. It is stateless, so every
 * factory call returns one shared instance.
 */
package com.ad.wrapper;

import org.json.JSONObject;

import rx.functions.Func1;

final class BannerLambda96 implements Func1 {
    private static final BannerLambda96 instance;

    static {
        instance = new BannerLambda96();
    }

    private BannerLambda96() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$static$0((JSONObject) obj);
    }
}
