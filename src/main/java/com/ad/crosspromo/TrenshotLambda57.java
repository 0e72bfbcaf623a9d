/*
 * Action2 that casts its first argument to JSONArray and its second to JSONObject and appends the
 * object to the array, changing the array in place; one shared instance serves every caller.
 */
package com.ad.crosspromo;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action2;

final class TrenshotLambda57 implements Action2
{
    private static final TrenshotLambda57 instance = new TrenshotLambda57();

    public static Action2 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda57()
    {
    }

    @Override
    public void call(Object first, Object second)
    {
        ((JSONArray)first).put((JSONObject)second);

    }
}
