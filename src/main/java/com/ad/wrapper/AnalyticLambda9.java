/*
 * Keeps one stateless Func1 instance that casts its input to Map and returns the result of
 * Analytic._lambda$init$12 for it.
 */
package com.ad.wrapper;

import java.util.Map;

import rx.functions.Func1;

final class AnalyticLambda9 implements Func1 {
    private static final AnalyticLambda9 instance = new AnalyticLambda9();

    private AnalyticLambda9() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Analytic._lambda$init$12((Map) obj);
    }
}
