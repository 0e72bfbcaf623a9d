/*
 * Func2 that casts its first argument to Integer and its second to JSONObject and returns the
 * result of Trenshot._lambda$getRandomAd$44; it is one shared, stateless instance.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func2;

final class TrenshotLambda38 implements Func2
{
    private static final TrenshotLambda38 instance = new TrenshotLambda38();

    public static Func2 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda38()
    {
    }

    @Override
    public Object call(Object first, Object second)
    {
        return Trenshot._lambda$getRandomAd$44((Integer)first, (JSONObject)second);

    }
}
