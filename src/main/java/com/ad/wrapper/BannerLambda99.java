/*
 * Singleton Action1, kept as one instance by the private constructor, that casts each received
 * object to JSONObject and passes it to Banner._lambda$static$3.
 */
package com.ad.wrapper;

import org.json.JSONObject;

import rx.functions.Action1;

final class BannerLambda99 implements Action1 {
    private static final BannerLambda99 instance = new BannerLambda99();

    private BannerLambda99() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object json) {
        Banner._lambda$static$3((JSONObject) json);
    }
}
