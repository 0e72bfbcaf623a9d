/*
 * The same lazy, single-parse holder as BuildsParser, for the project file; each getter reads one
 * key and falls back to a default when the key is absent.
 */
package com.mirorix.ssdconfigsparser;

import android.content.Context;

import com.mirorix.utils.AssetsUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The project settings of assets/am_project.txt, parsed once.
 */
public final class ProjectParser {
    private static volatile ProjectParser instance;

    private final JSONObject project;

    private ProjectParser(JSONObject project) {
        this.project = project;
    }

    /**
     * A failed read or parse leaves instance null, so the next call retries.
     */
    public static synchronized ProjectParser getInstance(Context context) throws IOException, JSONException {
        if (instance == null)
            instance = new ProjectParser(new JSONObject(AssetsUtils.getAllFileData(context, "am_project.txt")));
        return instance;
    }

    public boolean getDisableAutoInterstitial() {
        // A missing key reads as false.
        return project.optBoolean("disable_auto_interstitial");
    }

    public boolean getCrossAd() {
        return project.optBoolean("cross_ad");
    }

    public String getVerticalBannerPosition() {
        // These defaults match Substrate's fallbacks: "bottom" is what VPosition.detectPosition
        // returns for unknown text, and "center" is what HPosition's does.
        return project.optString("vertical_banner_position", "bottom");
    }

    public String getHorizontalBannerPosition() {
        return project.optString("horizontal_banner_position", "center");
    }
}
