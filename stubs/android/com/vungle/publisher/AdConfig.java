/*
 * Stand-in for the Vungle SDK (com.vungle.publisher), which can't be had here: the stand-in plays
 * without a cancel dialog, so these settings are taken and not used.
 */
package com.vungle.publisher;

public final class AdConfig {

    public void setIncentivizedCancelDialogBodyText(String text) {
    }

    public void setIncentivizedCancelDialogCloseButtonText(String text) {
    }

    public void setIncentivizedCancelDialogTitle(String text) {
    }

    public void setIncentivizedCancelDialogKeepWatchingButtonText(String text) {
    }
}
