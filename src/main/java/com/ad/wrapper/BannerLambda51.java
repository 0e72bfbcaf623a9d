/*
 * Shared stateless Action1 used as an error callback: it casts the item to Throwable and only
 * prints its stack trace.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda51 implements Action1 {
    private static final BannerLambda51 instance = new BannerLambda51();

    private BannerLambda51() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        ((Throwable)object).printStackTrace();
    }
}
