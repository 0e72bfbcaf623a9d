/*
 * Func1 that keeps the String key given at creation and passes it, with the input cast to
 * JSONObject, to Trenshot._lambda$getRandomAd$52; each factory call makes a new instance.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda42 implements Func1
{

    private final String key;

    private TrenshotLambda42(String key)
    {

        this.key = key;
    }

    public static Func1 lambdaFactory$(String key)
    {
        return new TrenshotLambda42(key);
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getRandomAd$52(key, (JSONObject)value);

    }
}
