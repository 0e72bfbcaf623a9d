/*
 * Checks Trenshot's weighted ad pick, its weight sum, and how it names cached files.
 */
package com.ad.crosspromo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.util.Pair;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@RunWith(RobolectricTestRunner.class)
public class TrenshotTest {

    @Test
    public void theWeightedPickTakesTheAdWhoseWeightSpanHoldsTheRandomValue() throws Exception {
        JSONArray ads = new JSONArray()
                .put(new JSONObject().put("id", "a").put("weight", 1))
                .put(new JSONObject().put("id", "b").put("weight", 3))
                .put(new JSONObject().put("id", "c").put("weight", 1));
        // Weights 1, 3 and 1 split [0, 5) into a at [0, 1), b at [1, 4) and c at [4, 5). Each pair
        // of values sits on both sides of a border, so 0.99 is still a and 1.0 is already b.
        double[] randoms = {0.0, 0.99, 1.0, 3.99, 4.0, 4.99};
        String[] picked = {"a", "a", "b", "b", "c", "c"};
        for (int i = 0; i < randoms.length; i++)
            assertEquals("r = " + randoms[i], picked[i],
                    Trenshot.pickAd(ads, BehaviorSubject.create(randoms[i])).toBlocking().single().getString("id"));
        // Folding sumWeights over the three ads from 0 gives 1 + 3 + 1 = 5, the top of the span.
        assertEquals(Integer.valueOf(5), Observable.range(0, ads.length()).map(ads::optJSONObject)
                .reduce(0, Trenshot::sumWeights).toBlocking().single());
    }

    @Test
    public void cachedFilesAreNamedByHashAndNeverLeaveTheCacheDirectory() {
        Pair<File, Boolean> video = Trenshot.checkExists(Pair.create("http://127.0.0.1/media/promo.mp4", "5e3a"))
                .toBlocking().value();
        // The file name is the hash plus the url's .mp4 ending; nothing was downloaded, so second
        // is false.
        assertEquals("5e3a.mp4", video.first.getName());
        assertFalse(video.second);
        try {
            // A name that climbs out of the directory with .. must throw IllegalArgumentException
            // instead of yielding a file.
            Trenshot.fileFor("../../outside.png");
            fail("a file outside the cache directory was named");
        } catch (IllegalArgumentException expected) {
        }
    }
}
