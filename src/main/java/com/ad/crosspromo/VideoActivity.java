/*
 * Shows a promoted app's cached video full screen with a seconds countdown and a sound toggle.
 * onCreate takes the first interstitial JSON from Trenshot on the main thread and hands it to
 * play; on an error it logs and finishes instead. play resolves the video's cache file, wires the
 * VideoView listeners, starts playback and the countdown, and reports the impression. A tap on the
 * video opens the ad's market_url and reports the click. close runs at most once, whether reached
 * from completion, a playback error, back or onStop, and stops the countdown and the ad
 * subscription before finishing.
 */
package com.ad.crosspromo;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ad.wrapper.Rx;
import com.mirorix.utils.Logger;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The promo interstitial: plays the cached video of a promoted app; a tap opens its market page.
 */
public class VideoActivity extends Activity {
    private static final String TAG = "Promo";

    /**
     * Bound to the main looper, so the countdown touches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoView videoView;
    private ImageView soundButton;
    private TextView downcounter;
    private MediaPlayer player;
    /**
     * Kept apart from the player so that a choice made before the video is prepared is applied
     * once it is.
     */
    private boolean muted;
    /**
     * Makes close run only once. The load-error path sets it too, so the onStop that follows that
     * finish publishes no promo_closed.
     */
    private boolean closed;
    private Subscription ad;

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // getDuration is not positive until the video is prepared, and the text stays empty
            // until then.
            int duration = videoView.getDuration();
            // Rounds the remaining time up to whole seconds: with 15000 ms in all, position 0
            // shows 15, position 14001 shows 1, and only position 15000 shows 0.
            downcounter.setText(duration > 0
                    ? Integer.toString((duration - videoView.getCurrentPosition() + 999) / 1000) : "");
            // Reposts itself every second until close removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_banner);
        videoView = findViewById(R.id.video_view);
        soundButton = findViewById(R.id.sound_button);
        downcounter = findViewById(R.id.video_downcounter);
        soundButton.setOnClickListener(v -> setMuted(!muted));

        // first() takes a single ad JSON, and observeOn moves play and the error handler onto the
        // main thread, where the views may be touched.
        ad = Trenshot.getInterstitialJson()
            .first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::play, e -> {
                Logger.e(TAG, e);
                closed = true;
                finish();
            });
    }

    private void play(JSONObject ad) {
        // Only the first entry of the videos array is played.
        JSONObject video = ad.optJSONArray("videos").optJSONObject(0);
        // Blocks the main thread until the cache lookup yields the file named after video_hash;
        // that file's path is what the VideoView plays.
        String path = Trenshot.checkExists(Pair.create(video.optString("video_url"), video.optString("video_hash")))
            .toBlocking().value().first.getPath();

        videoView.setOnPreparedListener(mp -> {
            // The MediaPlayer exists only once the video is prepared; before that, setMuted only
            // records the choice and swaps the icon.
            player = mp;
            setMuted(muted);
        });
        videoView.setOnCompletionListener(mp -> close());
        // Returning true tells VideoView the error is handled, so it shows no error dialog of its
        // own and the screen just closes.
        videoView.setOnErrorListener((mp, what, extra) -> {
            close();
            return true;
        });
        videoView.setOnTouchListener((v, event) -> {
            // Only the press acts, and every event is consumed, so one tap opens the market page
            // and counts one click.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.optString("market_url"))));
                RxUtils.Network.get(ad.optString("click_stat"));
            }
            return true;
        });
        videoView.setVideoPath(path);
        videoView.start();
        handler.post(countdown);

        // Published only after playback starts, so a screen closed before its ad arrives never
        // reports a showing.
        Rx.publish("promo_shown", TAG);
        RxUtils.Network.get(ad.optString("imp_stat"));
    }

    private void setMuted(boolean muted) {
        this.muted = muted;
        soundButton.setImageResource(muted ? R.drawable.unmute_button : R.drawable.mute_button);
        if (player != null) player.setVolume(muted ? 0 : 1, muted ? 0 : 1);
    }

    private void close() {
        if (closed) return;
        closed = true;
        // Unsubscribing keeps a late ad from reaching play when the screen stops before the JSON
        // arrives.
        ad.unsubscribe();
        // Stops the self-reposting countdown, which would otherwise keep running after finish.
        handler.removeCallbacks(countdown);
        Rx.publish("promo_closed", TAG);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling; close finishes the screen itself.
        close();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop ends the promo, including a stop before the ad arrives, in which case the ad
        // never plays.
        close();
    }
}
