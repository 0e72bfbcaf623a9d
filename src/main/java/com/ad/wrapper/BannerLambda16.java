/*
 * Shared stateless Action1 that casts each emitted item to Integer and hands it to
 * Banner._lambda$init$17; other types throw ClassCastException.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda16 implements Action1 {
    private static final BannerLambda16 instance = new BannerLambda16();

    private BannerLambda16() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$17((Integer)object);
    }
}
