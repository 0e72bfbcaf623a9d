/*
 * Shared stateless Func2 combining two inputs: the first is cast to View, the second to Activity,
 * and Banner._lambda$init$28 gets them in that order and supplies the result.
 */
package com.ad.wrapper;

import android.app.Activity;
import android.view.View;

import rx.functions.Func2;

final class BannerLambda26 implements Func2 {
    private static final BannerLambda26 instance = new BannerLambda26();

    private BannerLambda26() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object, Object object2) {
        return Banner._lambda$init$28((View)object, (Activity)object2);
    }
}
