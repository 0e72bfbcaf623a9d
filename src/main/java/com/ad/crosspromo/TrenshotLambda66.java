/*
 * Callable holding a String captured by lambdaFactory$; call hands it to Trenshot._lambda$null$24,
 * returns that result and lets any thrown exception reach the caller.
 */
package com.ad.crosspromo;

import java.util.concurrent.Callable;

final class TrenshotLambda66 implements Callable {
    private final String arg$1;

    private TrenshotLambda66(String str) {
        this.arg$1 = str;
    }

    public static Callable lambdaFactory$(String str) {
        return new TrenshotLambda66(str);
    }

    public Object call() throws Exception {
        return Trenshot._lambda$null$24(this.arg$1);
    }
}
