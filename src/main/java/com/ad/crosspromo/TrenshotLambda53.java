/*
 * Func1 that holds the BehaviorSubject given at creation and, on each call, passes it with the
 * input cast to JSONObject to Trenshot._lambda$null$46, returning that result; every
 * lambdaFactory$ call builds a new instance, so each subject gets its own wrapper.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

final class TrenshotLambda53 implements Func1
{

    private final BehaviorSubject subject;

    private TrenshotLambda53(BehaviorSubject subject)
    {

        this.subject = subject;
    }

    public static Func1 lambdaFactory$(BehaviorSubject subject)
    {
        return new TrenshotLambda53(subject);
    }

    @Override
    public Object call(Object value)
    {
        return Trenshot._lambda$null$46(subject, (JSONObject)value);

    }
}
