/*
 * Runs the game against a local PromoServer and checks the sync. It looks for the campaign files
 * of two other apps in the external cache and the synced JSON kept in the promo preferences. With
 * the Admob banner unit left empty, it also expects a promo banner shown in a WebView from a
 * cached png and counted as an impression.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.ad.wrapper.Rx;

import crosspromo.server.PromoServer;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrossPromoTest {

    @Test
    public void theSyncCachesOtherAppsCampaignsAndAFailedBannerGivesWayToThePromoBanner() throws Exception {
        PromoServer server = PromoServer.start(0);
        Activity activity = Host.startGameWithPromo(server.url(), "\"AdMobStandardAdUnitID\":\"\",").get();

        await(Rx.PROMO_BANNER_AVAILABLE);
        await(Rx.PROMO_INTERSTITIAL_AVAILABLE);
        // two other apps: a banner each, an icon each (for interstitial and video), a video each
        File[] files = activity.getExternalCacheDir().listFiles();
        // Six files: a banner, an icon and a video for each app.
        assertEquals(Arrays.toString(files), 6, files.length);
        // Gives the sync time to store its JSON.
        Host.run(500);
        JSONObject synced = new JSONObject(activity.getSharedPreferences("promo", Context.MODE_PRIVATE).getString("cache", null));
        assertEquals(2, synced.getJSONArray("banners").length());
        assertEquals(2, synced.getJSONArray("video").length());
        for (int i = 0; i < 2; i++)
            assertTrue(new File(activity.getExternalCacheDir(), synced.getJSONArray("banners").getJSONObject(i)
                    .getString("banner_hash") + ".png").exists());

        // Waits up to 25 s for the promo banner to be requested.
        await(Rx.SHOW_PROMO_BANNER, e -> "Banner@1".equals(e.get("sender")), 25);
        WebView banner = (WebView) await(Rx.PROMO_BANNER_LOADED).get("value");
        await("banner_shown");
        String page = shadowOf(banner).getLastLoadedUrl();
        // The WebView loads the banner png straight from the cache directory.
        assertTrue(page, page.startsWith("file://" + activity.getExternalCacheDir()) && page.endsWith(".png"));
        assertEquals(320, banner.getLayoutParams().width);
        Host.run(500);
        // At least one impression, counted across both campaigns.
        assertTrue(server.hits(server.url().replace("/go/sync", "/stat/imp/12/banner"))
                + server.hits(server.url().replace("/go/sync", "/stat/imp/15/banner")) >= 1);
        server.stop();
    }
}
