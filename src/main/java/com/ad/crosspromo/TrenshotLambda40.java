/*
 * Func1 that casts its input to Double and returns a new BehaviorSubject seeded with that value,
 * so each call yields its own subject and its subscribers first receive that number.
 */
package com.ad.crosspromo;

import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

final class TrenshotLambda40 implements Func1
{
    private static final TrenshotLambda40 instance = new TrenshotLambda40();

    public static Func1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda40()
    {
    }

    @Override
    public Object call(Object value)
    {
        return BehaviorSubject.create((Double)value);

    }
}
