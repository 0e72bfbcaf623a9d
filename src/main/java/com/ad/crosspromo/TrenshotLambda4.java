/*
 * Action1 that casts each value it receives to JSONObject and passes it to
 * Trenshot._lambda$syncCache$1, returning nothing; lambdaFactory$ always returns the one shared
 * instance.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Action1;

final class TrenshotLambda4 implements Action1
{
    private static final TrenshotLambda4 instance = new TrenshotLambda4();

    public static Action1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda4()
    {
    }

    @Override
    public void call(Object value)
    {
        Trenshot._lambda$syncCache$1((JSONObject)value);

    }
}
