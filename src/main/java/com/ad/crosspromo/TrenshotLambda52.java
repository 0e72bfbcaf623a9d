/*
 * Func1 that looks up its Integer input as an index in the JSONArray captured at creation via
 * optJSONObject, returning null for an out-of-range index or a non-object entry.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func1;

final class TrenshotLambda52 implements Func1
{

    private final JSONArray array;

    private TrenshotLambda52(JSONArray array)
    {

        this.array = array;
    }

    public static Func1 lambdaFactory$(JSONArray array)
    {
        return new TrenshotLambda52(array);
    }

    @Override
    public Object call(Object value)
    {
        return array.optJSONObject((Integer)value);

    }
}
