/*
 * Robolectric tests of the start-up path. TeaserActivity waits 1.5 s and then finishes; it opens
 * IntroVideoPlayer only when Wi-Fi is connected and the "videoplayed" flag in the "lookji"
 * preferences is unset, and opens LookjiActivity otherwise. IntroVideoPlayer stores that flag when
 * the video ends or is skipped, and it opens LookjiActivity or only finishes depending on whether
 * the flag was already set. An initialization failure or a service disconnection leaves the flag
 * untouched. Each test starts with fresh preferences and network state, because Robolectric resets
 * the application between tests.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private SharedPreferences prefs() {
		// Reads the preferences file in which the assertions expect the activities to store the
		// flag.
		return RuntimeEnvironment.getApplication().getSharedPreferences("lookji", Context.MODE_PRIVATE);
	}

	private void setNetwork(int type, boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Builds a NetworkInfo with subtype 0, marked available and connected only when asked; the
		// shadow connectivity manager then reports it for that network type.
		shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true, connected));
	}

	/** Runs the teaser for its 1.5 s and returns the activity it opened, or null. */
	private String launch() {
		Activity teaser = Robolectric.buildActivity(TeaserActivity.class).setup().visible().get();
		// Idling 1400 ms and then 100 ms brackets the 1.5 s delay: the first idle must leave
		// nothing started, and the second reaches exactly 1.5 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertNull("nothing opens before 1.5 s", shadowOf(teaser).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(teaser).getNextStartedActivity();
		assertTrue("teaser finishes", teaser.isFinishing());
		// A finishing teaser that started nothing yields null.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void teaserOpensIntroOnWifiWhenNeverPlayed() {
		setNetwork(ConnectivityManager.TYPE_WIFI, true);
		assertEquals(IntroVideoPlayer.class.getName(), launch());
	}

	@Test
	public void teaserOpensLookjiWithoutWifiOrOncePlayed() {
		setNetwork(ConnectivityManager.TYPE_WIFI, false);
		// Wi-Fi is turned off first so that only the mobile network is connected.
		setNetwork(ConnectivityManager.TYPE_MOBILE, true);
		assertEquals("mobile only", LookjiActivity.class.getName(), launch());
		setNetwork(ConnectivityManager.TYPE_MOBILE, false);
		assertEquals("no network", LookjiActivity.class.getName(), launch());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null NetworkInfo for the mobile type checks that the teaser copes with a device that
		// reports none.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertEquals("no mobile radio", LookjiActivity.class.getName(), launch());
		setNetwork(ConnectivityManager.TYPE_WIFI, true);
		// With Wi-Fi back on, only the stored flag sends the teaser to LookjiActivity.
		prefs().edit().putBoolean("videoplayed", true).commit();
		assertEquals("already played", LookjiActivity.class.getName(), launch());
	}

	@Test
	public void introPlaysToTheEndThenOpensLookji() {
		IntroVideoPlayer intro = Robolectric.buildActivity(IntroVideoPlayer.class).setup().get();
		// Idling runs what setup posted; the assertions expect the video's end to have been
		// reported by then.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("flag stored at the video's end", prefs().getBoolean("videoplayed", false));
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertEquals(LookjiActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(intro.isFinishing());

		// Played before: the video's end only goes back.
		IntroVideoPlayer again = Robolectric.buildActivity(IntroVideoPlayer.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(again).getNextStartedActivity());
		assertTrue(again.isFinishing());
	}

	@Test
	public void introSkipStoresFlagAndReturnsOncePlayed() {
		// Only create() runs here, so the skip click is the first event that ends the screen.
		IntroVideoPlayer intro = Robolectric.buildActivity(IntroVideoPlayer.class).create().get();
		intro.findViewById(R.id.skipVideo).performClick();
		assertTrue("skip stores the flag", prefs().getBoolean("videoplayed", false));
		assertEquals(LookjiActivity.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());

		// Played before: skip only goes back.
		IntroVideoPlayer again = Robolectric.buildActivity(IntroVideoPlayer.class).create().get();
		again.findViewById(R.id.skipVideo).performClick();
		assertNull(shadowOf(again).getNextStartedActivity());
		assertTrue(again.isFinishing());
	}

	@Test
	public void introFailureAndDisconnectionOpenLookjiWithoutFlagOrReturnOncePlayed() throws Exception {
		IntroVideoPlayer failed = Robolectric.buildActivity(IntroVideoPlayer.class).create().get();
		// The failure callback is called directly with a freshly built result; the toast text is
		// what the activity shows.
		failed.onInitializationFailure(null, new YouTubeInitializationResult());
		assertEquals("Initialization Fail", ShadowToast.getTextOfLatestToast());
		assertEquals(LookjiActivity.class.getName(),
				shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
		assertTrue(failed.isFinishing());

		IntroVideoPlayer lost = Robolectric.buildActivity(IntroVideoPlayer.class).create().get();
		// The listener is a private field, reached by reflection so the test can report a service
		// disconnection as the player would.
		Field f = IntroVideoPlayer.class.getDeclaredField("playerStateChangeListener");
		f.setAccessible(true);
		((YouTubePlayer.PlayerStateChangeListener) f.get(lost))
				.onError(YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION);
		assertEquals(LookjiActivity.class.getName(),
				shadowOf(lost).getNextStartedActivity().getComponent().getClassName());
		assertTrue(lost.isFinishing());
		// Neither failure path wrote the flag; the last part of the test then sets it by hand.
		assertFalse("no flag without playing", prefs().getBoolean("videoplayed", false));

		// Played before, so opened from LookjiActivity: both only go back to it.
		prefs().edit().putBoolean("videoplayed", true).commit();
		IntroVideoPlayer again = Robolectric.buildActivity(IntroVideoPlayer.class).create().get();
		again.onInitializationFailure(null, new YouTubeInitializationResult());
		assertNull(shadowOf(again).getNextStartedActivity());
		assertTrue(again.isFinishing());
		IntroVideoPlayer lostAgain = Robolectric.buildActivity(IntroVideoPlayer.class).create().get();
		((YouTubePlayer.PlayerStateChangeListener) f.get(lostAgain))
				.onError(YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION);
		assertNull(shadowOf(lostAgain).getNextStartedActivity());
		assertTrue(lostAgain.isFinishing());
	}
}
