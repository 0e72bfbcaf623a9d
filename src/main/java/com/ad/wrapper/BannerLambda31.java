/*
 * Shared stateless Action1 that casts each emitted item to Integer and hands it to
 * Banner._lambda$init$33; other types throw ClassCastException.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda31 implements Action1 {
    private static final BannerLambda31 instance = new BannerLambda31();

    private BannerLambda31() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$33((Integer)object);
    }
}
