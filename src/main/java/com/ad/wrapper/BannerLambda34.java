/*
 * Shared stateless Action1 that casts each emitted item to Long and hands it to
 * Banner._lambda$init$36; other types throw ClassCastException.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda34 implements Action1 {
    private static final BannerLambda34 instance = new BannerLambda34();

    private BannerLambda34() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$36((Long)object);
    }
}
