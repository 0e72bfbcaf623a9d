/*
 * Func1 that casts its input to Integer and returns the result of Trenshot._lambda$getRandomAd$45;
 * lambdaFactory$ always gives back the same stateless instance.
 */
package com.ad.crosspromo;

import rx.functions.Func1;

final class TrenshotLambda39 implements Func1
{
    private static final TrenshotLambda39 instance = new TrenshotLambda39();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda39()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getRandomAd$45((Integer)value);

    }
}
