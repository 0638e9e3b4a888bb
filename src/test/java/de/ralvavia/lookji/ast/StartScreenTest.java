/*
 * Checks that LookjiActivity's start grid i0 shows twelve slots, with texts picked by the device
 * language. One test sets German through the resource qualifier; the other changes the default
 * Locale before each start. start() idles the main looper, so posted work has filled the grid
 * before the texts are read.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The 12 start tiles and their texts in the device language. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartScreenTest {

	private LookjiActivity start() {
		LookjiActivity a = Robolectric.buildActivity(LookjiActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private String text(LookjiActivity a, int slot) {
		// This reads a child of the grid, so it needs the laid-out views that visible() produces.
		return ((TextView) a.i0.getChildAt(slot).findViewById(R.id.grid_item_text)).getText().toString();
	}

	@Test
	@Config(qualifiers = "de-w411dp-h891dp")
	public void startTilesShowGermanTexts() {
		LookjiActivity a = start();
		// An empty text marks a slot whose image must be INVISIBLE, here slots 0, 1 and 3.
		String[] expected = {"", "", "was", "", "Zustand", "wie", "wo", "etc", "wer", "macht", "wann", "?"};
		assertEquals(12, a.i0.getChildCount());
		for (int i = 0; i < 12; i++) {
			assertEquals("text of slot " + i, expected[i], text(a, i));
			int visible = expected[i].isEmpty() ? View.INVISIBLE : View.VISIBLE;
			assertEquals("image of slot " + i, visible,
					a.i0.getChildAt(i).findViewById(R.id.grid_item_image).getVisibility());
		}
	}

	@Test
	public void deviceLanguagePicksTextsAndCode() {
		// language, text of slot 5 ("how"), langCode; ar reads the "sa" rows, hi the "in" rows,
		// anything else falls back to English.
		String[][] cases = {
				{"en", "how", "1"}, {"es", "cómo", "2"}, {"fr", "comment", "3"}, {"it", "come", "5"},
				{"ja", "として", "6"}, {"zh", "如", "10"}, {"ru", "как", "8"}, {"hi", "जैसा", "4"},
				{"ar", "كما", "9"}, {"pt", "como", "7"}, {"ko", "how", "1"}};
		for (String[] c : cases) {
			// The locale is set before start(), because each new activity picks its texts and
			// langCode when it is created.
			Locale.setDefault(new Locale(c[0]));
			LookjiActivity a = start();
			assertEquals(c[0], c[1], text(a, 5));
			// For example, "ko" has no rows of its own, so it gets the English "how" and code 1.
			assertEquals(c[0], Integer.parseInt(c[2]), a.langCode);
		}
	}
}
