/*
 * Shared stateless Func1 applied to RxJava GroupedObservable items: it casts each group and
 * returns what Banner._lambda$init$24 builds from that group.
 */
package com.ad.wrapper;

import rx.functions.Func1;
import rx.observables.GroupedObservable;

final class BannerLambda22 implements Func1 {
    private static final BannerLambda22 instance = new BannerLambda22();

    private BannerLambda22() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Banner._lambda$init$24((GroupedObservable)object);
    }
}
