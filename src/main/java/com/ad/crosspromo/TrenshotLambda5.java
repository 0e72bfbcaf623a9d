/*
 * Func1 that casts its input to JSONObject and returns the result of Trenshot._lambda$syncCache$2;
 * lambdaFactory$ always returns the one shared instance, which has no fields.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda5 implements Func1
{
    private static final TrenshotLambda5 instance = new TrenshotLambda5();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda5()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$syncCache$2((JSONObject)value);

    }
}
