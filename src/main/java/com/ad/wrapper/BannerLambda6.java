/*
 * Func1 that maps each Boolean through Banner._lambda$init$9. An item that is not a Boolean throws
 * ClassCastException, and the single stateless instance is reused.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda6 implements Func1 {
    private static final BannerLambda6 instance;

    static {
        instance = new BannerLambda6();
    }

    private BannerLambda6() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$init$9((Boolean) obj);
    }
}
