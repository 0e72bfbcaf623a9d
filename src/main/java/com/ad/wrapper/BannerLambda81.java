/*
 * Func1 that casts each item to String and maps it through Substrate.HPosition.detectPosition.
 * This produces the horizontal value that BannerLambda84 later pairs.
 */
package com.ad.wrapper;

import com.mirorix.utils.Substrate;

import rx.functions.Func1;

final class BannerLambda81 implements Func1 {
    private static final BannerLambda81 instance;

    static {
        instance = new BannerLambda81();
    }

    private BannerLambda81() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Substrate.HPosition.detectPosition((String) obj);
    }
}
