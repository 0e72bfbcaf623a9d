/*
 * Action1 that casts each item to Boolean and passes it to Banner._lambda$static$2 for its side
 * effect. It uses one shared, stateless instance.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda98 implements Action1 {
    private static final BannerLambda98 instance;

    static {
        instance = new BannerLambda98();
    }

    private BannerLambda98() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        Banner._lambda$static$2((Boolean) obj);
    }
}
