/*
 * Func1 that casts its input to JSONObject and returns the result of
 * Trenshot._lambda$getAdRecords$31; lambdaFactory$ always returns one shared instance that holds
 * no state.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda26 implements Func1
{
    private static final TrenshotLambda26 instance = new TrenshotLambda26();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda26()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getAdRecords$31((JSONObject)value);

    }
}
