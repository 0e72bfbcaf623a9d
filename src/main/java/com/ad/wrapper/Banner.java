/*
 * Runs one ad banner and its close cross by wiring Android lifecycle streams and string-keyed
 * observables into RxJava chains. The static initializer sets up shared subjects (project type, ad
 * SDK config) and builds lifecycle and banner streams, each cut off by the first 'ad_disabled'
 * emission. init then subscribes to these streams, and each call to it adds another full set of
 * subscriptions. makeUp builds the Substrate container, the cross image and, for unity projects, a
 * PopupWindow that holds the container. setView and enableCross place the banner and cross at the
 * hPosition/vPosition chosen by getBannerPosition, and all of this state is static and shared
 * across activities.
 */
package com.ad.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.mirorix.events.Event;
import com.mirorix.utils.AssetsUtils;
import com.mirorix.utils.Dips;
import com.mirorix.utils.Logger;
import com.mirorix.utils.Substrate;
import com.mirorix.utils.Views;
import com.mirorix.utils.info.DeviceInfo;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.SerialSubscription;

public class Banner {

    private static final String TAG = "Banner";

    /**
     * Event ids passed to or taken from Rx; bannerVisibleState changes map to
     * BANNER_ENABLE/BANNER_DISABLE, and BANNER_LOAD or BANNER_DISABLE hide the banner and cross in
     * init.
     */
    public static final String BANNER_ENABLE = "banner_enable";
    public static final String BANNER_DISABLE = "banner_disable";
    public static final String BANNER_LOAD = "banner_load";
    public static final String BANNER_GET = "banner_get";
    public static final String BANNER_RELOAD = "banner_reload";
    public static final String SET_PARENT_VIEW = "set_parent_view";

    /**
     * Milliseconds to wait for the first ad_sdk_config_json value, and the delay before the first
     * show_banner can trigger the promo fallback.
     */
    private static final int TIMEOUT = 5000;
    /**
     * Delay in ms before a failed banner is retried with show_banner when no promo banner is
     * available.
     */
    private static final int ERROR_TIMEOUT = 15000;
    /**
     * 15 seconds from a shown banner to the next scheduled show_banner; 'set_banner_refresh_rate'
     * replaces it at runtime.
     */
    private static final int DEFAULT_REFRESH_RATE = 1000 * 15;
    /**
     * Used for CROSS_POSITION when am_project.txt has no default_cross_position.
     */
    private static final boolean REGLAMENT_DEFAULT_CROSS_POSITION = true;

    private static int refreshRate = DEFAULT_REFRESH_RATE;
    /**
     * When true the cross layout is half a cross taller than the banner; when false it keeps the
     * banner height and widens to rlWidth, hiding the cross if that reaches the screen width.
     */
    private static boolean CROSS_POSITION = REGLAMENT_DEFAULT_CROSS_POSITION;

    /**
     * Turns true once a view arrives through banner_get; that true value ends the promo fallback
     * chain on showBanner.
     */
    private static BehaviorSubject<Boolean> hasBannerSdk = BehaviorSubject.create(false);
    /**
     * Starts null, so skip(1) in init holds visibility changes back until a real view is pushed.
     */
    private static BehaviorSubject<View> bannerView = BehaviorSubject.create((View) null);
    /**
     * True until app_json says otherwise; true hosts the substrate in a PopupWindow, false adds it
     * to the activity content.
     */
    private static BehaviorSubject<Boolean> unity = BehaviorSubject.create(true);
    /**
     * Source for the included_classes and excluded_classes lookups; stays null if no config
     * arrives within TIMEOUT.
     */
    private static BehaviorSubject<JSONObject> adSdkConfigJson = BehaviorSubject.create((JSONObject) null);

    /**
     * Every stream below ends at the first 'ad_disabled'; share() lets the several subscribers in
     * init use one upstream subscription.
     */
    private static Observable<Void> adDisabled;
    private static Observable<Activity> onCreate;
    private static Observable<Activity> onResume;
    private static Observable<Activity> onAttachedToWindow;
    private static Observable<Activity> onPause;
    private static Observable<Activity> onDestroy;
    private static Observable<Void> bannerShown;
    private static Observable<Void> showBanner;
    private static Observable<View> bannerLoaded;
    private static Observable<View> promoBannerLoaded;
    private static Observable<View> bannerGet;
    private static Observable<Map> setParentView;
    private static Observable<Boolean> bannerVisible;

    /**
     * Starts true and receives each distinct banner_visible value; init skips the initial value
     * when emitting enable/disable ids.
     */
    private static BehaviorSubject<Boolean> bannerVisibleState = BehaviorSubject.create(true);
    /**
     * Latched true by 'promo_banner_available' and never reset; decides whether a failed banner
     * falls back to the promo banner.
     */
    private static BehaviorSubject<Boolean> promoAvailable = BehaviorSubject.create(false);

    private static PopupWindow popupWindow;
    /**
     * set() in makeUp unsubscribes the previous resize subscription, so only the latest popup is
     * resized.
     */
    private static final SerialSubscription popupUpdates = new SerialSubscription();
    private static Configuration currentConfiguration;

    private static AdInstance adInstance;

    private static Substrate substrate;

    /**
     * Banner placement inside the substrate, refreshed by each makeUp from getBannerPosition.
     */
    private static Substrate.HPosition hPosition;
    private static Substrate.VPosition vPosition;

    /**
     * imageViewRL wraps the cross and is rebuilt by every setImgParams call.
     */
    private static ImageView bannerCross;
    private static RelativeLayout imageViewRL;

    static {
        // Only the first app_json counts; project_type "unity" selects popup hosting.
        Rx.subscribe("app_json", JSONObject.class)
                .take(1)
                .map(appJson -> appJson.optString("project_type"))
                .map(projectType -> projectType.equals("unity"))
                .subscribe(isUnity -> unity.onNext(isUnity));

        // Keeps the first config; if none comes within TIMEOUT ms the timeout error is only logged
        // and adSdkConfigJson stays null.
        Rx.subscribe("ad_sdk_config_json", JSONObject.class)
                .take(1)
                .timeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .subscribe(
                        adSdkConfig -> adSdkConfigJson.onNext(adSdkConfig),
                        e -> Logger.w("Rx", "Banner: ad_sdk_config.txt not found"));

        // imageViewRL is non-null only after enableCross has run, so adInstance and the positions
        // are already set when the cross is rebuilt for the new configuration.
        Rx.subscribe("on_configuration_changed", Configuration.class)
                .subscribe(config -> {
                    if (imageViewRL != null) {
                        enableCross(adInstance.currentActivity);
                    }
                });

        // take(1) makes adDisabled complete after the first 'ad_disabled', which ends every
        // takeUntil below.
        adDisabled = Rx.subscribeVoid("ad_disabled").take(1).share();
        onCreate = Rx.subscribeToLifecycle("activity_on_create").takeUntil(adDisabled).share();
        onResume = Rx.subscribeToLifecycle("activity_on_resume").takeUntil(adDisabled).share();
        onAttachedToWindow = Rx.subscribeToLifecycle("activity_on_attached_to_window").takeUntil(adDisabled).share();
        onPause = Rx.subscribeToLifecycle("activity_on_pause").takeUntil(adDisabled).share();
        // onDestroy, bannerGet, setParentView and bannerVisible are not shared, so each subscriber
        // gets its own upstream subscription.
        onDestroy = Rx.subscribeToLifecycle("activity_on_destroy").takeUntil(adDisabled);
        bannerShown = Rx.subscribeVoid("banner_shown").takeUntil(adDisabled).share();
        showBanner = Rx.subscribeVoid("show_banner").takeUntil(adDisabled).share();
        bannerLoaded = Rx.subscribe("banner_loaded", View.class).takeUntil(adDisabled).share();
        promoBannerLoaded = Rx.subscribe("promo_banner_loaded", View.class).takeUntil(adDisabled).share();
        bannerGet = Rx.subscribe("banner_get", View.class).takeUntil(adDisabled);
        setParentView = Rx.subscribe("set_parent_view", Map.class).takeUntil(adDisabled);
        bannerVisible = Rx.subscribe("banner_visible", Boolean.class).takeUntil(adDisabled);
    }

    /**
     * Re-attaches the cross layout to the substrate when the cross is enabled.
     *
     * @param context is an object of Context class.
     */
    private static void enableCross(Context context) {
        // Does nothing when the cross is disabled; otherwise the wrapper is detached first,
        // because Android throws when adding a view that already has a parent.
        if (adInstance.enableCross()) {
            Views.removeFromParent(imageViewRL);
            setImgParams(context);
            substrate.addView(imageViewRL, hPosition, vPosition);
        }
    }

    /**
     * Method for parameterizing the image cross on the banner.
     *
     * @param context is an object of Context class.
     */
    private static void setImgParams(Context context) {
        // Getting the original parameters of the banner.
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) bannerView.getValue().getLayoutParams();

        // Positions are compared through their toString values; a combination not listed below
        // leaves the cross with no alignment rules.
        String verticalBannerPosition = vPosition.toString();
        String horizontalBannerPosition = hPosition.toString();

        //Calculating cross sizes.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(bannerParams.height * 3 / 7, bannerParams.height * 3 / 7);

        // Cross side is 3/7 of the banner height in integer pixels, e.g. 150 px gives 450/7 = 64
        // px, so a 480 px wide banner starts rlWidth at 544.
        int rlWidth = bannerParams.width + imgParams.width;
        // Place the cross depending on the banner position.
        if (verticalBannerPosition.equals("top") && horizontalBannerPosition.equals("center")) {
            // A horizontally centered banner reserves room for the cross on both sides.
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Centered banners reserve a cross on both sides, e.g. 480 + 64*2 = 608 px.
            rlWidth = bannerParams.width + imgParams.width * 2;
        } else if (verticalBannerPosition.equals("bottom") && horizontalBannerPosition.equals("center")) {
            // Banners at the bottom or center put the cross on the top edge; banners at the top
            // put it on the bottom edge.
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlWidth = bannerParams.width + imgParams.width * 2;
        } else if (verticalBannerPosition.equals("center") && horizontalBannerPosition.equals("center")) {
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlWidth = bannerParams.width + imgParams.width * 2;
        } else if (verticalBannerPosition.equals("top") && horizontalBannerPosition.equals("left")) {
            // Left-aligned banners put the cross on the right edge, and rlWidth stays one cross
            // wider than the banner.
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (verticalBannerPosition.equals("bottom") && horizontalBannerPosition.equals("left")) {
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (verticalBannerPosition.equals("center") && horizontalBannerPosition.equals("left")) {
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (verticalBannerPosition.equals("top") && horizontalBannerPosition.equals("right")) {
            // Right-aligned banners mirror this with the cross on the left edge.
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (verticalBannerPosition.equals("bottom") && horizontalBannerPosition.equals("right")) {
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (verticalBannerPosition.equals("center") && horizontalBannerPosition.equals("right")) {
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        // Set the original image cross settings.
        bannerCross.setLayoutParams(imgParams);

        // Remove the image cross view from the old relaytive layout.
        if (imageViewRL != null) {
            // The cross must leave its old wrapper before addView below, or Android throws.
            imageViewRL.removeView(bannerCross);
        }

        // Create a new relaytive layout.
        imageViewRL = new RelativeLayout(context);

        // We calculate the size of the relaytive layout depending on the flag.
        int visibility = View.VISIBLE;
        RelativeLayout.LayoutParams rlParams;
        // With a 480x150 banner and a 64 px cross this gives 544x182; a MATCH_PARENT banner keeps
        // MATCH_PARENT width and only gains the half-cross height.
        if (CROSS_POSITION) {
            if (bannerParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                rlParams = new RelativeLayout.LayoutParams(bannerParams.width + imgParams.width, bannerParams.height + imgParams.height / 2);
            } else {
                rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerParams.height + imgParams.height / 2);
            }
        } else {
            rlParams = new RelativeLayout.LayoutParams(rlWidth, bannerParams.height);
            // e.g. a 608 px wide centered layout on a 600 px screen makes the cross INVISIBLE.
            if (rlWidth >= DeviceInfo.getScreenWidth(context))
                visibility = View.INVISIBLE;
        }
        // init's hide/show chain checks this value: once INVISIBLE, the cross is made visible
        // again only here or by a new cross from makeUp.
        bannerCross.setVisibility(visibility);
        imageViewRL.setLayoutParams(rlParams);

        // Add the image cross view to the new relaytive layout.
        imageViewRL.addView(bannerCross);
    }

    /**
     * TOP and CENTER map directly; every other vPosition, including BOTTOM, gives Gravity.BOTTOM.
     */
    private static int gravity() {
        int gravity = Gravity.BOTTOM;
        switch (vPosition) {
            case TOP: {
                gravity = Gravity.TOP;
                break;
            }
            case CENTER: {
                gravity = Gravity.CENTER;
                break;
            }
        }
        return gravity;
    }

    static void init(SerializedSubject<Map<String, Object>, Map<String, Object>> events) {
        // Only the first 'promo_banner_available' is taken.
        Rx.subscribeVoid("promo_banner_available")
                .take(1)
                .takeUntil(adDisabled)
                .subscribe(__ -> promoAvailable.onNext(true));

        // Marks the SDK as present, which stops the showBanner promo fallback; a view that already
        // has a parent is left where it is.
        bannerGet.take(1).subscribe(view -> {
            hasBannerSdk.onNext(true);
            if (view.getParent() == null) setView(view);
        });

        // Each map needs a non-null View under "banner" and an Activity under "activity";
        // BANNER_RELOAD goes to Rx.publish whether or not the view was re-parented.
        setParentView.subscribe(extras -> {
            View v = (View) extras.get("banner");
            if (v.getParent() == null) setView(v);
            Rx.publish(BANNER_RELOAD, "Banner",
                    "Activity", (Activity) extras.get("activity"));
        });

        // skip(1) drops the initial true, so only later changes emit BANNER_ENABLE or
        // BANNER_DISABLE.
        bannerVisibleState.skip(1).takeUntil(adDisabled)
                .map(visible -> visible ? BANNER_ENABLE : BANNER_DISABLE)
                .subscribe(eventId -> Rx.publish(eventId, "Banner"));

        // Reads default_cross_position once, at the first activity creation and off the main
        // thread; if that fails the error is logged and CROSS_POSITION keeps its default.
        onCreate.take(1)
                .concatMap(Banner::getDefaultCrossPositionFromAmProject)
                .doOnNext(d -> Logger.i(TAG, "default cross position: " + d))
                .subscribe(c -> CROSS_POSITION = c, e -> Logger.e(TAG, "", e));

        // distinctUntilChanged stops repeats, and completion of banner_visible (for example
        // through adDisabled) completes the state subject.
        bannerVisible.distinctUntilChanged().subscribe(
                v -> bannerVisibleState.onNext(v),
                e -> Logger.e(TAG, "", e),
                () -> bannerVisibleState.onCompleted());

        // Hides on BANNER_DISABLE or BANNER_LOAD and shows on banner_shown; skipUntil ignores all
        // of these until a view has been pushed into bannerView.
        Observable.merge(
                Rx.subscribeVoid(BANNER_DISABLE),
                Rx.subscribeVoid(BANNER_LOAD))
                .map(ignored -> View.INVISIBLE)
                .mergeWith(bannerShown.map(ignored -> View.VISIBLE))
                .takeUntil(adDisabled)
                .skipUntil(bannerView.skip(1))
                .subscribe(v -> {
                    // A cross that is already INVISIBLE stays INVISIBLE, whatever the banner does.
                    bannerCross.setVisibility(bannerCross.getVisibility() != View.INVISIBLE ? v : View.INVISIBLE);
                    bannerView.getValue().setVisibility(v);
                });

        // The first show_banner is delayed by TIMEOUT and later ones pass at once; each one sends
        // show_promo_banner until hasBannerSdk turns true.
        showBanner.delay(TIMEOUT, TimeUnit.MILLISECONDS)
                .take(1)
                .concatWith(showBanner)
                .takeUntil(hasBannerSdk.filter(has -> has))
                .subscribe(__ -> Rx.publish("show_promo_banner", "Banner@HasNotBannerSDK"));

        // Failures are dropped while the banner should be hidden. Each code becomes a sender
        // suffix (e.g. "no_fill" gives "Banner@NoFill") and is grouped by promoAvailable as it
        // arrives. switchMap follows only the newest group, so with a promo available
        // show_promo_banner goes out at once; otherwise show_banner is retried after
        // ERROR_TIMEOUT.
        Rx.subscribeOnComputation("banner_failed", String.class)
                .takeUntil(adDisabled)
                .filter(__ -> bannerVisibleState.getValue())
                .concatMap(Banner::formatEventSender)
                .groupBy(__ -> promoAvailable.getValue())
                .switchMap(go -> go.getKey()
                        ? go.map(s -> Pair.create("show_promo_banner", "Banner@" + s))
                        : go.delay(ERROR_TIMEOUT, TimeUnit.MILLISECONDS).map(s -> Pair.create("show_banner", "Banner@" + s)))
                .subscribe(eventError -> Rx.publish(eventError.first, eventError.second));

        // Each show_banner waits for the first banner_loaded or promo_banner_loaded view; a newer
        // show_banner drops the previous wait.
        Observable<View> views = showBanner
                .switchMap(__ -> Observable.merge(bannerLoaded, promoBannerLoaded).take(1))
                .share();
        // A loaded view becomes the current bannerView. If an activity has resumed, the substrate
        // is emptied and refilled with the banner and cross, and the banner size is reported in
        // dp.
        Observable<Activity> newView = views.doOnNext(view -> bannerView.onNext(view))
                .withLatestFrom(onResume, (__, activity) -> activity)
                .doOnNext(activity -> {
                    substrate.removeAllViews();
                    setView(bannerView.getValue());
                    enableCross(activity);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerView.getValue().getLayoutParams();
                    Rx.publish("banner_height", "Banner", "value",
                            Dips.pixelsToIntDips(params.height, activity));
                    Rx.publish("banner_width", "Banner", "value",
                            Dips.pixelsToIntDips(params.width, activity));
                });
        // newView's side effects run only because this chain subscribes to it; banner_shown goes
        // out for a view only after newView has produced an activity.
        views.withLatestFrom(newView, (resumedView, activity) -> null)
                .subscribe(i -> Rx.publish("banner_shown", "Banner"));

        // Expects an Integer under "value"; the new rate applies from the next timer started after
        // a banner_shown.
        Rx.subscribe("set_banner_refresh_rate")
                .takeUntil(adDisabled)
                .map(m -> m.get("value"))
                .cast(Integer.class)
                .subscribe(r -> refreshRate = r);

        // Each banner_shown restarts the timer and onPause cancels it, e.g. with 15000 ms a banner
        // shown at t=0 triggers show_banner at t=15 s unless the activity pauses first or the
        // banner should be hidden.
        bannerShown.switchMap(__ -> Observable.timer(refreshRate, TimeUnit.MILLISECONDS).takeUntil(onPause))
                .filter(__ -> bannerVisibleState.getValue())
                .subscribe(v -> Rx.publish("show_banner", "Banner@Scheduled"));

        // BANNER_LOAD carries the latest resumed activity; a show_banner that arrives before any
        // resume is dropped.
        showBanner.withLatestFrom(onResume, (o, activity) -> activity)
                .subscribe(activity -> Rx.publish(BANNER_LOAD, "Banner", "Activity", activity));

        onCreate.subscribe(i -> Rx.publish(BANNER_ENABLE, "Banner@OnCreate"));

        // On disable: dismiss a showing popup, then empty and detach the substrate and report a
        // 0x0 banner. bannerView and hasBannerSdk are then completed so the chains on them finish.
        adDisabled.subscribe(__ -> {
            if (popupWindow != null && popupWindow.isShowing())
                popupWindow.dismiss();
            if (substrate != null) {
                substrate.removeAllViews();
                substrate.destroyDrawingCache();
                Views.removeFromParent(substrate);
            }
            Rx.publish("banner_height", "Banner", "value", 0);
            Rx.publish("banner_width", "Banner", "value", 0);
            bannerView.onNext(null);
            bannerView.onCompleted();
            hasBannerSdk.onCompleted();
            Rx.publish(BANNER_DISABLE, "Banner");
        });

        // makeUp runs for each created activity, and again when app_json updates unity afterwards,
        // because combineLatest re-emits on either input.
        Observable.combineLatest(unity, onCreate, (isUnity, activity) -> activity).
                subscribe(Banner::makeUp, e -> Logger.e(TAG, "", e));

        // Triggers are window attach, a resume of the same activity that paused (unless it is
        // destroyed first, and after makeUp if the substrate belongs to another activity, delayed
        // 500 ms), and the banner turning visible with the latest resumed activity; activities
        // listed in excluded_classes get no show_banner.
        Observable.merge(
                onAttachedToWindow.map(activity -> Pair.create(activity, "OnAttached")),
                onPause.flatMap(ap -> onResume.takeUntil(onDestroy.filter(ad -> ad == ap))
                        .filter(ar -> ar == ap)
                        .groupBy(ar -> ar == substrate.getContext())
                        .concatMap(observable -> observable.getKey()
                                ? observable
                                : observable.doOnNext(Banner::makeUp))
                        .take(1)
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(activity -> Pair.create(activity, "Pause|Resume"))),
                bannerVisibleState.skip(1)
                        .filter(visible -> visible)
                        .withLatestFrom(onResume, (visible, activity) -> activity)
                        .map(activity -> Pair.create(activity, "Visible")))
                .filter(__ -> bannerVisibleState.getValue())
                .doOnNext(pair -> {
                    // In unity mode a hidden popup is shown over the activity's root view with
                    // gravity(), and the window flags are copied into the content view's system UI
                    // visibility.
                    if (unity.getValue() && !popupWindow.isShowing()) {
                        popupWindow.getContentView().setSystemUiVisibility(pair.first.getWindow().getAttributes().flags);
                        popupWindow.showAtLocation(pair.first.getWindow().getDecorView().getRootView(), gravity(), 0, 0);
                    }
                })
                .concatMap(pair -> parseAdSdkConfig("excluded_classes", pair.first)
                        .isEmpty()
                        .concatMap(isEmpty -> isEmpty
                                ? Observable.just(pair)
                                : Observable.empty()))
                .subscribe(
                        pair -> Rx.publish("show_banner", "Banner@" + pair.second),
                        e -> Logger.e(TAG, "", e)
                );

        // A pause, or visibility turning false, dismisses a showing popup; the chain stops once
        // the project is known not to be unity.
        onPause.map(i -> null)
                .mergeWith(bannerVisibleState.filter(v -> !v))
                .takeUntil(unity.filter(u -> !u))
                .filter(__ -> popupWindow.isShowing())
                .subscribe(
                        a -> popupWindow.dismiss(),
                        e -> Logger.e(TAG, "", e)
                );
    }

    /**
     * Builds CamelCase from underscore-separated words, e.g. "no_fill" gives "NoFill"; an empty
     * word makes substring throw, and onErrorReturn then yields the input unchanged.
     */
    static Observable<String> formatEventSender(String e) {
        return Observable.fromCallable(() -> e.split("_"))
                .concatMap(a -> Observable.range(0, a.length).map(i -> a[i]))
                .map(w -> w.substring(0, 1).toUpperCase() + w.substring(1))
                .collect(() -> new StringBuilder(), (sb, str) -> sb.append(str))
                .map(sb -> sb.toString())
                .onErrorReturn(__ -> e);
    }

    /**
     * Emits the entries of the named array whose "name" equals the activity's full class name;
     * emits nothing when there is no config or array, and an error ends the stream quietly.
     */
    private static Observable<JSONObject> parseAdSdkConfig(String arrayName, Activity activity) {
        return Observable
                .just(adSdkConfigJson.getValue())
                .filter(jo -> jo != null)
                .map(jo -> jo.optJSONArray(arrayName))
                .filter(ja -> ja != null)
                .flatMap(ja -> Observable.range(0, ja.length()).map(ja::optJSONObject))
                .filter(jo -> jo.optString("name") != null &&
                        jo.optString("name").equals(activity.getClass().getName()))
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * An included_classes entry with banner_position overrides the placement; otherwise
     * AdInstance's horizontal and vertical positions are used.
     */
    private static Observable<Pair<Substrate.HPosition, Substrate.VPosition>> getBannerPosition(Activity activity) {
        return parseAdSdkConfig("included_classes", activity)
                .map(jo -> jo.optJSONObject("banner_position"))
                .filter(jo -> jo != null)
                .concatMap(jo -> Observable.zip(
                        Observable.just(jo.optString("x")).filter(x -> x != null).map(Substrate.HPosition::detectPosition),
                        Observable.just(jo.optString("y")).filter(y -> y != null).map(Substrate.VPosition::detectPosition),
                        Pair::create))
                .defaultIfEmpty(Pair.create(
                        Substrate.HPosition.detectPosition(AdInstance.getInstance(activity).horizontalBannerPosition()),
                        Substrate.VPosition.detectPosition(AdInstance.getInstance(activity).verticalBannerPosition())
                ));
    }

    /**
     * Rebuilds the banner host for an activity: the positions, a new Substrate, then either a
     * popup (unity) or a direct content view, and a fresh cross image.
     */
    static void makeUp(Activity context) {
        adInstance = AdInstance.getInstance(context);
        // Runs synchronously because it reads the subject's current value, so the positions are
        // set before the substrate is used; if several entries match, the last one wins.
        getBannerPosition(context).subscribe(position -> {
            hPosition = position.first;
            vPosition = position.second;
        });
        substrate = new Substrate(context);
        Views.removeFromParent(substrate);
        if (unity.getValue()) {
            // The popup is sized for the standard banner plus room for the cross.
            float crossSize = (DeviceInfo.isTablet(context) ? 90 : 50) * 3 / 7;
            int widthWorkaround = Dips.dipsToIntPixels((DeviceInfo.isTablet(context) ? 728 : 320) + crossSize, context);
            int heightWorkaround = Dips.dipsToIntPixels((DeviceInfo.isTablet(context) ? 90 : 50) + crossSize / 2, context);
            popupWindow = new PopupWindow(widthWorkaround, heightWorkaround);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setContentView(substrate);

            // On attach or configuration change a showing popup is resized, with its width clamped
            // to the screen width when the computed width is wider.
            popupUpdates.set(Observable.merge(onAttachedToWindow, Rx.subscribe("on_configuration_changed", Configuration.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(__ -> popupWindow.isShowing())
                    .subscribe(__ -> {
                        if (widthWorkaround > DeviceInfo.getScreenWidth(context)) {
                            popupWindow.update(DeviceInfo.getScreenWidth(context), heightWorkaround);
                        } else {
                            popupWindow.update(widthWorkaround, heightWorkaround);
                        }
                    }));
        } else {
            context.addContentView(substrate, substrate.generateDefaultLayoutParams());
        }
        bannerCross = new ImageView(context);
        bannerCross.setImageDrawable(loadDrawableFromAssets(context, "cross.png"));
        // A tap is logged, passed on as cross_clicked, and then opens Event.showInnerInApp.
        bannerCross.setOnClickListener((View v) -> {
            Logger.i(TAG, "Cross clicked");
            Rx.publish("cross_clicked", "Banner");
            Event.showInnerInApp();
        });
    }

    /**
     * Returns null when the asset can't be opened or decoded; the error is logged and the stream
     * is closed either way.
     */
    private static Drawable loadDrawableFromAssets(Context context, String path) {
        InputStream stream = null;
        Drawable drawable = null;
        try {
            stream = context.getAssets().open(path);
            drawable = Drawable.createFromStream(stream, null);
        } catch (Exception e) {
            Logger.e(TAG, e);
        } finally {
            if (stream != null) try {
                stream.close();
            } catch (Exception e) {
            }
        }
        return drawable;
    }

    /**
     * Detaches first because an Android view can have only one parent.
     */
    private static void setView(View view) {
        Views.removeFromParent(view);
        substrate.addView(view, hPosition, vPosition);
    }

    /**
     * Reads am_project.txt on the io scheduler and uses the default when the key is absent; a read
     * or JSON error reaches the subscriber as onError.
     */
    static Observable<Boolean> getDefaultCrossPositionFromAmProject(Activity context) {
        return Observable
                .fromCallable(() -> AssetsUtils.getAllFileData(context, "am_project.txt"))
                .concatMap(amProjectString -> Observable.fromCallable(() -> new JSONObject(amProjectString)))
                .map(amProject -> amProject.optBoolean("default_cross_position", REGLAMENT_DEFAULT_CROSS_POSITION))
                .subscribeOn(Schedulers.io());
    }
}
