/*
 * Action1 that captures two ints and an Activity when it is created. It forwards each item to
 * Banner._lambda$makeUp$78 after them, in the order first int, Activity, last int, item, so
 * swapping the two ints changes the call.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Action1;

final class BannerLambda74 implements Action1 {
    private final int firstArg;
    private final Activity activity;
    private final int lastArg;

    private BannerLambda74(int firstArg, Activity activity, int lastArg) {
        this.firstArg = firstArg;
        this.activity = activity;
        this.lastArg = lastArg;
    }

    public static Action1 lambdaFactory$(int firstArg, Activity activity, int lastArg) {
        return new BannerLambda74(firstArg, activity, lastArg);
    }

    public void call(Object obj) {
        Banner._lambda$makeUp$78(this.firstArg, this.activity, this.lastArg, obj);
    }
}
