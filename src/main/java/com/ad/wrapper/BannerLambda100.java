/*
 * Shared stateless Action1 used as an error callback: it casts each item to Throwable and passes
 * it to Banner._lambda$static$4.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda100
implements Action1 {
    private static final BannerLambda100 instance = new BannerLambda100();

    private BannerLambda100() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$static$4((Throwable)object);
    }
}
