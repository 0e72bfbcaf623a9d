/*
 * Func1 that casts its input to JSONArray and returns the result of
 * Trenshot._lambda$parseAdRecord$37; lambdaFactory$ hands out a single shared instance with no
 * fields.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func1;

final class TrenshotLambda30 implements Func1
{
    private static final TrenshotLambda30 instance = new TrenshotLambda30();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda30()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$parseAdRecord$37((JSONArray)value);

    }
}
