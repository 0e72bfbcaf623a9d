/*
 * Func1 that keeps the String name given at creation and passes it, together with the input cast
 * to JSONObject, to Trenshot._lambda$getAdArray$41; each factory call makes a new instance.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda34 implements Func1
{

    private final String name;

    private TrenshotLambda34(String name)
    {

        this.name = name;
    }

    public static Func1 lambdaFactory$(String name)
    {
        return new TrenshotLambda34(name);
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getAdArray$41(name, (JSONObject)value);

    }
}
