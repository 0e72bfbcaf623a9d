/*
 * Shared stateless Action1 that casts each emitted item to an Android View and passes it to
 * Banner._lambda$init$27 for its side effect.
 */
package com.ad.wrapper;

import android.view.View;

import rx.functions.Action1;

final class BannerLambda25 implements Action1 {
    private static final BannerLambda25 instance = new BannerLambda25();

    private BannerLambda25() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$27((View)object);
    }
}
