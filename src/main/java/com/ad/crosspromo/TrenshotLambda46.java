/*
 * Func1 that casts its input to Pair and returns the result of
 * Trenshot._lambda$downloadWithCacheCheck$56; lambdaFactory$ hands out one shared instance with no
 * fields.
 */
package com.ad.crosspromo;

import android.util.Pair;

import rx.functions.Func1;

final class TrenshotLambda46 implements Func1
{
    private static final TrenshotLambda46 instance = new TrenshotLambda46();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda46()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$downloadWithCacheCheck$56((Pair)value);

    }
}
