/*
 * Action0 that keeps one Pair given at creation; each lambdaFactory$ call makes a new instance,
 * and call passes that Pair to Trenshot._lambda$null$27.
 */
package com.ad.crosspromo;

import android.util.Pair;

import rx.functions.Action0;

final class TrenshotLambda65 implements Action0 {
    private final Pair arg$1;

    private TrenshotLambda65(Pair pair) {
        this.arg$1 = pair;
    }

    public static Action0 lambdaFactory$(Pair pair) {
        return new TrenshotLambda65(pair);
    }

    public void call() {
        Trenshot._lambda$null$27(this.arg$1);
    }
}
