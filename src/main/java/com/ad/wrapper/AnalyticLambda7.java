/*
 * Keeps one stateless Action1 instance that casts each received value to Map and passes it to
 * Analytic._lambda$init$10.
 */
package com.ad.wrapper;

import java.util.Map;

import rx.functions.Action1;

final class AnalyticLambda7 implements Action1 {
    private static final AnalyticLambda7 instance = new AnalyticLambda7();

    private AnalyticLambda7() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Null passes this cast, but any other non-Map value throws ClassCastException.
        Analytic._lambda$init$10((Map) obj);
    }
}
