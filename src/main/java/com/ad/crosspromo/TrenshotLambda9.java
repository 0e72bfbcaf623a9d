/*
 * Shared single-instance Action1 that casts each incoming value to String and passes it to
 * Trenshot._lambda$syncCache$7, returning nothing.
 */
package com.ad.crosspromo;

import rx.functions.Action1;

final class TrenshotLambda9 implements Action1 {
    private static final TrenshotLambda9 instance;

    static {
        instance = new TrenshotLambda9();
    }

    private TrenshotLambda9() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        Trenshot._lambda$syncCache$7((String) obj);
    }
}
