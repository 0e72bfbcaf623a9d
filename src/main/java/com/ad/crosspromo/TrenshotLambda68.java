/*
 * Shared single-instance Func2 that takes a Throwable and an Integer, in that order, and returns
 * Trenshot._lambda$null$19's result for the two.
 */
package com.ad.crosspromo;

import rx.functions.Func2;

final class TrenshotLambda68 implements Func2 {
    private static final TrenshotLambda68 instance;

    static {
        instance = new TrenshotLambda68();
    }

    private TrenshotLambda68() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj, Object obj2) {
        return Trenshot._lambda$null$19((Throwable) obj, (Integer) obj2);
    }
}
