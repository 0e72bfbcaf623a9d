/*
 * Func0 that returns a brand-new empty JSONArray on each call, so no two uses share an array, even
 * though the factory itself is a shared singleton.
 */
package com.ad.crosspromo;

import org.json.JSONArray;

import rx.functions.Func0;

final class TrenshotLambda56 implements Func0
{
    private static final TrenshotLambda56 instance = new TrenshotLambda56();

    public static Func0 lambdaFactory$()
    {
        return instance;
    }

    private TrenshotLambda56()
    {
    }

    @Override
    public Object call()
    {
        return new JSONArray();

    }
}
