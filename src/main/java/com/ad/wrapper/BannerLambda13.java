/*
 * Shared stateless Action0 whose call takes no argument and just runs Banner._lambda$init$14, so
 * one instance serves every caller.
 */
package com.ad.wrapper;

import rx.functions.Action0;

final class BannerLambda13 implements Action0 {
    private static final BannerLambda13 instance = new BannerLambda13();

    private BannerLambda13() {
    }

    public static Action0 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call() {
        Banner._lambda$init$14();
    }
}
