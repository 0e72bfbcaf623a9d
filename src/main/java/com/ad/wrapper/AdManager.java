/*
 * Static coordinator that turns Rx events into a few BehaviorSubjects: whether a commercial
 * interstitial is loaded, whether promo or hard-promo fallbacks exist, and how many seconds have
 * passed since the delay timer last restarted. init must run once with the event subject before
 * any of this reacts. It reads the delay from "am_project.txt" on the first activity creation and
 * restarts the timer whenever an interstitial or promo closes. It combines timer, load and promo
 * state into the ready flags and publishes their changes. A throttled "show_interstitial" request
 * shows the first available of commercial, promo or hard promo.
 */
package com.ad.wrapper;

import android.app.Activity;

import com.mirorix.utils.AssetsUtils;
import com.mirorix.utils.Logger;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

class AdManager {
    public static final String RX = "Rx";
    private static final String TAG = "AdManager";
    /**
     * Delay in seconds between shows, also used when the project file lacks "interstitial_delay".
     */
    private static final long REGLAMENT_DELAY = 60;
    /**
     * Replaced once by setDelay after the project file is read; isDelayPassed and logRemaining
     * read it on every tick or request.
     */
    private static long DELAY = REGLAMENT_DELAY;

    /**
     * Every subject starts at false and replays its latest value, so combineLatest below emits at
     * once; the skip(1) calls exist to drop those initial values.
     */
    private static BehaviorSubject<Boolean>
        interstitialLoaded = BehaviorSubject.create(false),
        promoInterstitialAvailable = BehaviorSubject.create(false),
        hardPromoAvailable = BehaviorSubject.create(false),
        isReady = BehaviorSubject.create(false),
        isCommercialReady = BehaviorSubject.create(false);

    /**
     * timerPassed starts true, so interstitials may show before the first timer restart.
     */
    private static BehaviorSubject<Long> timer = BehaviorSubject.create(0L);
    private static BehaviorSubject<Boolean> timerPassed = BehaviorSubject.create(true);

    @SuppressWarnings("unchecked")
    static void init(SerializedSubject<Map<String, Object>, Map<String, Object>> events) {

        // Shared so that timer completion and the takeUntil on show requests use one upstream
        // subscription.
        Observable<Void>
            adDisabled = Rx.subscribeVoid("ad_disabled").share();

        Observable<Activity>
            activityObservable = Rx.subscribe(events, "activity_on_create")
                .map(AdManager::getValueOf)
                .cast(Activity.class)
                .share();

        // Answers each "is_commercial_loaded" query with the current loaded state.
        Rx.subscribe(events, "is_commercial_loaded")
            .subscribe(AdManager.publishCommercialLoaded(events));

        // Loaded becomes true on load and false once shown, so each load allows one show.
        Observable.merge(
            Rx.subscribe("interstitial_loaded")
                .map(AdManager::returnTrue),
            Rx.subscribe("interstitial_shown")
                .map(AdManager::returnFalse))
            .subscribe(AdManager::setInterstitialLoaded);

        // stop the timer once ads are disabled
        adDisabled.subscribe(AdManager::completeTimer);

        // read the interstitial delay from the project file
        activityObservable
            .take(1)
            .concatMap(AdManager::getDelayFromAmProject)
            .doOnNext(AdManager::logInterstitialDelay)
            .subscribe(AdManager::setDelay, AdManager::logAdManagerError);

        // take(1) because availability only ever turns on; nothing sets it back to false.
        Rx.subscribeVoid("promo_interstitial_available")
            .take(1)
            .subscribe(AdManager::setPromoInterstitialAvailable);

        Rx.subscribeVoid("hard_promo_available")
            .take(1)
            .subscribe(AdManager::setHardPromoAvailable);

        // delay timer
        timer
            .skip(1)
            .map(AdManager::isDelayPassed)
            .distinctUntilChanged()
            .subscribe(AdManager::setTimerPassed);

        // Each tick, including after a restart, is republished with its seconds count.
        timer
            .skip(1)
            .subscribe(AdManager.publishInterstitialAfterTime(events));

        timer
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdManager::logTimer, AdManager::logTimerError);
        
        // Closing either ad kind publishes "restart_timer", which the switchMap below turns into a
        // fresh count.
        Observable.merge(
            Rx.subscribe(events, "interstitial_closed"),
            Rx.subscribe(events, "promo_closed"))
            .subscribe(AdManager.publishRestartTimer(events));

        Observable<Void> shown = Observable.merge(
            Rx.subscribe(events, "interstitial_shown"),
            Rx.subscribe(events, "promo_shown"))
            .map(AdManager::returnNull);

        // Showing clears timerPassed at once, so readiness drops before the next close restarts
        // the count.
        shown.subscribe(AdManager::setTimerPassedFalse, AdManager::logAdManagerError);

        // switchMap drops any running count on each restart. The new count stops when something is
        // shown, leaving the timer at its last value until the next close. With DELAY 60, ticks 0,
        // 1 … 60 are emitted, and at 60 isDelayPassed turns true.
        Rx.subscribe(events, "restart_timer")
            .switchMap(AdManager.timerTicks(shown))
            .subscribe(AdManager::updateTimer);

        // Publishes only changes of commercial readiness, without the initial false.
        isCommercialReady
            .skip(1)
            .distinctUntilChanged()
            .subscribe(i -> Rx.publish("commercial_interstitial_ready", "AdManager", "value", i));

        // The third input is promo OR hard promo. The initial combination is skipped, and later
        // ones are published only when isReady flips, though the payload carries all parts.
        Observable.combineLatest(
            timerPassed,
            interstitialLoaded.distinctUntilChanged(),
            Observable.combineLatest(
                promoInterstitialAvailable,
                hardPromoAvailable,
                AdManager::either
            ).distinctUntilChanged(),
            AdManager::combineReadiness)
            .skip(1)
            .distinctUntilChanged(AdManager::readyValue)
            .subscribe(AdManager.publishInterstitialReady(events));

        // Requests within 5 seconds of an accepted one are dropped, and handling ends for good
        // once ads are disabled. Shared so both filters below see each result once.
        Observable<Boolean>
            show = Rx.subscribeVoid("show_interstitial")
            .takeUntil(adDisabled)
            .throttleFirst(5, TimeUnit.SECONDS)
            .map(AdManager::readyStatus)
            .share();

        // A request that arrives before readiness only logs the seconds remaining.
        show.filter(AdManager.not())
            .subscribe(AdManager.logRemaining());

        // Ready requests switch to the main thread and try the sources in order; values are
        // discarded, and only errors are logged.
        show.filter(AdManager::identity)
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap(AdManager.firstAvailablePromo())
            .toCompletable()
            .subscribe(AdManager::noop, AdManager::logAdManagerError);
    }

    private static void setTimerPassedFalse(Void x) {
        timerPassed.onNext(false);
    }

    private static Action1<Object[]> publishInterstitialReady(SerializedSubject events) {
        return total -> Rx.publish(events, "interstitial_ready", TAG, total);
    }

    private static Void returnNull(Map x) {
        return null;
    }

    /**
     * startWith(-1) followed by +1 makes the first value 0 at once; interval's 0, 1, 2 then become
     * 1, 2, 3 at one-second steps.
     */
    private static Func1<Map<String, Object>, Observable<Long>> timerTicks(Observable<Void> shown) {
        return x -> Observable.interval(1, TimeUnit.SECONDS)
            .startWith(-1L)
            .map(AdManager::incrementSeconds)
            .takeUntil(shown);
    }

    private static void noop() {}

    /**
     * Called by combineLatest with current values; it pushes both ready subjects as a side effect
     * and returns key/value pairs. Commercial readiness ignores promos, while overall readiness
     * accepts a promo only when the cross-promo video flag is set. Example: timer passed, not
     * loaded, promo true, flag false gives isReady false.
     */
    private static Object[] combineReadiness(Boolean timerPassed, Boolean interstitialLoaded, Boolean promoInterstitialAvailable) {
        isCommercialReady.onNext(timerPassed && interstitialLoaded);
        isReady.onNext(timerPassed && (interstitialLoaded || promoInterstitialAvailable && AdInstance.isCrossPromoVideoNeeded));
        return new Object[] {
            "value", isReady.getValue(),
            "timer_passed", timerPassed,
            "commercial", interstitialLoaded,
            "promo", promoInterstitialAvailable };
    }

    private static Boolean either(Boolean x, Boolean y) {
        return x || y;
    }

    /**
     * Ignores the array and compares on isReady, which combineReadiness has just updated.
     */
    private static Boolean readyValue(Object[] x) {
        return isReady.getValue();
    }

    private static void logAdManagerError(Throwable e) {
        Logger.e(TAG, e);
    }

    private static void logTimerError(Throwable e) {
        Logger.e(TAG, e);
    }

    private static void logTimer(Long i) {
        Logger.v(RX, "timer: " + i);
    }

    static Boolean returnFalse(Map x) {
        return false;
    }

    static Boolean returnTrue(Map x) {
        return true;
    }

    private static Action1<Map<String, Object>> publishCommercialLoaded(SerializedSubject events) {
        return x -> Rx.publish(events, "commercial_is_loaded", TAG, "value", interstitialLoaded.getValue());
    }


    private static void setInterstitialLoaded(Boolean x) {
        interstitialLoaded.onNext(x);
    }

    private static Object getValueOf(Map<String, Object> m) {
        return m.get("value");
    }

    /**
     * concat subscribes to each single-value source only after the previous one completes, and
     * first() unsubscribes after the first true, so only that source's show action runs. If all
     * three are false, first() errors, which is logged and turned into an empty stream. The
     * incoming value is ignored.
     */
    static Func1<Boolean, Observable<Boolean>> firstAvailablePromo() {
        return x -> Observable.concat(
            Observable
                .just(interstitialLoaded.getValue())
                .filter(AdManager::passThrough)
                .doOnNext(AdManager::showInterstitial),
            Observable
                .just(promoInterstitialAvailable.getValue())
                .filter(AdManager::passThroughPromo)
                .doOnNext(AdManager::publishShowPromo),
            Observable
                .just(hardPromoAvailable.getValue())
                .filter(AdManager::passThroughHard)
                .doOnNext(AdManager::publishShowHard))
            .first()
            .doOnError(AdManager::logNoInterstitial)
            .onErrorResumeNext(Observable.empty());
    }

    private static void logNoInterstitial(Throwable e) {
        Logger.w(RX, "no Interstitial");
    }

    private static void publishShowHard(Boolean i) {
        Rx.publish("show_hard_interstitial", TAG);
    }

    private static void publishShowPromo(Boolean i) {
        Rx.publish("show_promo_interstitial", TAG);
    }

    private static Boolean readyStatus(Void x) {
        return isReady.getValue();
    }

    private static Boolean passThrough(Boolean x) {
        return x;
    }

    private static Boolean passThroughHard(Boolean x) {
        return x;
    }

    private static Boolean passThroughPromo(Boolean x) {
        return x;
    }

    private static void showInterstitial(Boolean x) {
        Interstitial.show();
    }

    static Action1<Boolean> logRemaining() {
        return AdManager::logRemaining;
    }

    private static Func1<? super Boolean, Boolean> not() {
        return AdManager::not;
    }

    private static Boolean identity(Boolean i) { return i; }

    private static Action1<Map<String, Object>> publishRestartTimer(SerializedSubject events) {
        return i -> Rx.publish(events, "restart_timer", TAG);
    }

    private static Boolean not(Boolean x) {
        return !x;
    }

    private static void logRemaining(Boolean i) {
        // Example: DELAY 60 and timer 45 log "remain: 15".
        Logger.w(RX, "remain: " + (DELAY - timer.getValue()));
    }

    private static void setPromoInterstitialAvailable(Void x) {
        promoInterstitialAvailable.onNext(true);
    }

    private static void setHardPromoAvailable(Void x) {
        hardPromoAvailable.onNext(true);
    }

    private static void setDelay(Long delay) {
        DELAY = delay;
    }

    private static void logInterstitialDelay(Long delay) {
        Logger.i(RX, "Interstitial delay: " + delay);
    }

    private static void updateTimer(Long i) {
        timer.onNext(i);
    }

    private static Long incrementSeconds(Long i) {
        return i + 1;
    }

    /**
     * Reads and parses off the main thread; any failure reaches logAdManagerError and leaves DELAY
     * at its default.
     */
    static Observable<Long> getDelayFromAmProject(final Activity activity) {
        return Observable.fromCallable(() -> readAmProjectFile(activity))
            .concatMap(AdManager::parseProject)
            .map(AdManager::readInterstitialDelay)
            .subscribeOn(Schedulers.io());
    }

    private static String readAmProjectFile(Activity activity) throws Exception {
        return AssetsUtils.getAllFileData(activity, "am_project.txt");
    }

    static Observable<JSONObject> parseProject(final String s) {
        return Observable.fromCallable(() -> new JSONObject(s));
    }

    static Long readInterstitialDelay(final JSONObject jo) {
        // optLong returns the default when the key is missing or not numeric.
        return jo.optLong("interstitial_delay", REGLAMENT_DELAY);
    }

    /**
     * Uses >= so the tick equal to DELAY already counts as passed.
     */
    private static Boolean isDelayPassed(Long value) {
        return value >= DELAY;
    }

    static void setTimerPassed(Boolean b) {
        timerPassed.onNext(b);
    }

    /**
     * Completing the subject ends every timer subscriber, and later onNext calls have no effect,
     * so no timer events follow once ads are disabled.
     */
    static void completeTimer(Void voidObj) {
        timer.onCompleted();
    }

    private static Action1<Long> publishInterstitialAfterTime(SerializedSubject<Map<String, Object>, Map<String, Object>> events) {
        return i -> Rx.publish(events, "interstitial_after_time", TAG, "value", i);
    }


}
