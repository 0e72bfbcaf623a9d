/*
 * Func1 that keeps the Pair given at creation and passes it, with the input cast to String, to
 * Trenshot._lambda$checkExists$53, returning that result; each factory call makes a new instance.
 */
package com.ad.crosspromo;

import android.util.Pair;

import rx.functions.Func1;

final class TrenshotLambda43 implements Func1
{

    private final Pair pair;

    private TrenshotLambda43(Pair pair)
    {

        this.pair = pair;
    }

    public static Func1 lambdaFactory$(Pair pair)
    {
        return new TrenshotLambda43(pair);
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$checkExists$53(pair, (String)value);

    }
}
