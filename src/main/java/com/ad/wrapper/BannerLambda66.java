/*
 * Func1 built once per key. Each JSONObject item is passed to Banner._lambda$parseAdSdkConfig$68
 * with the captured key first, and that method's result becomes the mapped value.
 */
package com.ad.wrapper;

import org.json.JSONObject;

import rx.functions.Func1;

final class BannerLambda66 implements Func1 {
    private final String key;

    private BannerLambda66(String key) {
        this.key = key;
    }

    public static Func1 lambdaFactory$(String key) {
        return new BannerLambda66(key);
    }

    public Object call(Object obj) {
        return Banner._lambda$parseAdSdkConfig$68(this.key, (JSONObject) obj);
    }
}
