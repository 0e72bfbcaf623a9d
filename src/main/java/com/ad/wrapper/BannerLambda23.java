/*
 * Shared stateless Action1 that casts each emitted item to an Android Pair and hands it to
 * Banner._lambda$init$25 for its side effect.
 */
package com.ad.wrapper;

import android.util.Pair;

import rx.functions.Action1;

final class BannerLambda23 implements Action1 {
    private static final BannerLambda23 instance = new BannerLambda23();

    private BannerLambda23() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$25((Pair)object);
    }
}
