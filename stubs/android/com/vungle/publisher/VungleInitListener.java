/*
 * Stand-in for the Vungle SDK (com.vungle.publisher), which can't be had here.
 */
package com.vungle.publisher;

public interface VungleInitListener {

    void onSuccess();

    void onFailure(Throwable throwable);
}
