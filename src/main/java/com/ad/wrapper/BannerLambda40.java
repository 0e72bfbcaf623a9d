/*
 * Shared stateless Action1 that casts each emitted item to an Android Activity and passes it to
 * Banner.makeUp for its side effect.
 */
package com.ad.wrapper;

import android.app.Activity;

import rx.functions.Action1;

final class BannerLambda40 implements Action1 {
    private static final BannerLambda40 instance = new BannerLambda40();

    private BannerLambda40() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object object) {
        Banner.makeUp((Activity)object);
    }
}
