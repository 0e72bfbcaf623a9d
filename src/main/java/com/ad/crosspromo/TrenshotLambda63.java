/*
 * Func1 that casts its input to Pair and returns the result of Trenshot._lambda$null$28;
 * lambdaFactory$ always hands back the same stateless instance.
 */
package com.ad.crosspromo;

import android.util.Pair;

import rx.functions.Func1;

final class TrenshotLambda63 implements Func1
{
    private static final TrenshotLambda63 instance = new TrenshotLambda63();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda63()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$null$28((Pair)value);

    }
}
