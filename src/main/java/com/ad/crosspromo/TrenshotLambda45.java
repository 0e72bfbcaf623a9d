/*
 * Func1 that casts its input to File and returns the result of Trenshot._lambda$checkExists$55;
 * lambdaFactory$ always returns the same stateless instance.
 */
package com.ad.crosspromo;

import java.io.File;

import rx.functions.Func1;

final class TrenshotLambda45 implements Func1
{
    private static final TrenshotLambda45 instance = new TrenshotLambda45();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda45()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$checkExists$55((File)value);

    }
}
