/*
 * A lazily built, process-wide holder for one parsed JSON asset; its getter falls back to an empty
 * string instead of throwing.
 */
package com.mirorix.ssdconfigsparser;

import android.content.Context;

import com.mirorix.utils.AssetsUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The build settings of assets/am_builds.txt, parsed once.
 */
public final class BuildsParser {
    private static volatile BuildsParser instance;

    private final JSONObject builds;

    private BuildsParser(JSONObject builds) {
        this.builds = builds;
    }

    /**
     * Synchronized, so only one caller parses the asset. If reading or parsing throws, instance
     * stays null and the next call tries again.
     */
    public static synchronized BuildsParser getInstance(Context context) throws IOException, JSONException {
        if (instance == null)
            instance = new BuildsParser(new JSONObject(AssetsUtils.getAllFileData(context, "am_builds.txt")));
        return instance;
    }

    /** The app's id in the cross-promo network. */
    public String getInnerId() {
        return builds.optString("inner_id");
    }
}
