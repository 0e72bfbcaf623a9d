/*
 * Keeps one stateless Action1 instance that casts each received value to Throwable and passes it
 * to Analytic._lambda$init$11.
 */
package com.ad.wrapper;

import rx.functions.Action1;

final class AnalyticLambda8 implements Action1 {
    private static final AnalyticLambda8 instance = new AnalyticLambda8();

    private AnalyticLambda8() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Analytic._lambda$init$11((Throwable) obj);
    }
}
