/*
 * Wraps a no-argument call to Trenshot._lambda$syncCache$30 as an RxJava Action0; lambdaFactory$
 * always returns the one shared, stateless instance.
 */
package com.ad.crosspromo;

import rx.functions.Action0;

final class TrenshotLambda24 implements Action0
{
    private static final TrenshotLambda24 instance = new TrenshotLambda24();

    public static Action0 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda24()
    {
    }

    @Override
    public void call()
    {
        Trenshot._lambda$syncCache$30();

    }
}
