/*
 * Shared stateless Action1 that casts each emitted item to Void and passes it to
 * Banner._lambda$init$19 for its side effect.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda18 implements Action1 {
    private static final BannerLambda18 instance = new BannerLambda18();

    private BannerLambda18() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$19((Void)object);
    }
}
