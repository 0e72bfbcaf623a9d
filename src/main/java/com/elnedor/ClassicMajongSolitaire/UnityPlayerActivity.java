/*
 * Hosts a Unity player as the activity's whole content and forwards Android lifecycle,
 * configuration, focus and input events to it. At creation it also hands a JSON configuration and
 * a set of module classes to Wrapper.create, then relays most lifecycle callbacks to
 * ActivityLifecycle so those modules follow the activity alongside the player. The player field is
 * assigned in onCreate and every other callback dereferences it, relying on Android calling
 * onCreate first.
 */
package com.elnedor.ClassicMajongSolitaire;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.ad.admob.Admob;
import com.ad.weltelio_adapter.WeltelioAdapter;
import com.ad.crosspromo.CacheCrossPromo;
import com.ad.dummywrapper.DummyWrapper;
import com.ad.flurry.Flurry;
import com.ad.hardpromo.HardPromo;
import com.ad.internet.InternetChecking;
import com.ad.vungle.Vungle;
import com.ad.wrapper.ActivityLifecycle;
import com.ad.wrapper.Rx;
import com.ad.wrapper.Wrapper;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity
{
	protected UnityPlayer mUnityPlayer;

	// Setup activity layout
	@Override protected void onCreate (Bundle savedInstanceState)
	{
		// Must come before setContentView below, because Android rejects window feature requests
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// Uses a 32-bit window format with no alpha channel for the player's surface.
		getWindow().setFormat(PixelFormat.RGBX_8888);

		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// Gives the player view focus so key events are delivered to it.
		mUnityPlayer.requestFocus();

		// The first argument is the JSON configuration and the rest are the module classes it is
		// passed alongside; this runs after the player is already the content view.
		Wrapper.create(this, "{\"VungleApplicationID\":\"YOUR_VUNGLE_APP_ID\",\"FlurryID\":\"YOUR_FLURRY_API_KEY\",\"VungleInterstitialPlacementID\":\"YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID\",\"AdMobStandardAdUnitID\":\"YOUR_ADMOB_AD_UNIT_ID\",\"AutoInappID\":\"no_ads\",\"AnalytiallID\":\"YOUR_ANALYTIALL_ID\",\"AutoInappApiKey\":\"YOUR_LICENSE_PUBLIC_KEY\",\"VungleRewardedPlacementID\":\"YOUR_VUNGLE_REWARDED_PLACEMENT_ID\",\"crosspromo_parameters\":{\"video\":true,\"interstitial\":true,\"standard\":true,\"url\":\"https://promo.example/go/9\"},\"build_tech_version\":61,\"versions\":{\"admob\":\"3.0.2\",\"vungle\":\"3.1.3\",\"flurry\":\"2.2.0\",\"analytiall-adapter\":\"2.0.1\",\"crosspromo\":\"2.0.3\",\"hardpromo\":\"2.0.0\",\"dummywrapper\":\"6.3.2\",\"internetChecking\":\"1.0.0\"},\"project_type\":\"unity\",\"cost\":[\"admvngl5\",\"flurry\",\"analytiall\"]}", Admob.class, Vungle.class, Flurry.class, WeltelioAdapter.class, CacheCrossPromo.class, HardPromo.class, DummyWrapper.class, InternetChecking.class);
		ActivityLifecycle.onCreate(this, savedInstanceState);
	}

	// Quit Unity
	@Override protected void onDestroy ()
	{
		// The wrapper is told before the player quits and before the framework tears the activity
		// down.
		ActivityLifecycle.onDestroy(this);
		mUnityPlayer.quit();
		super.onDestroy();
	}

	// Pause Unity
	@Override protected void onPause()
	{
		ActivityLifecycle.onPause(this);
		super.onPause();
		// Pause runs wrapper first, then player; resume below reverses this order.
		mUnityPlayer.pause();
	}

	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();

		ActivityLifecycle.onResume(this);
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);

		ActivityLifecycle.onConfigurationChanged(this, newConfig);
	}

	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	// Multiple-key events go straight to Unity; all others take the normal dispatch path
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Key and motion events skip the Activity's default handling, and the player's return
		// value reports whether the event was consumed.
		return mUnityPlayer.injectEvent(event);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycle.onStart(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The wrapper sees the result before the framework's handling runs.
		ActivityLifecycle.onActivityResult(this, requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStop() {
		ActivityLifecycle.onStop(this);
		super.onStop();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Publishes an attach notice on Wrapper.events, carrying this activity as its value.
		Rx.publish(Wrapper.events, "activity_on_attached_to_window", "Wrapper", "value", this);
	}

	@Override
	public void onBackPressed() {
		// The wrapper is notified before super, whose default action finishes the activity.
		ActivityLifecycle.onBackPressed(this);
		super.onBackPressed();
	}
}
