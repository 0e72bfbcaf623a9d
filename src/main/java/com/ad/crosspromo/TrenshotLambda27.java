/*
 * Func1 that casts its input to String and returns the result of Trenshot._lambda$getAdRecords$32;
 * every lambdaFactory$ call gets the same stateless instance.
 */
package com.ad.crosspromo;

import rx.functions.Func1;

final class TrenshotLambda27 implements Func1
{
    private static final TrenshotLambda27 instance = new TrenshotLambda27();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda27()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getAdRecords$32((String)value);

    }
}
