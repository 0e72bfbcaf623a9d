/*
 * Shared stateless Action1 that casts each emitted item to an Android Pair and hands it to
 * Banner._lambda$init$53 for its side effect.
 */
package com.ad.wrapper;

import android.util.Pair;

import rx.functions.Action1;

final class BannerLambda48 implements Action1 {
    private static final BannerLambda48 instance = new BannerLambda48();

    private BannerLambda48() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$53((Pair)object);
    }
}
