/*
 * Func2 that joins a horizontal and a vertical position into one android.util.Pair, with HPosition
 * first and VPosition second. The casts throw ClassCastException if the two arguments arrive in
 * the other order.
 */
package com.ad.wrapper;

import android.util.Pair;

import com.mirorix.utils.Substrate;

import rx.functions.Func2;

final class BannerLambda84 implements Func2 {
    private static final BannerLambda84 instance;

    static {
        instance = new BannerLambda84();
    }

    private BannerLambda84() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    public Object call(Object horizontal, Object vertical) {
        return Pair.create((Substrate.HPosition) horizontal, (Substrate.VPosition) vertical);
    }
}
