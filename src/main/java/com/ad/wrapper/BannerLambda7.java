/*
 * Action1 that casts each item to String and hands it to Banner._lambda$init$10 for its side
 * effect. Nothing is returned downstream.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class BannerLambda7 implements Action1 {
    private static final BannerLambda7 instance;

    static {
        instance = new BannerLambda7();
    }

    private BannerLambda7() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        Banner._lambda$init$10((String) obj);
    }
}
