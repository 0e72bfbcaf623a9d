/*
 * Func1 that casts each item to a JSONArray and maps it through
 * Banner._lambda$parseAdSdkConfig$69. The single shared instance holds no state.
 */
package com.ad.wrapper;

import org.json.JSONArray;

import rx.functions.Func1;

final class BannerLambda67 implements Func1 {
    private static final BannerLambda67 instance;

    static {
        instance = new BannerLambda67();
    }

    private BannerLambda67() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$parseAdSdkConfig$69((JSONArray) obj);
    }
}
