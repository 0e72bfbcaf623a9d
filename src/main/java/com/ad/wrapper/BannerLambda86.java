/*
 * Func1 that holds a String array. Each Integer item is passed to Banner._lambda$null$63 after
 * that array, and the method's result becomes the mapped value.
 */
package com.ad.wrapper;

import rx.functions.Func1;

final class BannerLambda86 implements Func1 {
    private final String[] values;

    private BannerLambda86(String[] values) {
        this.values = values;
    }

    public static Func1 lambdaFactory$(String[] values) {
        return new BannerLambda86(values);
    }

    public Object call(Object obj) {
        return Banner._lambda$null$63(this.values, (Integer) obj);
    }
}
