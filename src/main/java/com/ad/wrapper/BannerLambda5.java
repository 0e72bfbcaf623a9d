/*
 * Shared stateless Action1 that casts each emitted item to a raw Map and hands it to
 * Banner._lambda$init$8 for its side effect.
 */
package com.ad.wrapper;

import java.util.Map;

import rx.functions.Action1;

final class BannerLambda5 implements Action1 {
    private static final BannerLambda5 instance = new BannerLambda5();

    private BannerLambda5() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$8((Map)object);
    }
}
