/*
 * Func1 that casts each item to String and maps it through Substrate.VPosition.detectPosition.
 * This produces the vertical value that BannerLambda84 later pairs.
 */
package com.ad.wrapper;

import com.mirorix.utils.Substrate;

import rx.functions.Func1;

final class BannerLambda83 implements Func1 {
    private static final BannerLambda83 instance;

    static {
        instance = new BannerLambda83();
    }

    private BannerLambda83() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Substrate.VPosition.detectPosition((String) obj);
    }
}
