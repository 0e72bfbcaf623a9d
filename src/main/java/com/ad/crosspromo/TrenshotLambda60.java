/*
 * Func1 that keeps the String name given at creation and passes it, with the input cast to
 * JSONObject, to Trenshot._lambda$null$34, returning that result; each factory call makes a new
 * instance.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda60 implements Func1
{

    private final String name;

    private TrenshotLambda60(String name)
    {

        this.name = name;
    }

    public static Func1 lambdaFactory$(String name)
    {
        return new TrenshotLambda60(name);
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$null$34(name, (JSONObject)value);

    }
}
