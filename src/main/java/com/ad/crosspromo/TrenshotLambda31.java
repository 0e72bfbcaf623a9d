/*
 * Func1 that casts its input to JSONObject and returns the result of
 * Trenshot._lambda$parseAdRecord$38; lambdaFactory$ hands out a single shared instance with no
 * fields.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda31 implements Func1
{
    private static final TrenshotLambda31 instance = new TrenshotLambda31();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda31()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$parseAdRecord$38((JSONObject)value);

    }
}
