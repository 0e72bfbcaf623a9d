/*
 * Stand-in for Google Mobile Ads (old API), which can't be had here.
 */
package com.google.android.gms.ads.reward;

public final class RewardItem {

    private final int amount;

    RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
