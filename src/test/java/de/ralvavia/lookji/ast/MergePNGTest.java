/*
 * Checks through a running activity how mergePNG layers a background, an icon and a child-count
 * badge into one tile bitmap, by counting pixels of known colours. setUp runs AsyncTasks inline
 * and drains the main looper, so the tiles are already drawn before a test reads them. tile() then
 * finds a tile's bitmap by its caption. The assertions compare exact pixel values, so they depend
 * on native graphics mode and on the bundled drawables keeping the colours listed below.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** MergePNG draws the background, the icon and the child-count badge into one tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MergePNGTest {

	// Colours of the bundled drawables item_indigo, s700_small and badge.
	private static final int INDIGO = 0xff3949ab;
	private static final int RED = 0xffe04845;
	private static final int GREEN = 0xff1b5e20;

	private LookjiActivity activity;

	@Before
	public void setUp() {
		// AsyncTask work then runs synchronously on the calling thread, so bitmaps built in the
		// background exist as soon as the looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(LookjiActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Counts exact matches over every pixel, so a 105 by 105 tile costs 11025 getPixel calls. The
	 * tests treat more than 300 green pixels as a visible badge, and zero as no badge.
	 */
	private static int count(Bitmap b, int colour) {
		int n = 0;
		for (int y = 0; y < b.getHeight(); y++)
			for (int x = 0; x < b.getWidth(); x++)
				if (b.getPixel(x, y) == colour) n++;
		return n;
	}

	/**
	 * Searches only the child views of i0 that are laid out, and returns the bitmap of the first
	 * one whose caption equals text. contentEquals compares the CharSequence without converting it
	 * to a String. If no child matches, the test fails with AssertionError.
	 */
	private Bitmap tile(String text) {
		for (int i = 0; i < activity.i0.getChildCount(); i++) {
			TextView tv = activity.i0.getChildAt(i).findViewById(R.id.grid_item_text);
			if (text.contentEquals(tv.getText())) {
				ImageView iv = activity.i0.getChildAt(i).findViewById(R.id.grid_item_image);
				return ((BitmapDrawable) iv.getDrawable()).getBitmap();
			}
		}
		throw new AssertionError("no tile " + text);
	}

	@Test
	public void subjectTilesShowBackgroundIconAndBadge() {
		activity.i0.performItemClick(null, 4, 0); // start tile "condition" opens the subjects
		shadowOf(Looper.getMainLooper()).idle();

		Bitmap people = tile("people");
		// S700: indigo background, red icon, 3 children
		assertEquals(105, people.getWidth());
		// The pixel (50, 100) near the bottom edge must show the background, and (52, 52) near the
		// centre must show the icon. Both points assume the 105-pixel width checked above.
		assertEquals(INDIGO, people.getPixel(50, 100));
		assertEquals(RED, people.getPixel(52, 52));
		assertTrue("badge for 3 children", count(people, GREEN) > 300);

		Bitmap i = tile("I"); // S100: a leaf, no badge
		assertEquals(0, count(i, GREEN));
	}

	@Test
	public void badgeOnlyForCountsFrom1To999() {
		Resources r = activity.getResources();
		Bitmap bg = BitmapFactory.decodeResource(r, R.drawable.item_indigo);
		Bitmap icon = BitmapFactory.decodeResource(r, R.drawable.s700_small);
		Bitmap badge = BitmapFactory.decodeResource(r, R.drawable.badge);
		// 998 (function tiles) and 999 (download) get the badge without a number; 1 to 997 also
		// get their count.
		Bitmap plain = activity.mergePNG.mergePNG(bg, icon, badge, 998, false);
		assertTrue("badge for 998", count(plain, GREEN) > 300);
		assertTrue("badge for 999", activity.mergePNG.mergePNG(bg, icon, badge, 999, false).sameAs(plain));
		for (int n : new int[] { 1, 42, 100 }) {
			Bitmap b = activity.mergePNG.mergePNG(bg, icon, badge, n, false);
			assertTrue("badge for " + n, count(b, GREEN) > 300);
			assertFalse("number on the badge for " + n, b.sameAs(plain));
		}
		for (int n : new int[] { 0, -1 })
			assertEquals("no badge for " + n, 0, count(activity.mergePNG.mergePNG(bg, icon, badge, n, false), GREEN));
		assertEquals("no badge image", 0, count(activity.mergePNG.mergePNG(bg, icon, null, 5, false), GREEN));
	}

	@Test
	public void aPhotoDoesNotTurnTheOtherTilesIntoPhotos() {
		// A single solid colour, so any leak of the photo into another tile would change that
		// tile's pixels.
		Bitmap photo = Bitmap.createBitmap(95, 95, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xffff00ff);
		activity.customImages.dbInsertCameraImage(activity, "S000", "Oma", photo);
		activity.i0.performItemClick(null, 4, 0); // the subjects, now with the photo last
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap people = tile("people");

		activity.i0.invalidateViews(); // the grid draws its tiles again, after the photo
		shadowOf(Looper.getMainLooper()).idle();
		// sameAs compares size, config and every pixel, so the people tile must be drawn exactly
		// as it was before the grid rebound its views.
		assertTrue(tile("people").sameAs(people));
	}
}
