/*
 * Shared stateless Action1 that casts each emitted item to Boolean and hands it to
 * Banner._lambda$init$12; other item types throw ClassCastException.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda10 implements Action1 {
    private static final BannerLambda10 instance = new BannerLambda10();

    private BannerLambda10() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$12((Boolean)object);
    }
}
