/*
 * Action2 that casts the second argument to String and appends it to the first argument, a
 * StringBuilder, changing that builder in place. A null part appends the text "null".
 */
package com.ad.wrapper;

import rx.functions.Action2;

final class BannerLambda62 implements Action2 {
    private static final BannerLambda62 instance;

    static {
        instance = new BannerLambda62();
    }

    private BannerLambda62() {
    }

    public static Action2 lambdaFactory$() {
        return instance;
    }

    public void call(Object builder, Object part) {
        ((StringBuilder) builder).append((String) part);
    }
}
