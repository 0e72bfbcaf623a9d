/*
 * Shared single-instance Func1, built once at class load; call casts its argument to Integer and
 * returns Trenshot._lambda$null$21's result for it.
 */
package com.ad.crosspromo;

import rx.functions.Func1;

final class TrenshotLambda69 implements Func1 {
    private static final TrenshotLambda69 instance;

    static {
        instance = new TrenshotLambda69();
    }

    private TrenshotLambda69() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Trenshot._lambda$null$21((Integer) obj);
    }
}
