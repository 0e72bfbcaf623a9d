/*
 * Func1 that casts its input to Pair and returns the result of Trenshot.checkExists;
 * lambdaFactory$ always returns one shared instance that holds no state.
 */
package com.ad.crosspromo;

import android.util.Pair;

import rx.functions.Func1;

final class TrenshotLambda48 implements Func1
{
    private static final TrenshotLambda48 instance = new TrenshotLambda48();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda48()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot.checkExists((Pair)value);

    }
}
