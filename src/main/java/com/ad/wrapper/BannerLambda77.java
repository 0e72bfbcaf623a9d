/*
 * Func1 that maps each String through Banner._lambda$getDefaultCrossPositionFromAmProject$82. It
 * captures nothing, so every factory call returns one shared instance.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda77 implements Func1 {
    private static final BannerLambda77 instance;

    static {
        instance = new BannerLambda77();
    }

    private BannerLambda77() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$getDefaultCrossPositionFromAmProject$82((String) obj);
    }
}
