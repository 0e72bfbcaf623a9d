/*
 * Shared single-instance Func1, built once at class load and reused; call casts its argument to
 * Pair and returns Trenshot._lambda$null$26's result.
 */
package com.ad.crosspromo;

import android.util.Pair;

import rx.functions.Func1;

final class TrenshotLambda64 implements Func1 {
    private static final TrenshotLambda64 instance;

    static {
        instance = new TrenshotLambda64();
    }

    private TrenshotLambda64() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Trenshot._lambda$null$26((Pair) obj);
    }
}
