/*
 * Contract an ad SDK implements: load with a listener, show, disable.
 */
package com.ad.wrapper;

import android.app.Activity;

import com.mirorix.events.SdkListener;

public interface VideoInterface {
    void loadVideo(Activity activity, SdkListener sdkListener);
    void showVideo();
    void disableAd();
}
