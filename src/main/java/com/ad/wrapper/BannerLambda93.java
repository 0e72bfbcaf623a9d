/*
 * Action1 that casts each item to Activity and calls Banner.makeUp on it for its side effect.
 * Nothing flows downstream.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Action1;

final class BannerLambda93 implements Action1 {
    private static final BannerLambda93 instance;

    static {
        instance = new BannerLambda93();
    }

    private BannerLambda93() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        Banner.makeUp((Activity) obj);
    }
}
