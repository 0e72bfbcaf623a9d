/*
 * Func1 that takes each RxJava GroupedObservable and maps it through Banner._lambda$null$46. Any
 * other item type fails the cast, and one stateless instance is shared.
 */
package com.ad.wrapper;

import rx.functions.Func1;
import rx.observables.GroupedObservable;

final class BannerLambda91 implements Func1 {
    private static final BannerLambda91 instance;

    static {
        instance = new BannerLambda91();
    }

    private BannerLambda91() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Banner._lambda$null$46((GroupedObservable) obj);
    }
}
