/*
 * Action1 that casts each item to Boolean and passes it to Banner._lambda$init$11. One stateless
 * instance serves every caller.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda9 implements Action1 {
    private static final BannerLambda9 instance;

    static {
        instance = new BannerLambda9();
    }

    private BannerLambda9() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        Banner._lambda$init$11((Boolean) obj);
    }
}
