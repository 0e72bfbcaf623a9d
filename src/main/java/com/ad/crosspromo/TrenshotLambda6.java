/*
 * Func1 that casts its input to JSONObject and returns the result of Trenshot._lambda$syncCache$3;
 * lambdaFactory$ always returns one shared instance that keeps no state.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda6 implements Func1
{
    private static final TrenshotLambda6 instance = new TrenshotLambda6();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda6()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$syncCache$3((JSONObject)value);

    }
}
