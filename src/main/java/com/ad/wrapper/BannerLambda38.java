/*
 * Shared stateless Action1 that casts each emitted item to Void and passes it to
 * Banner._lambda$init$40 for its side effect.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda38 implements Action1 {
    private static final BannerLambda38 instance = new BannerLambda38();

    private BannerLambda38() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$40((Void)object);
    }
}
