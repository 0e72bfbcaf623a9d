/*
 * Func1 bound to a String at creation; call passes that String plus the incoming JSONObject to
 * Trenshot._lambda$null$8 and returns the result.
 */
package com.ad.crosspromo;

import org.json.JSONObject;

import rx.functions.Func1;

final class TrenshotLambda72 implements Func1 {
    private final String arg$1;

    private TrenshotLambda72(String str) {
        this.arg$1 = str;
    }

    public static Func1 lambdaFactory$(String str) {
        return new TrenshotLambda72(str);
    }

    public Object call(Object obj) {
        return Trenshot._lambda$null$8(this.arg$1, (JSONObject) obj);
    }
}
