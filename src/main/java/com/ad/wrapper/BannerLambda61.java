/*
 * Func0 that returns a new, empty StringBuilder on every call, so each use gets its own buffer
 * even though the factory object itself is shared.
 */
package com.ad.wrapper;

import rx.functions.Func0;

final class BannerLambda61 implements Func0 {
    private static final BannerLambda61 instance;

    static {
        instance = new BannerLambda61();
    }

    private BannerLambda61() {
    }

    public static Func0 lambdaFactory$() {
        return instance;
    }

    public Object call() {
        return new StringBuilder();
    }
}
