/*
 * Shared stateless Action1 that casts each emitted item to Boolean and hands it to
 * Banner._lambda$init$13; other item types throw ClassCastException.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda11 implements Action1 {
    private static final BannerLambda11 instance = new BannerLambda11();

    private BannerLambda11() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$13((Boolean)object);
    }
}
