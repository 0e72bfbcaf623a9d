/*
 * Func1 bound to one JSONArray that uses each Integer item as an index. It returns the result of
 * optJSONObject, which is null when the index is out of range or the entry there is not an object.
 */
package com.ad.wrapper;

import org.json.JSONArray;

import rx.functions.Func1;

final class BannerLambda85 implements Func1 {
    private final JSONArray array;

    private BannerLambda85(JSONArray array) {
        this.array = array;
    }

    public static Func1 lambdaFactory$(JSONArray array) {
        return new BannerLambda85(array);
    }

    public Object call(Object obj) {
        return this.array.optJSONObject(((Integer) obj).intValue());
    }
}
