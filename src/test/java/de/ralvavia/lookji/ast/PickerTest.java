/*
 * Drives the date, time and number pickers that certain tiles open. It checks what each picker
 * adds to the sentence strip and to the activity's private lists resultZID and pickerText. open()
 * presses a bottom category button and then taps tiles by position. shown() finds the picker among
 * every dialog shown so far, and list() reads the private fields by reflection. Each test confirms
 * the dialog, idles the looper so the screen change completes, and then checks the first tile of
 * the screen it returned to.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {

	private LookjiActivity activity;
	private LinearLayout strip;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(LookjiActivity.class).setup().visible().get();
		strip = activity.findViewById(R.id.sentenceScrollHolder);
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens a category with its bottom button, then the tiles at the given positions. */
	private void open(int button, int... positions) {
		activity.findViewById(button).performClick();
		idle();
		for (int position : positions) {
			activity.i0.performItemClick(null, position, 0);
			idle();
		}
	}

	/** The picker dialog; the progress dialog of the screen change is shown after it. */
	private <T extends Dialog> T shown(Class<T> type, int viewId) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// With viewId 0, any dialog of the type is accepted. Otherwise the dialog must contain
			// that view, which tells the number dialog apart from other plain Dialogs. The first
			// match in show order wins.
			if (type.isInstance(dialog) && (viewId == 0 || dialog.findViewById(viewId) != null)) {
				return type.cast(dialog);
			}
		}
		throw new AssertionError(type.getSimpleName() + " not shown");
	}

	private List<?> list(String name) throws Exception {
		// getDeclaredField finds only fields declared in LookjiActivity itself. setAccessible
		// allows reading them even if they are private. The unchecked cast assumes the field holds
		// a List.
		Field field = LookjiActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return (List<?>) field.get(activity);
	}

	private String firstTileText() {
		return ((TextView) activity.i0.getChildAt(0).findViewById(R.id.grid_item_text)).getText().toString();
	}

	@Test
	public void dateTileAddsTheDateAndReturnsToItsScreen() throws Exception {
		// O top level: O100, O200, O300 ...; O300: O310, O320 ...
		open(R.id.ib_objectji, 2, 1);
		DatePickerDialog dialog = shown(DatePickerDialog.class, 0);
		// DatePickerDialog months are zero-based, so month 2 is March, which is why the expected
		// text reads 5 Mar.
		dialog.updateDate(2026, 2, 5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, strip.getChildCount());
		assertEquals(Arrays.asList("O320"), list("resultZID"));
		assertEquals(Arrays.asList("5 Mar\n2026"), list("pickerText"));
		assertEquals("week", firstTileText());
	}

	@Test
	public void timeTileAddsTheTimeWithTwoDigitMinutes() throws Exception {
		// O200: O210, O220 ...
		open(R.id.ib_objectji, 1, 1);
		TimePickerDialog dialog = shown(TimePickerDialog.class, 0);
		// Seven minutes tests the zero padding: the result must be 9:07, not 9:7.
		dialog.updateTime(9, 7);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, strip.getChildCount());
		assertEquals(Arrays.asList("O220"), list("resultZID"));
		assertEquals(Arrays.asList("9:07"), list("pickerText"));
		assertEquals("today", firstTileText());
	}

	@Test
	public void numberTileSplitsTheNumberIntoTilesOfThreeDigits() throws Exception {
		// C top level: C100, C150, C340, C600, C700 ...; C700: C710, C720, C730 ...
		open(R.id.ib_character, 4, 2);
		Dialog dialog = shown(Dialog.class, R.id.tv_NumberPicker);
		// Pressing these five buttons in order types 12345.
		for (int button : new int[] {R.id.btn_numberPicker1, R.id.btn_numberPicker2, R.id.btn_numberPicker3,
				R.id.btn_numberPicker4, R.id.btn_numberPicker5}) {
			dialog.findViewById(button).performClick();
		}
		TextView display = dialog.findViewById(R.id.tv_NumberPicker);
		assertEquals("12345", display.getText().toString());
		// the display, laid out before the typing, shows the whole number typed
		assertEquals("12345", display.getLayout().getText().toString());
		dialog.findViewById(R.id.btn_numberPickerConfirm).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(2, strip.getChildCount());
		// 12345 is split from the left into groups of three, giving 123 and 45. Each group becomes
		// its own tile with the same ZID, so the strip gains two children.
		assertEquals(Arrays.asList("C730", "C730"), list("resultZID"));
		assertEquals(Arrays.asList("123", "45"), list("pickerText"));
		assertEquals("one", firstTileText());
	}
}
