/*
 * Func1 that casts each item to a JSONArray and maps it through
 * Banner._lambda$parseAdSdkConfig$70. It has the same shape as the $69 mapper but calls a
 * different method.
 */
package com.ad.wrapper;

import org.json.JSONArray;

import rx.functions.Func1;

final class BannerLambda68 implements Func1 {
    private static final BannerLambda68 instance;

    static {
        instance = new BannerLambda68();
    }

    private BannerLambda68() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$parseAdSdkConfig$70((JSONArray) obj);
    }
}
