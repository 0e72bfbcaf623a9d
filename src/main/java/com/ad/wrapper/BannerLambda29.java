/*
 * Shared stateless Action1 that forwards each item uncast to Banner._lambda$init$31, so this
 * wrapper itself accepts items of any type.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda29 implements Action1 {
    private static final BannerLambda29 instance = new BannerLambda29();

    private BannerLambda29() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner._lambda$init$31(object);
    }
}
