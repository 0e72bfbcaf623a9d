/*
 * Func1 that keeps a reference to the Activity given to its factory. It passes that Activity,
 * together with each JSONObject item, to Banner._lambda$parseAdSdkConfig$71, so the Activity stays
 * referenced for as long as this object lives.
 */
package com.ad.wrapper;

import android.app.Activity;

import org.json.JSONObject;

import rx.functions.Func1;

final class BannerLambda69 implements Func1 {
    private final Activity activity;

    private BannerLambda69(Activity activity) {
        this.activity = activity;
    }

    public static Func1 lambdaFactory$(Activity activity) {
        return new BannerLambda69(activity);
    }

    public Object call(Object obj) {
        return Banner._lambda$parseAdSdkConfig$71(this.activity, (JSONObject) obj);
    }
}
