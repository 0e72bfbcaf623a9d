/*
 * Func1 that keeps the JSONArray given at creation and, on each call, passes it with the input
 * cast to BehaviorSubject to Trenshot._lambda$getRandomAd$48, returning that result; each
 * lambdaFactory$ call creates a new instance.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

final class TrenshotLambda41 implements Func1
{

    private final JSONArray array;

    private TrenshotLambda41(JSONArray array)
    {

        this.array = array;
    }

    public static Func1 lambdaFactory$(JSONArray array)
    {
        return new TrenshotLambda41(array);
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$getRandomAd$48(array, (BehaviorSubject)value);

    }
}
