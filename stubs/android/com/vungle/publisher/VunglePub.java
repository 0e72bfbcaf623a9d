/*
 * Stand-in for the Vungle SDK (com.vungle.publisher), which can't be had here: initialized at once;
 * a placement given to init becomes playable when loaded, and a played ad starts and ends at once,
 * watched to the end. Listeners are called on the main thread.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class VunglePub {

    private static final VunglePub instance = new VunglePub();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VungleAdEventListener> listeners = new ArrayList<>();
    private final Set<String> placements = new HashSet<>();
    private final Set<String> playable = new HashSet<>();
    private boolean initialized;

    public static VunglePub getInstance() {
        return instance;
    }

    /**
     * Init succeeds as soon as the main looper runs, with no contact with Vungle's servers, unlike
     * the real SDK, which initializes over the network.
     */
    public void init(Context context, String appId, String[] placementReferenceIds, VungleInitListener listener) {
        placements.addAll(Arrays.asList(placementReferenceIds));
        initialized = true;
        handler.post(listener::onSuccess);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void clearAndSetEventListeners(VungleAdEventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void loadAd(String placementReferenceId) {
        boolean available = placements.contains(placementReferenceId);
        if (available) playable.add(placementReferenceId);
        handler.post(() -> {
            for (VungleAdEventListener listener : new ArrayList<>(listeners))
                listener.onAdAvailabilityUpdate(placementReferenceId, available);
        });
    }

    public boolean isAdPlayable(String placementReferenceId) {
        return playable.contains(placementReferenceId);
    }

    public void playAd(String placementReferenceId, AdConfig adConfig) {
        boolean play = playable.remove(placementReferenceId);
        handler.post(() -> {
            for (VungleAdEventListener listener : new ArrayList<>(listeners)) {
                if (play) {
                    listener.onAdStart(placementReferenceId);
                    listener.onAdEnd(placementReferenceId, true, false);
                } else {
                    listener.onUnableToPlayAd(placementReferenceId, "no ad is playable");
                }
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
