/*
 * Shared stateless Action1 that casts each emitted item to an Android Activity and passes it to
 * Banner._lambda$init$29 for its side effect.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Action1;

final class BannerLambda27 implements Action1 {
    private static final BannerLambda27 instance = new BannerLambda27();

    private BannerLambda27() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$29((Activity)object);
    }
}
