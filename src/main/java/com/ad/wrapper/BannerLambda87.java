/*
 * Func1 that holds one Pair. Each Boolean item is passed to Banner._lambda$null$54 after that
 * Pair, and the method's result becomes the mapped value.
 */
package com.ad.wrapper;

import android.util.Pair;

import rx.functions.Func1;

final class BannerLambda87 implements Func1 {
    private final Pair pair;

    private BannerLambda87(Pair pair) {
        this.pair = pair;
    }

    public static Func1 lambdaFactory$(Pair pair) {
        return new BannerLambda87(pair);
    }

    public Object call(Object obj) {
        return Banner._lambda$null$54(this.pair, (Boolean) obj);
    }
}
