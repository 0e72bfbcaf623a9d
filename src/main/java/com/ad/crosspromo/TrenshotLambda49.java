/*
 * Func1 that casts its input to Pair and returns the result of Trenshot._lambda$null$49;
 * lambdaFactory$ always returns one shared instance that holds no state.
 */
package com.ad.crosspromo;

import android.util.Pair;

import rx.functions.Func1;

final class TrenshotLambda49 implements Func1
{
    private static final TrenshotLambda49 instance = new TrenshotLambda49();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda49()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$null$49((Pair)value);

    }
}
