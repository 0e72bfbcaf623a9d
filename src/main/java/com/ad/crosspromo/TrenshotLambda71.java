/*
 * Callable holding a String captured by lambdaFactory$; call returns Trenshot._lambda$null$13's
 * result for it and lets any thrown exception reach the caller.
 */
package com.ad.crosspromo;

import java.util.concurrent.Callable;

final class TrenshotLambda71 implements Callable {
    private final String arg$1;

    private TrenshotLambda71(String str) {
        this.arg$1 = str;
    }

    public static Callable lambdaFactory$(String str) {
        return new TrenshotLambda71(str);
    }

    public Object call() throws Exception {
        return Trenshot._lambda$null$13(this.arg$1);
    }
}
