/*
 * Func1 that casts its input to JSONArray and returns the result of
 * Trenshot._lambda$getAdArray$43; lambdaFactory$ returns one shared instance that keeps no state
 * between calls.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func1;

final class TrenshotLambda36 implements Func1
{
    private static final TrenshotLambda36 instance = new TrenshotLambda36();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda36()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getAdArray$43((JSONArray)value);

    }
}
