/*
 * Checks that state built by tapping through the German screens survives recreating the activity.
 * That state covers the sentence strip, the result grid, the screen history and the current
 * screen. rotate() sets qualifiers and recreates through the shared controller, and returns the
 * new instance, which every later call must use. tap() finds tiles by caption among the child
 * views of i0, text() reads a caption by slot, and back() presses the back button. The fixed
 * qualifiers pin the locale and the screen size, so the German captions and tile slots stay
 * stable.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The sentence, results, history and current screen survive a rotation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-w411dp-h891dp")
public class RotationTest {

	private ActivityController<LookjiActivity> controller;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		controller = Robolectric.buildActivity(LookjiActivity.class).setup().visible();
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Recreates the activity as a rotation does; "+port" when already upright recreates it as is. */
	private LookjiActivity rotate(String orientation) {
		// A leading plus adds to the qualifiers from @Config instead of replacing them, so locale
		// and size stay the same.
		RuntimeEnvironment.setQualifiers(orientation);
		controller.recreate();
		idle();
		return controller.get();
	}

	private String text(LookjiActivity a, int slot) {
		return ((TextView) a.i0.getChildAt(slot).findViewById(R.id.grid_item_text)).getText().toString();
	}

	/** Taps the tile of the first grid page that shows this text. */
	private void tap(LookjiActivity a, String tileText) {
		for (int i = 0; i < a.i0.getChildCount(); i++) {
			if (text(a, i).equals(tileText)) {
				// The child view is passed along, so click handling that reads the clicked view
				// receives it.
				a.i0.performItemClick(a.i0.getChildAt(i), i, 0);
				idle();
				return;
			}
		}
		throw new AssertionError("no tile " + tileText);
	}

	private String headline(LookjiActivity a) {
		return ((TextView) a.findViewById(R.id.positionText)).getText().toString();
	}

	private int sentenceLength(LookjiActivity a) {
		return ((LinearLayout) a.findViewById(R.id.sentenceScrollHolder)).getChildCount();
	}

	private int results(LookjiActivity a) {
		// Counts adapter items, which includes results that are not laid out, unlike
		// getChildCount.
		return ((GridView) a.findViewById(R.id.resultGrid)).getAdapter().getCount();
	}

	private LookjiActivity back(LookjiActivity a) {
		a.findViewById(R.id.btn_Back).performClick();
		idle();
		return a;
	}

	@Test
	public void sentenceHistoryAndScreenSurviveRotation() {
		LookjiActivity a = controller.get();
		tap(a, "was");
		tap(a, "Welt");
		tap(a, "Land");
		tap(a, "Österreich");
		tap(a, "Schweiz");
		// Only Österreich and Schweiz enter the sentence, because was, Welt and Land open screens.
		assertEquals(2, sentenceLength(a));

		a = rotate("+land");
		assertEquals("results in landscape", 2, results(a));
		a = rotate("+port");
		assertEquals("sentence", 2, sentenceLength(a));
		assertEquals("results", 2, results(a));
		assertEquals("headline", "Land", headline(a));
		assertEquals("screen", "Österreich", text(a, 0));
		assertEquals("screen", "Schweiz", text(a, 1));

		// The history leads back to the screen before.
		back(a);
		assertEquals("Welt", headline(a));
		assertEquals("Stadt", text(a, 0));
		// and the sentence goes on where it was.
		tap(a, "Land");
		// Uses whatever the third tile is, so the check does not depend on its caption.
		tap(a, text(a, 2));
		assertEquals(3, sentenceLength(a));
	}

	@Test
	public void theScreenShownIsRebuiltHoweverItWasReached() {
		// Rotated before anything was tapped: the start tiles stay.
		LookjiActivity a = rotate("+land");
		a = rotate("+port");
		assertEquals("was", text(a, 2));
		assertEquals("Zustand", text(a, 4));
		assertEquals(12, a.i0.getAdapter().getCount());

		// Opened by a bottom button: rebuilt with its own tiles, so "Leute" still opens.
		a.findViewById(R.id.ib_subjectji).performClick();
		idle();
		a = rotate("+land");
		a = rotate("+port");
		assertEquals("Subjektji", headline(a));
		tap(a, "Leute");
		assertEquals("Leute", headline(a));
		assertEquals("Mann", text(a, 0));

		// Reached with back: a top level, the start tiles, a lower screen.
		back(a);
		// Recreating while already upright rebuilds whichever screen back reached.
		a = rotate("+port");
		tap(a, "Leute");
		assertEquals("Leute", headline(a));
		assertEquals("Mann", text(a, 0));
		assertEquals("nothing added to the sentence", 0, sentenceLength(a));
		back(back(a));
		a = rotate("+port");
		assertEquals("was", text(a, 2));
		tap(a, "was");
		tap(a, "Welt");
		tap(a, "Land");
		back(a);
		a = rotate("+port");
		assertEquals("Stadt", text(a, 0));
		tap(a, "Land");
		assertEquals("Land", headline(a));
		assertEquals("nothing added to the sentence", 0, sentenceLength(a));
	}
}
