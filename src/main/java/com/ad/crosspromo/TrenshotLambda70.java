/*
 * Action1 bound to an Integer chosen at creation; call pairs that Integer with the incoming Long
 * and passes both to Trenshot._lambda$null$20.
 */
package com.ad.crosspromo;

import rx.functions.Action1;

final class TrenshotLambda70 implements Action1 {
    private final Integer arg$1;

    private TrenshotLambda70(Integer num) {
        this.arg$1 = num;
    }

    public static Action1 lambdaFactory$(Integer num) {
        return new TrenshotLambda70(num);
    }

    public void call(Object obj) {
        Trenshot._lambda$null$20(this.arg$1, (Long) obj);
    }
}
