/*
 * Drives LookjiActivity under Robolectric to check the sentence strip. Picking a leaf tile in the
 * i0 or i1 grid adds a view to the strip and one entry to each of seven lists in the activity,
 * which the test reads by reflection. setUp opens the slot 5 category first, so later clicks land
 * on leaves. After each click the test idles the main looper, so posted work has run before it
 * asserts. The tests cover the twelve-tile cap and the stop sign, removal by close button and by
 * long press, and reordering by drag.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SentenceTest {

	/**
	 * These are the names of the activity's fields that must each hold exactly one entry per strip
	 * tile; assertListsAre checks every size against the expected ids.
	 */
	private static final String[] LISTS = {"resultZID", "resultImg", "selectedBackground", "selectedID",
			"selectedImage", "pickerText", "resultBitmap"};

	private LookjiActivity activity;
	private LinearLayout strip;

	@Before
	public void setUp() {
		// Running AsyncTask work inline on the calling thread means its result is already posted
		// when idle() runs, so one idle settles a click.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// visible() attaches the window so the views are laid out, which drag needs for getWidth
		// and touchWindow needs for getLocationInWindow.
		activity = Robolectric.buildActivity(LookjiActivity.class).setup().visible().get();
		strip = activity.findViewById(R.id.sentenceScrollHolder);
		// start slot 5 opens P1100: P1110..P11120 on page 0, P11130, P11140, cam on page 1
		activity.i0.performItemClick(null, 5, 0);
		idle();
	}

	private void idle() {
		// This runs every main-looper task that is due now and does not advance the clock, so
		// delayed tasks wait for idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The field is looked up by name, so a renamed field fails with NoSuchFieldException, and a
	 * field that is not a List fails the cast.
	 */
	private List<?> list(String name) throws Exception {
		Field field = LookjiActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return (List<?>) field.get(activity);
	}

	/**
	 * The ids are checked in order on resultZID only; the other six lists are checked by size
	 * alone, and resultZID is checked a second time through LISTS.
	 */
	private void assertListsAre(String... ids) throws Exception {
		assertEquals(Arrays.asList(ids), list("resultZID"));
		for (String name : LISTS) {
			assertEquals(name, ids.length, list(name).size());
		}
	}

	/**
	 * The event goes straight to the view, so x is in the view's own coordinates; y is always 10
	 * and metaState is 0.
	 */
	private void touch(View view, long downTime, int action, float x) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 10, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Sends the touch to the window at the view's lower right corner, clear of the close button,
	 * so the strip routes it as a finger's.
	 */
	private void touchWindow(View view, long downTime, int action) {
		// getLocationInWindow gives the top-left corner, and the offsets of 5 keep the point just
		// inside the bottom-right edge.
		int[] at = new int[2];
		view.getLocationInWindow(at);
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
				at[0] + view.getWidth() - 5, at[1] + view.getHeight() - 5, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	private void tap(View view) {
		// Down and up share one downTime and are sent back to back, so the view sees one short tap
		// and never a long press.
		long down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, 10);
		touch(view, down, MotionEvent.ACTION_UP, 10);
		idle();
	}

	@Test
	public void leafTilesFillTheStripUpToTwelve() throws Exception {
		View send = activity.findViewById(R.id.btnSend);
		GridView resultGrid = activity.findViewById(R.id.resultGrid);
		assertEquals(View.INVISIBLE, send.getVisibility());

		// Position 0 on i1 is P11130, the first tile of page 1 as set up, so the strip gains one
		// child and every list holds P11130.
		activity.i1.performItemClick(null, 0, 0);
		idle();
		assertEquals(1, strip.getChildCount());
		assertListsAre("P11130");
		assertEquals(1, resultGrid.getAdapter().getCount());
		assertEquals(View.VISIBLE, send.getVisibility());

		// Positions 0 to 9 add P1110 to P11100, which makes eleven tiles, plus the stop sign as a
		// twelfth child.
		for (int position = 0; position < 10; position++) {
			activity.i0.performItemClick(null, position, 0);
			idle();
		}
		// eleven tiles: the stop sign follows as the last child
		assertEquals(12, strip.getChildCount());
		// The stop sign is told apart only by its view id, 1.
		assertEquals(1, strip.getChildAt(11).getId());

		// the twelfth tile takes the stop sign's place, a thirteenth is not added
		activity.i0.performItemClick(null, 10, 0);
		idle();
		// Position 10 added P11110 as the twelfth tile; P11120 here and P11140 from i1 below are
		// refused, so the strip stays at twelve children.
		activity.i0.performItemClick(null, 11, 0);
		idle();
		activity.i1.performItemClick(null, 1, 0);
		idle();
		assertEquals(12, strip.getChildCount());
		assertListsAre("P11130", "P1110", "P1120", "P1130", "P1140", "P1150", "P1160", "P1170", "P1180",
				"P1190", "P11100", "P11110");
		assertEquals(12, resultGrid.getAdapter().getCount());
	}

	@Test
	public void tapShowsCloseButtonThatRemovesTheTileAndLongPressRemovesTileAfterTile() throws Exception {
		// This adds P1110 to P1150, and a single idle settles all five clicks.
		for (int position = 0; position < 5; position++) {
			activity.i0.performItemClick(null, position, 0);
		}
		idle();

		// Tapping the second tile (P1120) brings up a close button with view id 9, and clicking it
		// removes that tile and its entry in every list.
		tap(strip.getChildAt(1));
		View close = strip.findViewById(9);
		assertNotNull(close);
		close.performClick();
		assertNull(strip.findViewById(9));
		assertEquals(4, strip.getChildCount());
		assertListsAre("P1110", "P1130", "P1140", "P1150");

		// long press on the second tile, through the window as a finger's: it goes, and a second
		// later the next one
		View pressed = strip.getChildAt(1);
		tap(pressed);
		long down = SystemClock.uptimeMillis();
		touchWindow(pressed, down, MotionEvent.ACTION_DOWN);
		// 1700 ms of virtual time lets the press remove twice: first P1130, then P1140, which has
		// moved into the pressed slot, leaving P1110 and P1150.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
		touchWindow(pressed, down, MotionEvent.ACTION_UP);
		idle();
		assertEquals(2, strip.getChildCount());
		assertNull(strip.findViewById(9));
		assertListsAre("P1110", "P1150");

		// Each tap-and-close pair removes the first tile; once the strip is empty, the send button
		// is GONE, not INVISIBLE as it was at start.
		tap(strip.getChildAt(0));
		strip.findViewById(9).performClick();
		tap(strip.getChildAt(0));
		strip.findViewById(9).performClick();
		assertEquals(0, strip.getChildCount());
		assertEquals(View.GONE, activity.findViewById(R.id.btnSend).getVisibility());
	}

	@Test
	public void dragOverTwoTilesMovesTheTileAndKeepsTheListsInStep() throws Exception {
		for (int position = 0; position < 4; position++) {
			activity.i0.performItemClick(null, position, 0);
		}
		idle();
		// The drawables are compared with assertSame, which shows that the image views themselves
		// moved and were not just relabelled.
		Drawable[] before = new Drawable[4];
		for (int i = 0; i < 4; i++) {
			before[i] = ((ImageView) strip.getChildAt(i)).getDrawable();
		}
		int width = strip.getChildAt(0).getWidth();

		// the first tile to the right over two tiles
		drag(strip.getChildAt(0), 10 + width + 1, 10 + 2 * width + 1);
		int[] order = {1, 2, 0, 3};
		for (int i = 0; i < 4; i++) {
			assertSame("tile " + i, before[order[i]], ((ImageView) strip.getChildAt(i)).getDrawable());
		}
		assertListsAre("P1120", "P1130", "P1110", "P1140");
		// selectedID is compared by content as well, not only by size.
		assertEquals(Arrays.asList("P1120", "P1130", "P1110", "P1140"), list("selectedID"));

		// and back to the left over two tiles
		drag(strip.getChildAt(2), 10 - 31, 10 - width - 31);
		for (int i = 0; i < 4; i++) {
			assertSame("tile " + i, before[i], ((ImageView) strip.getChildAt(i)).getDrawable());
		}
		assertListsAre("P1110", "P1120", "P1130", "P1140");
		assertEquals(Arrays.asList("P1110", "P1120", "P1130", "P1140"), list("selectedID"));
	}

	/** Presses at x 10, waits past the 100 ms drag delay, moves through the given x and lifts. */
	private void drag(View view, float... moves) {
		long down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, 10);
		// Advancing 200 ms while the finger is still down passes the drag delay before any move is
		// sent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		for (float x : moves) {
			touch(view, down, MotionEvent.ACTION_MOVE, x);
		}
		// The lift happens at the last x, so the drop point equals the final move.
		touch(view, down, MotionEvent.ACTION_UP, moves[moves.length - 1]);
		idle();
	}
}
