/*
 * Func1 that keeps the JSONObject given at creation and passes it, with the input cast to Boolean,
 * to Trenshot._lambda$null$51, returning that result; each lambdaFactory$ call creates a new
 * instance.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda51 implements Func1
{

    private final JSONObject object;

    private TrenshotLambda51(JSONObject object)
    {

        this.object = object;
    }

    public static Func1 lambdaFactory$(JSONObject object)
    {
        return new TrenshotLambda51(object);
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$null$51(object, (Boolean)value);

    }
}
