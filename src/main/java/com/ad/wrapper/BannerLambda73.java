/*
 * Action1 that casts each item to an untyped android.util.Pair and passes it to
 * Banner._lambda$makeUp$77. The shared instance holds no state.
 */
package com.ad.wrapper;

import android.util.Pair;

import rx.functions.Action1;

final class BannerLambda73 implements Action1 {
    private static final BannerLambda73 instance;

    static {
        instance = new BannerLambda73();
    }

    private BannerLambda73() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        Banner._lambda$makeUp$77((Pair) obj);
    }
}
