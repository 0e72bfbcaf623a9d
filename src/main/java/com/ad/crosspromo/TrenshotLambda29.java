/*
 * Func1 that casts its input to JSONArray and returns the result of
 * Trenshot._lambda$parseAdRecord$36; lambdaFactory$ hands out a single shared instance with no
 * fields.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func1;

final class TrenshotLambda29 implements Func1
{
    private static final TrenshotLambda29 instance = new TrenshotLambda29();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda29()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$parseAdRecord$36((JSONArray)value);

    }
}
