/*
 * Connects the Vungle SDK to the Wrapper ad layer for one interstitial and one rewarded placement.
 * onCreate reads the app ID and both placement IDs from keysJson, starts VunglePub once, installs
 * one shared SDK event listener and registers an ad-type interface with Wrapper only for each
 * placement that is configured. The load methods store the caller's listener in a static field and
 * either report loaded at once or ask the SDK to load, whose outcome returns through
 * onAdAvailabilityUpdate. The show methods point commonSDKListener at the matching listener just
 * before playAd, so shown, closed and failed events reach whoever started the ad. All of this
 * state is static and shared by every instance.
 */
package com.ad.vungle;

import android.app.Activity;
import android.os.Bundle;

import com.ad.wrapper.InterstitialInterface;
import com.ad.wrapper.RewardedVideoInterface;
import com.ad.wrapper.Wrapper;
import com.mirorix.events.SdkListener;
import com.mirorix.events.SdkListenerReward;
import com.mirorix.utils.Logger;
import com.mirorix.utils.Strings;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.List;

public class Vungle extends Wrapper {
    private static final String TAG = "SSDLOG-Vungle";
    private static final String VUNGLE_REWARDED_ONLY = "vungle_rewarded_only";
    private static final String VUNGLE_VIDEO_ONLY = "vungle_video_only";
    /**
     * Set only after onCreate finds an app ID and calls init, so later onCreate calls skip setup;
     * it stays false when the ID is missing, letting a later onCreate retry.
     */
    private static boolean initialized;
    /**
     * Listener from the last loadInterstitial given a non-null listener; disableAd clears it,
     * after which availability updates and showInterstitial ignore the interstitial placement.
     */
    private static SdkListener interstitialSdkListener;
    /**
     * Both IDs start as empty strings rather than null, so the equals calls in the event listener
     * work even before onCreate has read the configuration.
     */
    static String vungleInterstitialPlacementID = "";
    static String vungleRewardedPlacementID = "";
    /**
     * One SDK listener serves both placements; each callback matches the incoming placement ID
     * against the two stored IDs to choose a listener or a log label.
     */
    private static VungleAdEventListener commonVungleListener = new VungleAdEventListener() {
        // Ad finished: rewarded is called with "Vungle" and 3 only for the rewarded placement and
        // only when the SDK reports a successful view; closed then goes to commonSDKListener, the
        // listener chosen by the last show call.
        @Override
        public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            // The label only feeds the log; if both placement IDs are the same string, the later
            // check wins and the label becomes reward.
            String type = "unknown";
            if (Vungle.vungleInterstitialPlacementID.equals(placementReferenceId)) {
                type = "interstitial";
            }
            if (Vungle.vungleRewardedPlacementID.equals(placementReferenceId)) {
                type = "reward";
                if (wasSuccessfulView) {
                    Vungle.rewardedVideoSDKListener.rewarded("Vungle", 3);
                }
            }
            Vungle.commonSDKListener.closed("Vungle");
            Logger.d(TAG, "onAdEnd. vungle = \ttype = " + type + wasSuccessfulView + "\t wasCallToActionClicked = " + wasCallToActionClicked);
        }

        // Reports shown to whichever listener the last show call selected; the label is used only
        // for logging.
        @Override
        public void onAdStart(String placementReferenceId) {
            String type = "unknown";
            if (Vungle.vungleInterstitialPlacementID.equals(placementReferenceId)) {
                type = "interstitial";
            }
            if (Vungle.vungleRewardedPlacementID.equals(placementReferenceId)) {
                type = "reward";
            }
            Vungle.commonSDKListener.shown("Vungle");
            Logger.d(TAG, "onAdStart\ttype = " + type);
        }

        // Playback failure goes to commonSDKListener, the listener of the last show call, not to
        // the per-placement load listeners.
        @Override
        public void onUnableToPlayAd(String placementReferenceId, String reason) {
            String type = "unknown";
            if (Vungle.vungleInterstitialPlacementID.equals(placementReferenceId)) {
                type = "interstitial";
            }
            if (Vungle.vungleRewardedPlacementID.equals(placementReferenceId)) {
                type = "reward";
            }
            Logger.d(TAG, "type = " + type + "\tVunglePub.playAd() was called, but no ad was available to play.\t" + reason);
            Vungle.commonSDKListener.failed("Vungle");
        }

        // Load results arrive here: availability for the interstitial placement becomes loaded or
        // failed on interstitialSdkListener, and for the rewarded placement on
        // rewardedVideoSDKListener; each is skipped while its listener is null, e.g. after
        // disableAd.
        @Override
        public void onAdAvailabilityUpdate(String placementReferenceId, boolean isAdAvailable) {
            String type = "unknown";
            if (Vungle.vungleInterstitialPlacementID.equals(placementReferenceId)) {
                type = "interstitial";
                if (Vungle.interstitialSdkListener != null) {
                    if (!isAdAvailable) {
                        Vungle.interstitialSdkListener.failed("Vungle");
                    } else {
                        Vungle.interstitialSdkListener.loaded("Vungle");
                    }
                }
            }
            // A separate if, not else-if: when both IDs are the same string, both listeners are
            // notified of the same update.
            if (Vungle.vungleRewardedPlacementID.equals(placementReferenceId)) {
                type = "reward";
                if (Vungle.rewardedVideoSDKListener != null) {
                    if (!isAdAvailable) {
                        Vungle.rewardedVideoSDKListener.failed("Vungle");
                    } else {
                        Vungle.rewardedVideoSDKListener.loaded("Vungle");
                    }
                }
            }
            Logger.d(TAG, "placementReferenceId=" + placementReferenceId + "\ttype = " + type + "\tonAdAvailabilityUpdate. isAdAvailable = " + isAdAvailable);
        }
    };
    /**
     * Handed to Wrapper in onCreate only when a rewarded placement ID is configured.
     */
    private RewardedVideoInterface rewardedVideoInterface = new RewardedVideoInterface() {
        // Plays only when the SDK says the rewarded placement is playable, otherwise returns with
        // no callback; before playing it routes the common callbacks to the rewarded listener and
        // sets the text of the dialog shown when the user tries to close the video early.
        @Override
        public void showRewarded() {
            if (Vungle.vunglePub.isAdPlayable(Vungle.vungleRewardedPlacementID)) {
                // With no rewarded listener stored, commonSDKListener keeps its previous target,
                // so shown and closed go to the last listener used.
                if (Vungle.rewardedVideoSDKListener != null) {
                    Vungle.commonSDKListener = Vungle.rewardedVideoSDKListener;
                }
                AdConfig overrideConfig = new AdConfig();
                String message = "Closing this video early will prevent you from earning your reward. Are you sure?";
                String closeButton = "Close video";
                String title = "Close video?";
                String keepWatching = "Keep watching";
                overrideConfig.setIncentivizedCancelDialogBodyText(message);
                overrideConfig.setIncentivizedCancelDialogCloseButtonText(closeButton);
                overrideConfig.setIncentivizedCancelDialogTitle(title);
                overrideConfig.setIncentivizedCancelDialogKeepWatchingButtonText(keepWatching);
                Vungle.vunglePub.playAd(Vungle.vungleRewardedPlacementID, overrideConfig);
            }
        }

        // Stores a non-null listener, then reports loaded at once if an ad is already playable, or
        // starts an SDK load whose result arrives through onAdAvailabilityUpdate; if VunglePub is
        // not yet initialized it reports failed straight away.
        @Override
        public void loadRewarded(Activity activity, SdkListenerReward listener) {
            Logger.d(TAG, "try reload rewarded listener");
            if (listener != null) {
                Vungle.rewardedVideoSDKListener = listener;
                if (Vungle.vunglePub.isInitialized()) {
                    if (Vungle.vunglePub.isAdPlayable(Vungle.vungleRewardedPlacementID)) {
                        Vungle.rewardedVideoSDKListener.loaded("Vungle");
                        return;
                    } else {
                        Vungle.vunglePub.loadAd(Vungle.vungleRewardedPlacementID);
                        return;
                    }
                }
                Vungle.rewardedVideoSDKListener.failed("Vungle");
                Logger.d(TAG, "vungle is not initializate");
                return;
            }
            // For a null listener, the listener stored earlier, if any, is told the load failed
            // and is kept.
            if (Vungle.rewardedVideoSDKListener != null) {
                Vungle.rewardedVideoSDKListener.failed("Vungle");
            }
            Logger.d(TAG, "Rewarded listener is null");
        }
    };
    private InterstitialInterface interstitialInterface = new InterstitialInterface() {
        // Unlike showRewarded, this needs a stored interstitial listener, so after disableAd
        // nothing plays; the AdConfig is left at its defaults.
        @Override
        public void showInterstitial() {
            AdConfig overrideConfig = new AdConfig();
            if (Vungle.interstitialSdkListener != null && Vungle.vunglePub.isAdPlayable(Vungle.vungleInterstitialPlacementID)) {
                Vungle.commonSDKListener = Vungle.interstitialSdkListener;
                Vungle.vunglePub.playAd(Vungle.vungleInterstitialPlacementID, overrideConfig);
            }
        }

        // Same flow as loadRewarded, except that request is reported on the new listener first,
        // before any loaded or failed outcome.
        @Override
        public void loadInterstitial(Activity activity, SdkListener listener) {
            Logger.d(TAG, "try reload video listener");
            if (listener != null) {
                Vungle.interstitialSdkListener = listener;
                Vungle.interstitialSdkListener.request("Vungle");
                if (Vungle.vunglePub.isInitialized()) {
                    if (Vungle.vunglePub.isAdPlayable(Vungle.vungleInterstitialPlacementID)) {
                        Vungle.interstitialSdkListener.loaded("Vungle");
                        return;
                    } else {
                        Vungle.vunglePub.loadAd(Vungle.vungleInterstitialPlacementID);
                        return;
                    }
                }
                Vungle.interstitialSdkListener.failed("Vungle");
                Logger.d(TAG, "vungle is not initializate");
                return;
            }
            if (Vungle.interstitialSdkListener != null) {
                Vungle.interstitialSdkListener.failed("Vungle");
            }
            Logger.d(TAG, "Video listener is null");
        }

        // Drops only the listener; the SDK and the registered interface stay in place, and a later
        // loadInterstitial with a listener turns the placement back on.
        @Override
        public void disableAd() {
            Logger.d(TAG, "DisableAd");
            Vungle.interstitialSdkListener = null;
        }
    };
    /**
     * Single SDK object obtained from VunglePub.getInstance() when the class loads, shared by
     * every instance of this class.
     */
    private static final VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Receives shown, closed and failed from the shared SDK listener; set by the show methods just
     * before playAd and null until the first show.
     */
    private static SdkListener commonSDKListener = null;
    /**
     * Set by loadRewarded; used for availability results and for the reward callback in onAdEnd.
     */
    private static SdkListenerReward rewardedVideoSDKListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!initialized) {
            // optString returns an empty string for a missing key, so absent IDs fall into the
            // empty checks below.
            final String vungleAppId = keysJson.optString("VungleApplicationID");
            vungleInterstitialPlacementID = keysJson.optString("VungleInterstitialPlacementID");
            vungleRewardedPlacementID = keysJson.optString("VungleRewardedPlacementID");
            if (!Strings.isStringEmptyOrNull(vungleAppId)) {
                // Only configured placements are passed to init; with just an interstitial ID, for
                // example, the array has one element.
                List<String> placements = new ArrayList<>();
                if (!Strings.isStringEmptyOrNull(vungleInterstitialPlacementID)) {
                    placements.add(vungleInterstitialPlacementID);
                }
                if (!Strings.isStringEmptyOrNull(vungleRewardedPlacementID)) {
                    placements.add(vungleRewardedPlacementID);
                }
                // The init result is only logged; the load methods check isInitialized themselves
                // and report failed until it becomes true.
                vunglePub.init(this.activity, vungleAppId, placements.toArray(new String[placements.size()]), new VungleInitListener() {
                    @Override
                    public void onSuccess() {
                        Logger.d(TAG, "Vungle init success");
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.e(TAG, "Vungle init failed.\n" + throwable.getMessage());
                    }
                });
                // Installed right after init so events for both placements reach
                // commonVungleListener.
                vunglePub.clearAndSetEventListeners(commonVungleListener);
                Logger.d(TAG, "VungleApplicationID = " + vungleAppId);
                // Each interface is handed to Wrapper only when its placement ID is present, so an
                // ad type without an ID is not registered from here.
                if (Strings.isStringEmptyOrNull(vungleRewardedPlacementID)) {
                    Logger.i(TAG, "Rewarded Not added");
                } else {
                    Wrapper.setRewardedVideoInterface(this.rewardedVideoInterface);
                    Logger.i(TAG, "Rewarded add");
                }
                if (Strings.isStringEmptyOrNull(vungleInterstitialPlacementID)) {
                    Logger.i(TAG, "Video Not added");
                } else {
                    Wrapper.setInterstitialInterface(this.interstitialInterface);
                    Logger.i(TAG, "Video add");
                }
                // Set only on this path; the two error branches below leave it false, so a later
                // onCreate tries setup again.
                initialized = true;
                return;
            } else if (keysJson.has("VungleApplicationID")) {
                Logger.e(TAG, "VungleApplicationID is empty");
                return;
            } else {
                Logger.e(TAG, "VungleApplicationID not found");
                return;
            }
        }
    }

    /**
     * Passes the host lifecycle to the SDK; these calls run even when onCreate skipped setup
     * because no app ID was found.
     */
    @Override
    public void onPause() {
        vunglePub.onPause();
    }

    @Override
    public void onResume() {
        vunglePub.onResume();
    }

    /**
     * Releases nothing; the SDK object and the static listeners outlive this instance.
     */
    @Override
    public void onDestroy() {
    }
}
