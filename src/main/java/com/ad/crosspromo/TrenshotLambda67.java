/*
 * Shared single-instance Func1, built once at class load; call casts its argument to an rx
 * Observable and returns whatever Trenshot._lambda$null$22 produces for it.
 */
package com.ad.crosspromo;

import rx.Observable;
import rx.functions.Func1;

final class TrenshotLambda67 implements Func1 {
    private static final TrenshotLambda67 instance;

    static {
        instance = new TrenshotLambda67();
    }

    private TrenshotLambda67() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Trenshot._lambda$null$22((Observable) obj);
    }
}
