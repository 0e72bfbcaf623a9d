/*
 * Func1 that casts its input to JSONArray and returns the result of
 * Trenshot._lambda$getAdArray$42; lambdaFactory$ returns one shared instance that keeps no state
 * between calls.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func1;

final class TrenshotLambda35 implements Func1
{
    private static final TrenshotLambda35 instance = new TrenshotLambda35();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda35()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getAdArray$42((JSONArray)value);

    }
}
