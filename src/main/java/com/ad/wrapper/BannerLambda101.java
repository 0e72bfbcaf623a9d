/*
 * Shared stateless Action1 that casts each emitted item to an Android Configuration and forwards
 * it to Banner._lambda$static$5; lambdaFactory$ always returns the same instance.
 */
package com.ad.wrapper;

import android.content.res.Configuration;

import rx.functions.Action1;

final class BannerLambda101
implements Action1 {
    private static final BannerLambda101 instance = new BannerLambda101();

    private BannerLambda101() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$static$5((Configuration)object);
    }
}
