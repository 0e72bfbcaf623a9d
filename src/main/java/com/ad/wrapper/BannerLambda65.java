/*
 * Func1 that casts each item to an org.json JSONObject and maps it through
 * Banner._lambda$parseAdSdkConfig$67. Because it holds no state, every factory call returns the
 * same instance.
 */
package com.ad.wrapper;

import org.json.JSONObject;

import rx.functions.Func1;

final class BannerLambda65 implements Func1 {
    private static final BannerLambda65 instance;

    static {
        instance = new BannerLambda65();
    }

    private BannerLambda65() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$parseAdSdkConfig$67((JSONObject) obj);
    }
}
