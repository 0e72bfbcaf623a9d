/*
 * Func1 that holds an Activity from its factory. Each emitted Activity is passed to
 * Banner._lambda$null$43 after the captured one, so that method receives both the captured and the
 * emitted Activity.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func1;

final class BannerLambda88 implements Func1 {
    private final Activity activity;

    private BannerLambda88(Activity activity) {
        this.activity = activity;
    }

    public static Func1 lambdaFactory$(Activity activity) {
        return new BannerLambda88(activity);
    }

    public Object call(Object obj) {
        return Banner._lambda$null$43(this.activity, (Activity) obj);
    }
}
