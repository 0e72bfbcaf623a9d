/*
 * Func1 that casts its input to String and returns the result of Trenshot._lambda$checkExists$54;
 * lambdaFactory$ always returns the same stateless instance.
 */
package com.ad.crosspromo;

import rx.functions.Func1;

final class TrenshotLambda44 implements Func1
{
    private static final TrenshotLambda44 instance = new TrenshotLambda44();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda44()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$checkExists$54((String)value);

    }
}
