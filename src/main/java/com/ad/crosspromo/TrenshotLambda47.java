/*
 * Func1 that keeps the Pair given at creation and passes it, with a second Pair taken from the
 * input, to Trenshot._lambda$downloadWithCacheCheck$57; each factory call builds a new instance.
 */
package com.ad.crosspromo;

import android.util.Pair;

import rx.functions.Func1;

final class TrenshotLambda47 implements Func1
{

    private final Pair pair;

    private TrenshotLambda47(Pair pair)
    {

        this.pair = pair;
    }

    public static Func1 lambdaFactory$(Pair pair)
    {
        return new TrenshotLambda47(pair);
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$downloadWithCacheCheck$57(pair, (Pair)value);

    }
}
