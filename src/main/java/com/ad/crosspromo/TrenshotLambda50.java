/*
 * Func1 that casts its input to Boolean and returns the result of Trenshot._lambda$null$50; every
 * lambdaFactory$ call gets the same stateless instance.
 */
package com.ad.crosspromo;

import rx.functions.Func1;

final class TrenshotLambda50 implements Func1
{
    private static final TrenshotLambda50 instance = new TrenshotLambda50();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda50()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$null$50((Boolean)value);

    }
}
