/*
 * Shared stateless Func2 combining two inputs: the first is cast to Void, the second to Activity,
 * and Banner._lambda$init$37 supplies the result.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func2;

final class BannerLambda35 implements Func2 {
    private static final BannerLambda35 instance = new BannerLambda35();

    private BannerLambda35() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object, Object object2) {
        return Banner._lambda$init$37((Void)object, (Activity)object2);
    }
}
