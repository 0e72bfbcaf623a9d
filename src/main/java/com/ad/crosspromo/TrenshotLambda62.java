/*
 * Func1 that uses its String input as a key into the JSONObject captured at creation and returns
 * optBoolean for it, boxed, which is false when the key is absent or its value cannot be read as a
 * boolean.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda62 implements Func1
{

    private final JSONObject object;

    private TrenshotLambda62(JSONObject object)
    {

        this.object = object;
    }

    public static Func1 lambdaFactory$(JSONObject object)
    {
        return new TrenshotLambda62(object);
    }

    @Override
    public Object call(Object value)
    {
        return object.optBoolean((String)value);

    }
}
