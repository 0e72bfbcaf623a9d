/*
 * Shared stateless Func2 combining two inputs: the first is cast to View, the second to Activity,
 * and Banner._lambda$init$30 gets them in that order and supplies the result.
 */
package com.ad.wrapper;

import android.app.Activity;
import android.view.View;

import rx.functions.Func2;

final class BannerLambda28 implements Func2 {
    private static final BannerLambda28 instance = new BannerLambda28();

    private BannerLambda28() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object object, Object object2) {
        return Banner._lambda$init$30((View)object, (Activity)object2);
    }
}
