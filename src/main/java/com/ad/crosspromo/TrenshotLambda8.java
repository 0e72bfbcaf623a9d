/*
 * Shared single-instance Func1, created once at class load; call casts its argument to String and
 * returns Trenshot._lambda$syncCache$6's result.
 */
package com.ad.crosspromo;

import rx.functions.Func1;

final class TrenshotLambda8 implements Func1 {
    private static final TrenshotLambda8 instance;

    static {
        instance = new TrenshotLambda8();
    }

    private TrenshotLambda8() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Trenshot._lambda$syncCache$6((String) obj);
    }
}
