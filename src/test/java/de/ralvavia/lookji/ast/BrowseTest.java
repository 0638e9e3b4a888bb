/*
 * Robolectric tests of browsing LookjiActivity's category screens: tile clicks open child
 * categories, the back button and the back key walk up, and the bottom buttons jump to top levels.
 * The checks go through the headline text, the page count of the pager's adapter, the indicator's
 * visibility and the texts of tiles in activity.i0 and activity.i1. setUp runs AsyncTasks inline,
 * and every action is followed by idling the main looper, so loading done by the activity has
 * finished before the next assertion.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	private LookjiActivity activity;

	@Before
	public void setUp() {
		// Runs AsyncTask work on the calling thread, so loading started by the activity completes
		// inside setUp and inside each click rather than in the background.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(LookjiActivity.class).setup().visible().get();
		idle();
	}

	private void idle() {
		// Runs every message queued on the main looper, including posted task results and view
		// updates; an assertion made without this would see the screen as it was before the
		// update.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String tileText(GridView grid, int position) {
		// getChildAt indexes the children currently laid out, so this only reaches tiles for which
		// the grid has already created views.
		return ((TextView) grid.getChildAt(position).findViewById(R.id.grid_item_text)).getText().toString();
	}

	private String headline() {
		return ((TextView) activity.findViewById(R.id.positionText)).getText().toString();
	}

	private int pages() {
		return ((ViewPager) activity.findViewById(R.id.awesomepager)).getAdapter().getCount();
	}

	private void pressBackKey() {
		// Delivers the key straight to the activity's onKeyDown, then idles so that the resulting
		// screen change is applied.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void tilesAndButtonsOpenScreensAndBackReturnsToTheParent() {
		View back = activity.findViewById(R.id.btn_Back);
		assertEquals(View.INVISIBLE, back.getVisibility());

		// start slot 5 opens P1100: 14 children and the cam tile on two pages
		activity.i0.performItemClick(null, 5, 0);
		idle();
		assertEquals("how", headline());
		assertEquals(2, pages());
		assertEquals(View.VISIBLE, activity.pageIndicator.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals("good", tileText(activity.i0, 0));
		assertEquals("quiet", tileText(activity.i1, 0));

		// back button: the predicate top level, one page
		back.performClick();
		idle();
		assertEquals(1, pages());
		assertEquals(View.INVISIBLE, activity.pageIndicator.getVisibility());
		assertEquals("be", tileText(activity.i0, 0));
		assertEquals("how", tileText(activity.i0, 4));

		// the back key from a top level returns to the start screen
		pressBackKey();
		assertEquals(View.INVISIBLE, back.getVisibility());
		assertEquals("lookji", headline());

		// the subject button opens the subject top level, S700 its children
		activity.findViewById(R.id.ib_subjectji).performClick();
		idle();
		assertEquals("subjectji", headline());
		activity.i0.performItemClick(null, 3, 0);
		idle();
		assertEquals("people", headline());
		assertEquals("man", tileText(activity.i0, 0));
		pressBackKey();
		assertEquals("subjectji", headline());
		pressBackKey();

		// slot 5 of the start screen reached by back still opens P1100
		activity.i0.performItemClick(null, 5, 0);
		idle();
		assertEquals(2, pages());
		assertEquals("good", tileText(activity.i0, 0));
		pressBackKey();
		pressBackKey();

		// nothing to return to: the exit question; cancel stays, confirm finishes
		ShadowDialog.reset();
		pressBackKey();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertNotNull(exit);
		exit.findViewById(R.id.exitCancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());
		// A second back press shows the question again, and confirming it finishes the activity.
		pressBackKey();
		ShadowDialog.getLatestDialog().findViewById(R.id.exitConfirm).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRecycledViewShowsItsNewPosition() {
		// slot 5 opens P1100, whose second page starts "quiet", "funny"
		activity.i0.performItemClick(null, 5, 0);
		idle();
		View recycled = activity.i1.getChildAt(0);
		// Binding position 1 into the view currently showing position 0 checks that getView
		// rewrites the tile's text instead of keeping the recycled text.
		View bound = activity.i1.getAdapter().getView(1, recycled, activity.i1);
		assertEquals("funny", ((TextView) bound.findViewById(R.id.grid_item_text)).getText().toString());
	}

	@Test
	public void backWalksUpThreeLevels() {
		activity.findViewById(R.id.ib_character).performClick();
		idle();
		assertEquals("character", headline());
		assertEquals("nature", tileText(activity.i0, 3));
		activity.i0.performItemClick(null, 3, 0);
		idle();
		activity.i0.performItemClick(null, 1, 0);
		idle();
		assertEquals("plant", headline());
		assertEquals("tree", tileText(activity.i0, 0));

		View back = activity.findViewById(R.id.btn_Back);
		back.performClick();
		idle();
		assertEquals("sun", tileText(activity.i0, 0));
		assertEquals("plant", tileText(activity.i0, 1));
		back.performClick();
		idle();
		assertEquals("character", headline());
		assertEquals("question", tileText(activity.i0, 0));
		back.performClick();
		idle();
		assertEquals(View.INVISIBLE, back.getVisibility());
		assertEquals("lookji", headline());
	}

	@Test
	public void eachBottomButtonOpensItsCategoryFromACategoryScreen() {
		// The bottom buttons are pressed from another category screen rather than from the start
		// screen, so switching directly between top levels is covered.
		activity.findViewById(R.id.ib_subjectji).performClick();
		idle();
		activity.findViewById(R.id.ib_predicateji).performClick();
		idle();
		assertEquals("predicateji", headline());
		assertEquals("be", tileText(activity.i0, 0));

		activity.findViewById(R.id.ib_objectji).performClick();
		idle();
		activity.findViewById(R.id.ib_character).performClick();
		idle();
		assertEquals("character", headline());
		assertEquals("nature", tileText(activity.i0, 3));
	}
}
