/*
 * Checks what happens when the inventory listener reports purchases. Owned packs get their icons
 * and localised strings inserted into look.db, and their tiles then appear under their parent
 * categories. own() feeds a built inventory straight into mGotInventoryListener, tap() drives the
 * screens by position or caption, and rows() counts rows through its own read-only connection.
 * Calling own() twice with the same purchases checks that the copy is done once. Fresh activities
 * from start() check that the copied rows are read back later.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.ralvavia.lookji.ast.util.IabResult;
import de.ralvavia.lookji.ast.util.Inventory;
import de.ralvavia.lookji.ast.util.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** An owned pack is copied into ZICON and ZLOCALIZEDSTRING once, and its tiles show. */
@RunWith(RobolectricTestRunner.class)
public class PackTest {

	@Before
	public void inlineTasks() {
		// Runs AsyncTasks inline, so a copy started by the listener has finished before the next
		// assertion reads the database.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static LookjiActivity start() {
		LookjiActivity activity = Robolectric.buildActivity(LookjiActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void own(LookjiActivity activity, boolean success, String... skus) {
		Inventory inv = new Inventory();
		for (String sku : skus)
			inv.addPurchase(new Purchase(sku));
		// The success flag goes into the IabResult. With false, the query is reported as failed
		// even though the inventory still holds the purchases.
		activity.mGotInventoryListener.onQueryInventoryFinished(new IabResult(success, "test"), inv);
	}

	/** Taps the tile with this text, or the start tile at this position. */
	private static void tap(LookjiActivity activity, Object tile) {
		// An Integer is used as the position. Any other value is looked up among the tile texts,
		// where -1 means not found and fails the assertion. For example, 4 clicks position 4, and
		// "people" clicks the index at which that caption appears.
		int position = tile instanceof Integer ? (Integer) tile : texts(activity).indexOf(tile);
		assertTrue("no tile " + tile, position >= 0);
		activity.i0.performItemClick(null, position, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the shown tiles that have an image. */
	private static List<String> texts(LookjiActivity activity) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < activity.i0.getChildCount(); i++) {
			View tile = activity.i0.getChildAt(i);
			ImageView image = tile.findViewById(R.id.grid_item_image);
			// Storing null keeps list indexes equal to child positions, so tap still clicks the
			// right child. A tile without an image can never be matched by its text.
			texts.add(image.getDrawable() == null ? null
					: ((TextView) tile.findViewById(R.id.grid_item_text)).getText().toString());
		}
		return texts;
	}

	private static long rows(LookjiActivity activity, String sql, String... args) {
		// Opens a separate connection on the same file for each count. The finally block closes it
		// even when the query throws. longForQuery returns the first column of the first row.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("look.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.longForQuery(db, sql, args);
		} finally {
			db.close();
		}
	}

	@Test
	public void ownedSportsPackShowsUnderPeople() {
		LookjiActivity activity = start();
		own(activity, true, "sports");
		own(activity, true, "sports");

		tap(activity, 4); // "condition": the subjects
		tap(activity, "people"); // S700
		List<String> shown = texts(activity);
		assertTrue(shown.toString(), shown.containsAll(List.of("man", "woman", "child", "player", "coach", "referee")));

		// Six children under S700 after two identical own calls shows that the second call
		// inserted nothing.
		assertEquals("copied once", 6, rows(activity, "SELECT COUNT(*) FROM ZICON WHERE ZPARENTID = ?", "S700"));
		assertEquals("titles copied once", 33, rows(activity,
				"SELECT COUNT(*) FROM ZLOCALIZEDSTRING WHERE ZID IN (?, ?, ?)", "S750", "S760", "S770"));
	}

	@Test
	public void onlyOwnedPacksAreCopiedAndEachOnlyOnce() {
		LookjiActivity activity = start();
		own(activity, false, "travel", "sports", "smileys"); // a failed query copies nothing
		tap(activity, 2); // "what": the objects
		// None of these rows exist before a successful inventory arrives.
		assertEquals(0, rows(activity, "SELECT COUNT(*) FROM ZICON WHERE _id IN (1100, 1301, 1501)"));
		tap(activity, "travel"); // O1000 has no tiles yet: it goes into the sentence, no screen opens
		assertTrue(texts(activity).contains("world"));

		own(activity, true, "travel", "smileys");
		own(activity, true, "travel", "smileys");
		assertEquals("sports not owned", 0, rows(activity, "SELECT COUNT(*) FROM ZICON WHERE _id = 1501"));
		assertEquals(3, rows(activity, "SELECT COUNT(*) FROM ZICON WHERE ZPARENTID = ?", "O1000"));
		assertEquals(6, rows(activity, "SELECT COUNT(*) FROM ZICON WHERE ZPARENTID = ?", "S1200"));
		assertEquals(66, rows(activity, "SELECT COUNT(*) FROM ZLOCALIZEDSTRING WHERE ZID IN (?, ?, ?, ?, ?, ?)",
				"O1010", "O1020", "O1030", "S1240", "S1250", "S1260"));

		// A new activity must find the pack tiles again from what was stored, not from the state
		// of the earlier instance.
		activity = start();
		tap(activity, 2);
		tap(activity, "travel");
		assertTrue(texts(activity).toString(), texts(activity).containsAll(List.of("airport", "hotel", "suitcase")));

		activity = start();
		tap(activity, 4);
		tap(activity, "feeling"); // S1200
		assertTrue(texts(activity).toString(),
				texts(activity).containsAll(List.of("happy", "angry", "surprised", "in love")));
	}
}
