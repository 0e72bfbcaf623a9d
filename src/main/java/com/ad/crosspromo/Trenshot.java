/*
 * Fetches cross-promotion ad records, downloads their images and videos into the app's cache
 * directory, and announces when a banner or interstitial is ready to show. syncCache wires
 * everything together: one subject holds the response restored from preferences (cached) and
 * another holds the records downloaded in this run (synced). The first change to either subject
 * starts a single banner lookup and a single interstitial lookup. Each record in the server
 * response has its missing files downloaded and is then appended to synced, which is written back
 * to preferences. Ads are chosen by a weighted random pick among records whose files all exist on
 * disk.
 */
package com.ad.crosspromo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import com.ad.wrapper.Rx;
import com.mirorix.ssdconfigsparser.BuildsParser;
import com.mirorix.utils.HashHelper;
import com.mirorix.utils.Logger;
import com.mirorix.utils.info.DeviceInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

final class Trenshot {

    static final String BANNER_HASH = "banner_hash";
    private static final String TAG = "Rx Trenshot";
    private static final String PROMO = "promo";
    private static final String BANNERS = "banners";
    private static final String INTERSTITIAL = "interstitial";
    private static final String VIDEO = "video";
    private static final String CACHE = "cache";
    private static final String WEIGHT = "weight";
    private static final String STANDARD = "standard";

    /**
     * Records whose files were downloaded in this run, keyed by "banners", "interstitial" and
     * "video"; its value is mutated in place and re-emitted.
     */
    private static BehaviorSubject<JSONObject> synced;
    /**
     * Last response restored from shared preferences; used only when synced has no records of the
     * requested type.
     */
    private static BehaviorSubject<JSONObject> cached;
    /**
     * Replays the "crosspromo_parameters" object, or completes empty when it is absent, so that
     * the request URL and getAdRecords reuse one value.
     */
    private static Observable<JSONObject> promoParameters;

    /**
     * Directory that holds every downloaded file; fileFor and checkExists resolve against it, so
     * it must be set before any lookup runs.
     */
    private static File cachePath;

    static void syncCache(final Activity context, JSONObject appJson) {
        // Prefers external cache storage and falls back to internal cache when none is mounted.
        cachePath = context.getExternalCacheDir() != null
            ? context.getExternalCacheDir()
            : context.getCacheDir();

        // fromCallable with no scheduler runs synchronously, so both subjects exist before the
        // chains below reference them.
        Observable.fromCallable(Trenshot::createEmptyResponse)
            .subscribe(Trenshot::initSubjects);

        promoParameters = Observable.just(appJson.optJSONObject("crosspromo_parameters"))
            .filter(Trenshot::isNotNull)
            .cache();

        // skip(1) drops each subject's initial empty response, so only real updates count; share
        // lets both lookups below use one subscription.
        Observable<String> promoChange = Observable.merge(
            cached.skip(1).map(Trenshot::cacheSource),
            synced.skip(1).map(Trenshot::syncSource)
        ).share();

        // take(1) keeps the first label whose lookup found a banner; a change that yields no
        // usable banner emits nothing, and the chain waits for the next change.
        promoChange.flatMap(Trenshot::bannerJsonFor)
            .take(1)
            .subscribe(Trenshot::publishBannerAvailable);

        promoChange.flatMap(source -> getInterstitialJson().map(interstitial -> Trenshot.returnPlaceForInterstitial(source, interstitial)))
            .take(1)
            .subscribe(source -> Rx.publish("promo_interstitial_available", TAG + "@" + source));

        // Reads the stored response off the main thread; the chain emits nothing when no cache was
        // ever saved.
        Observable.fromCallable(() -> context.getSharedPreferences(PROMO, Context.MODE_PRIVATE)
                .getString(CACHE, null))
            .subscribeOn(Schedulers.io())
            .filter(cacheString -> cacheString != null)
            .flatMap(cacheString -> Observable.fromCallable(() -> Trenshot.parseCacheString(cacheString)))
            .subscribe(cacheJsonObject -> cached.onNext(cacheJsonObject));

        // Every append to synced rewrites the whole synced object into preferences, so the next
        // start restores all records downloaded so far.
        synced.skip(1)
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .subscribe(snapshot -> {
                context.getSharedPreferences(PROMO, Context.MODE_PRIVATE)
                    .edit()
                    .putString(CACHE, synced.getValue().toString())
                    .apply();
            });

        // zip pairs the endpoint URL with the JSON request body; when crosspromo_parameters is
        // missing, zip completes empty and no request is sent.
        Observable<JSONObject> response = Observable.zip(
            promoParameters.map(jo -> jo.optString("url")),
            Observable.fromCallable(() -> new JSONObject()
                    .put("app_id", BuildsParser.getInstance(context).getInnerId())
                    .put("device_id", HashHelper.SHA1(DeviceInfo.getAndroidId(context)))
                    .put("v", "2.0.3")
                    .put("os", Build.VERSION.RELEASE)
                    .put("type", 0)
                    .put("ad_size", DeviceInfo.isTablet(context) ? 1 : 0))
                .map(request -> request.toString())
                .subscribeOn(Schedulers.io()),
            Pair::new
        ).concatMap(pair -> RxUtils.Network.POST(pair.first, pair.second).retryWhen(Trenshot::retryOnError)
        ).concatMap(s -> Observable.fromCallable(() -> Trenshot.parseJsonString(s)));

        // After all records are processed, including the case where no request was made, cached is
        // replaced by an empty object, so later lookups draw only on synced.
        response.concatMap(responseJsonObject -> getAdRecords(responseJsonObject).flatMap(Trenshot::parseAndDownload))
            .toCompletable()
            .subscribe(Trenshot::resetCache, Throwable::printStackTrace);
    }

    /**
     * Seeds both subjects with one empty array per type key, so appendSynced always finds an array
     * to append to.
     */
    static JSONObject createEmptyResponse() throws Exception {
        return new JSONObject()
            .put(INTERSTITIAL, new JSONArray())
            .put(BANNERS, new JSONArray())
            .put(VIDEO, new JSONArray());
    }

    static void initSubjects(JSONObject emptyResponse) {
        synced = BehaviorSubject.create(emptyResponse);
        cached = BehaviorSubject.create(emptyResponse);
    }

    static Boolean isNotNull(JSONObject jo) {
        return jo != null;
    }

    /**
     * Ignores the response and tags the change with its source for the availability event.
     */
    static String cacheSource(JSONObject cachedResponse) {
        return "Cache";
    }

    static String syncSource(JSONObject syncedResponse) {
        return "Sync";
    }

    /**
     * Discards the chosen banner; only whether one was found matters to the caller.
     */
    static String returnPlaceForBanner(String place, JSONObject banner) {
        return place;
    }

    static Observable<String> bannerJsonFor(String place) {
        return getBannerJson().map(jo -> Trenshot.returnPlaceForBanner(place, jo));
    }

    static void publishBannerAvailable(String place) {
        Rx.publish("promo_banner_available", TAG + "@" + place);
    }

    static String returnPlaceForInterstitial(String place, JSONObject interstitial) {
        return place;
    }

    static JSONObject parseCacheString(String cacheString) throws Exception {
        return new JSONObject(cacheString);
    }

    static Integer retryCount(Throwable error, Integer attempt) {
        return attempt;
    }

    /**
     * Numbers the errors 1, 2, 3 and so on, and delays each retry by one second; the counter range
     * is effectively unbounded.
     */
    static Observable<Long> retryOnError(Observable<? extends Throwable> errors) {
        return errors.zipWith(Observable.range(1, Integer.MAX_VALUE), Trenshot::retryCount)
            .concatMap(Trenshot::retryDelay);
    }

    static void logRetry(Integer attempt, Long tick) {
        Logger.w("Rx", "Retry: " + attempt);
    }

    static Observable<Long> retryDelay(Integer attempt) {
        return Observable.timer(1000L, TimeUnit.MILLISECONDS).doOnNext(tick -> Trenshot.logRetry(attempt, tick));
    }

    static JSONObject parseJsonString(String s) throws Exception {
        return new JSONObject(s);
    }

    static Observable<Object> downloadWithCacheCheckObservable(Pair<String, String> pairUrlHash) {
        return downloadWithCacheCheck(pairUrlHash).toObservable();
    }

    /**
     * Mutates the current synced object, then re-emits it so that the persistence and promoChange
     * subscribers see the update.
     */
    static void appendSynced(Pair<String, JSONObject> pairTypeRecord) {
        synced.getValue().optJSONArray(pairTypeRecord.first).put(pairTypeRecord.second);
        synced.onNext(synced.getValue());
    }

    /**
     * Downloads the record's files on the computation scheduler, then appends the record on the
     * main thread only after every download has completed.
     */
    static Observable<Object> parseAndDownload(Pair<String, JSONObject> pairTypeRecord) {
        return parseAdRecord(pairTypeRecord.first, pairTypeRecord.second)
            .subscribeOn(Schedulers.computation())
            .flatMap(Trenshot::downloadWithCacheCheckObservable)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted(() -> Trenshot.appendSynced(pairTypeRecord));
    }

    static void resetCache() {
        cached.onNext(new JSONObject());
    }

    /**
     * Only the types named in the parameters are read; for example, a "standard" key makes the
     * response's "banners" array get processed.
     */
    private static Observable<Pair<String, JSONObject>> getAdRecords(JSONObject response) {
        return promoParameters
            .concatMap(Trenshot::adTypes)
            .map(Trenshot::adTypeKey)
            .flatMap(adType -> adRecords(response, adType));
    }

    static Observable<String> adTypes(JSONObject jo) {
        return Observable.just(STANDARD, INTERSTITIAL, VIDEO)
            .filter(jo::has);
    }

    /**
     * The parameter name "standard" maps to the response key "banners"; other types keep their
     * name.
     */
    static String adTypeKey(String adType) {
        return adType.equals(STANDARD) ? BANNERS : adType;
    }

    static Observable<Pair<String, JSONObject>> adRecords(JSONObject response, String adType) {
        return Observable.just(response.optJSONArray(adType))
            .flatMap(Trenshot::recordsOf).map(jo -> Trenshot.pairOf(adType, jo));
    }

    static Observable<JSONObject> recordsOf(JSONArray ja) {
        return Observable.range(0, ja.length()).map(ja::optJSONObject);
    }

    static Pair<String, JSONObject> pairOf(String adType, JSONObject jo) {
        return Pair.create(adType, jo);
    }

    /**
     * Emits the image pair first, hashed by "icon_hash" for video records and by banner_hash
     * otherwise, then one pair per entry of an optional "videos" array.
     */
    private static Observable<Pair<String, String>> parseAdRecord(String adType, JSONObject adRecord) {
        return Observable.just(Pair.create(
            adRecord.optString("img"),
            adType.equals(VIDEO)
                ? adRecord.optString("icon_hash")
                : adRecord.optString(BANNER_HASH)))
            .concatWith(
                Observable.just(adRecord.optJSONArray("videos"))
                    .filter(Trenshot::hasVideos)
                    .flatMap(Trenshot::videoPairs)
                    .map(Trenshot::videoPair));
    }

    static Boolean hasVideos(JSONArray videos) {
        return videos != null;
    }

    static Observable<JSONObject> videoPairs(JSONArray videos) {
        return Observable.range(0, videos.length()).map(videos::optJSONObject);
    }

    static Pair<String, String> videoPair(JSONObject video) {
        return Pair.create(video.optString("video_url"), video.optString("video_hash"));
    }

    static Observable<JSONObject> getInterstitialJson() {
        return getAdArray(VIDEO)
            .concatMap(Trenshot::randomInterstitial);
    }

    static Observable<JSONObject> randomInterstitial(JSONArray ja) {
        return getRandomAd(ja, VIDEO);
    }

    static Observable<JSONObject> getBannerJson() {
        return getAdArray(BANNERS)
            .concatMap(Trenshot::randomBanner);
    }

    static Observable<JSONObject> randomBanner(JSONArray ja) {
        return getRandomAd(ja, BANNERS);
    }

    /**
     * Checks synced before cached and takes the first non-empty array of that type, then copies
     * its entries into a new array.
     */
    private static Observable<JSONArray> getAdArray(String type) {
        return Observable.just(synced.getValue(), cached.getValue())
            .map(jo -> Trenshot.arrayOf(type, jo))
            .filter(Trenshot::isNonEmpty)
            .take(1)
            .flatMap(Trenshot::collectRecords)
            .subscribeOn(Schedulers.computation());
    }

    static JSONArray arrayOf(String type, JSONObject jo) {
        return jo.optJSONArray(type);
    }

    static Boolean isNonEmpty(JSONArray ja) {
        return ja != null && ja.length() != 0;
    }

    static Observable<JSONArray> collectRecords(JSONArray ja) {
        return Observable.range(0, ja.length())
            .map(ja::optJSONObject)
            .collect(JSONArray::new, JSONArray::put);
    }

    /**
     * Worked example with weights 3, 5 and 2: the sum is 10, and a draw of 6.4 leaves 3.4 after
     * the first ad and −1.6 after the second, so the second ad is picked. The pick is then dropped
     * unless all of its files exist.
     */
    private static Observable<JSONObject> getRandomAd(JSONArray ja, String adType) {
        return Observable.range(0, ja.length())
            .map(ja::optJSONObject)
            .reduce(0, Trenshot::sumWeights)
            .map(Trenshot::scaleRandom)
            .map(BehaviorSubject::create)
            .concatMap(r -> Trenshot.pickAd(ja, r))
            .flatMap(ad -> Trenshot.checkedAdRecord(adType, ad));
    }

    static Integer sumWeights(Integer sum, JSONObject jo) {
        return sum + jo.optInt(WEIGHT);
    }

    static Double scaleRandom(Integer sum) {
        return sum * Math.random();
    }

    /**
     * last() yields the ad that drove the remainder below zero, or the final ad if none did.
     */
    static Observable<JSONObject> pickAd(JSONArray ja, BehaviorSubject<Double> r) {
        return Observable.range(0, ja.length())
            .map(ja::optJSONObject)
            .takeUntil(jo -> Trenshot.hasWeightAt(r, jo))
            .doOnNext(jo -> Trenshot.subtractWeight(r, jo))
            .last();
    }

    static Boolean hasWeightAt(BehaviorSubject<Double> r, JSONObject jo) {
        // takeUntil tests an ad after the doOnNext below it has taken the ad's weight off r
        return r.getValue() < 0;
    }

    static void subtractWeight(BehaviorSubject<Double> r, JSONObject jo) {
        r.onNext(r.getValue() - jo.optInt(WEIGHT));
    }

    /**
     * all() is true only when every image and video file exists; otherwise filter drops the ad and
     * this emits nothing.
     */
    static Observable<JSONObject> checkedAdRecord(String adType, JSONObject jo) {
        return parseAdRecord(adType, jo)
            .flatMapSingle(Trenshot::checkExists)
            .all(Trenshot::isFileExists)
            .filter(Trenshot::passAll)
            .map(allExist -> Trenshot.jsonOnly(jo, allExist));
    }

    static Boolean isFileExists(Pair<File, Boolean> pairFileExists) {
        return pairFileExists.second;
    }

    static Boolean passAll(Boolean allExists) {
        return allExists;
    }

    static JSONObject jsonOnly(JSONObject jo, Boolean allExist) {
        return jo;
    }

    static Single<Pair<File, Boolean>> checkExists(Pair<String, String> urlHash) {
        return Single.just(MimeTypeMap.getFileExtensionFromUrl(urlHash.first))
            .map(ext -> Trenshot.fileNameFor(urlHash, ext))
            .map(Trenshot::fileFor)
            .map(Trenshot::fileAndExists);
    }

    /**
     * The file is named by the hash plus the URL's extension, for example "ab12.png"; the
     * extension is empty when MimeTypeMap finds none.
     */
    static String fileNameFor(Pair<String, String> urlHash, String ext) {
        return urlHash.second + "." + ext;
    }

    static File fileFor(String fileName) {
        // Rejects names whose canonical path leaves the cache directory, such as a hash containing
        // "../".
        File file = new File(cachePath, fileName);
        try {
            File base = cachePath != null ? cachePath : new File("");
            String basePath = base.getCanonicalPath();
            // A trailing separator keeps a sibling like "cache2" from passing the prefix test
            // against "cache".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (!file.getCanonicalPath().startsWith(basePath)) {
                throw new IllegalArgumentException("Invalid file name: " + fileName);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    static Pair<File, Boolean> fileAndExists(File file) {
        return Pair.create(file, file.exists());
    }

    /**
     * Files already on disk are skipped, so this completes immediately without a network call.
     */
    private static Completable downloadWithCacheCheck(Pair<String, String> urlHash) {
        return checkExists(urlHash)
            .toObservable()
            .filter(Trenshot::isMissing)
            .flatMapCompletable(pathExists -> Trenshot.downloadFile(urlHash, pathExists))
            .toCompletable();
    }

    static Boolean isMissing(Pair<File, Boolean> pathExists) {
        return !pathExists.second;
    }

    static Completable downloadFile(Pair<String, String> urlHash, Pair<File, Boolean> pathExists) {
        return RxUtils.Network.download(urlHash.first, pathExists.first);
    }

}
