/*
 * Action1 that casts each value it receives to Throwable and prints its stack trace; a value of
 * any other type fails the cast with ClassCastException.
 */
package com.ad.crosspromo;

import rx.functions.Action1;

final class TrenshotLambda25 implements Action1
{
    private static final TrenshotLambda25 instance = new TrenshotLambda25();

    public static Action1 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda25()
    {
    }

    @Override
    public void call(Object value)
    {
        ((Throwable)value).printStackTrace();

    }
}
