/*
 * Func1 that holds an Activity from its factory. Each emitted Activity is passed to
 * Banner._lambda$null$44 after the captured one, so that method receives both the captured and the
 * emitted Activity.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Func1;

final class BannerLambda89 implements Func1 {
    private final Activity activity;

    private BannerLambda89(Activity activity) {
        this.activity = activity;
    }

    public static Func1 lambdaFactory$(Activity activity) {
        return new BannerLambda89(activity);
    }

    public Object call(Object obj) {
        return Banner._lambda$null$44(this.activity, (Activity) obj);
    }
}
