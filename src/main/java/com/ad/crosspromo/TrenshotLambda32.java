/*
 * Func1 that casts its input to JSONArray and returns the result of
 * Trenshot._lambda$getInterstitialJson$39; lambdaFactory$ always returns the same instance, which
 * has no state.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func1;

final class TrenshotLambda32 implements Func1
{
    private static final TrenshotLambda32 instance = new TrenshotLambda32();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda32()
    {
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getInterstitialJson$39((JSONArray)value);

    }
}
