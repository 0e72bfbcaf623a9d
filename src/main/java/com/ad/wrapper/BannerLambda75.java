/*
 * View.OnClickListener that forwards each clicked View to Banner._lambda$makeUp$79. One shared
 * instance serves every view it is set on, because it captures nothing.
 */
package com.ad.wrapper;

import android.view.View;

final class BannerLambda75 implements View.OnClickListener {
    private static final BannerLambda75 instance;

    static {
        instance = new BannerLambda75();
    }

    private BannerLambda75() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    public void onClick(View view) {
        Banner._lambda$makeUp$79(view);
    }
}
