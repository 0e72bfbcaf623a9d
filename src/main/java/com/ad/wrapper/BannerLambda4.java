/*
 * Shared stateless Action1 that casts each emitted item to an Android View and passes it to
 * Banner._lambda$init$7 for its side effect.
 */
package com.ad.wrapper;

import android.view.View;

import rx.functions.Action1;

final class BannerLambda4 implements Action1 {
    private static final BannerLambda4 instance = new BannerLambda4();

    private BannerLambda4() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$7((View)object);
    }
}
