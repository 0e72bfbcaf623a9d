/*
 * Wires the share event of the passed subject to the latest resumed activity through
 * withLatestFrom. An error reaches the logger and ends that subscription.
 */
package com.ad.wrapper;

import android.content.Intent;
import android.util.Pair;

import com.mirorix.utils.Logger;

import java.util.Map;

import rx.subjects.SerializedSubject;

/**
 * Answers a share event, whose value is the text, with a share chooser over the resumed activity.
 */
final class Share {
    private static final String TAG = "Share";

    static void init(SerializedSubject<Map<String, Object>, Map<String, Object>> events) {
        // withLatestFrom emits nothing for a share until the resume stream has emitted at least
        // once. A missing "value" becomes the text "null" through String.valueOf.
        Rx.subscribe(events, "share")
                .withLatestFrom(Rx.subscribeToLifecycle(Rx.ACTIVITY_ON_RESUME),
                        (share, activity) -> Pair.create(activity, Intent.createChooser(new Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, String.valueOf(share.get("value"))), null)))
                .subscribe(pair -> pair.first.startActivity(pair.second), e -> Logger.e(TAG, e));
    }
}
