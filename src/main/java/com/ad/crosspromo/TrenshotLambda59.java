/*
 * Func1 that casts its input to JSONArray and returns the result of Trenshot._lambda$null$33;
 * lambdaFactory$ always returns one shared instance that keeps no state.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func1;

final class TrenshotLambda59 implements Func1
{
    private static final TrenshotLambda59 instance = new TrenshotLambda59();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda59()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$null$33((JSONArray)value);

    }
}
