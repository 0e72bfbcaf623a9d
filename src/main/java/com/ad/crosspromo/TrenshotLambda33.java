/*
 * Func1 that casts its input to JSONArray and returns the result of
 * Trenshot._lambda$getBannerJson$40; lambdaFactory$ always returns the same instance, which has no
 * state.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func1;

final class TrenshotLambda33 implements Func1
{
    private static final TrenshotLambda33 instance = new TrenshotLambda33();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda33()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getBannerJson$40((JSONArray)value);

    }
}
