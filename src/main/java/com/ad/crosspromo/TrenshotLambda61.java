/*
 * Func1 that returns optJSONObject from the captured JSONArray at the index given by its Integer
 * input; an out-of-range index or an entry that is not an object gives null.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func1;

final class TrenshotLambda61 implements Func1
{

    private final JSONArray array;

    private TrenshotLambda61(JSONArray array)
    {

        this.array = array;
    }

    public static Func1 lambdaFactory$(JSONArray array)
    {
        return new TrenshotLambda61(array);
    }

    @Override
    public Object call(Object value)
    {
        return array.optJSONObject((Integer)value);

    }
}
