/*
 * Func1 that keeps the JSONObject given at creation and, on each call, passes it with the String
 * input to Trenshot._lambda$getAdRecords$35; every lambdaFactory$ call builds a new instance.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda28 implements Func1
{

    private final JSONObject object;

    private TrenshotLambda28(JSONObject object)
    {

        this.object = object;
    }

    public static Func1 lambdaFactory$(JSONObject object)
    {
        return new TrenshotLambda28(object);
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getAdRecords$35(object, (String)value);

    }
}
