/*
 * Shared single-instance Func1 that maps a JSONObject through Trenshot._lambda$syncCache$4; the
 * one instance is built at class load and reused by every lambdaFactory$ call.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda7 implements Func1 {
    private static final TrenshotLambda7 instance;

    static {
        instance = new TrenshotLambda7();
    }

    private TrenshotLambda7() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Trenshot._lambda$syncCache$4((JSONObject) obj);
    }
}
