/*
 * Action1 that holds the BehaviorSubject given at creation and, for each value received, passes it
 * with that value cast to JSONObject to Trenshot._lambda$null$47, returning nothing; every
 * lambdaFactory$ call builds a new instance bound to its own subject.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

final class TrenshotLambda54 implements Action1
{

    private final BehaviorSubject subject;

    private TrenshotLambda54(BehaviorSubject subject)
    {

        this.subject = subject;
    }

    public static Action1 lambdaFactory$(BehaviorSubject subject)
    {
        return new TrenshotLambda54(subject);
    }

    @Override
    public void call(Object value)
    {
        Trenshot._lambda$null$47(subject, (JSONObject)value);

    }
}
