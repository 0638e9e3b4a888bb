/*
 * Builds a short sentence in portrait, turns the device to landscape, and checks the result grid
 * and the pager that opens from it. turnToLandscape() changes the qualifiers and pushes a
 * configuration change through the shared controller. Because it returns controller.get(), tests
 * continue with that instance rather than the old reference. pageTexts() reduces each pager page
 * to either its eleven language texts or the class name of a first child that is not a group. It
 * sorts the results, so the expected lists do not depend on page order.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ResultViewTest {

	/**
	 * This is the order in which every page's text views are read, and the comma-joined expected
	 * strings follow it.
	 */
	static final int[] LANGUAGES = {R.id.flipTextViewGer, R.id.flipTextViewEng, R.id.flipTextViewEsp,
			R.id.flipTextViewFra, R.id.flipTextViewIn, R.id.flipTextViewIta, R.id.flipTextViewJap,
			R.id.flipTextViewPt, R.id.flipTextViewRu, R.id.flipTextViewSa, R.id.flipTextViewCn};

	ActivityController<LookjiActivity> controller;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		controller = Robolectric.buildActivity(LookjiActivity.class).setup().visible();
	}

	private static void idle() {
		// idleFor also advances the looper clock by two seconds. This runs tasks posted with a
		// delay of up to two seconds, which a plain idle would leave queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** The sentence is built in portrait; turning the device shows it as the result grid. */
	private LookjiActivity turnToLandscape() {
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		controller.visible();
		idle();
		return controller.get();
	}

	/** The texts of every result page, as 11 languages each, or the page's child 0 if no text. */
	private static List<String> pageTexts(ViewPager pager) {
		List<String> pages = new ArrayList<>();
		for (int p = 0; p < pager.getChildCount(); p++) {
			ViewGroup page = (ViewGroup) pager.getChildAt(p);
			// A page whose child 0 is not a ViewGroup is showing its picture. That page is
			// recorded by the class name of the child, such as ImageView.
			if (!(page.getChildAt(0) instanceof ViewGroup)) {
				pages.add(page.getChildAt(0).getClass().getSimpleName());
				continue;
			}
			List<String> texts = new ArrayList<>();
			for (int id : LANGUAGES) {
				TextView text = page.getChildAt(0).findViewById(id);
				// A hidden text is recorded as (hidden), so a language that is not shown is
				// visible in the assertion message.
				texts.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "(hidden)");
			}
			pages.add(String.join(",", texts));
		}
		// Natural-order sorting makes the list independent of the order in which the pager holds
		// its page views.
		pages.sort(null);
		return pages;
	}

	@Test
	public void resultTileOpensPagerFlagsTranslateAndBackReturns() {
		LookjiActivity activity = controller.get();
		activity.i0.performItemClick(null, 5, 0); // P1100
		idle();
		activity.i0.performItemClick(null, 0, 0); // P1110
		activity.i0.performItemClick(null, 1, 0); // P1120
		activity = turnToLandscape();

		GridView grid = activity.findViewById(R.id.resultGrid);
		ViewPager pager = activity.findViewById(R.id.resultpager);
		View magnifier = activity.findViewById(R.id.btnLupe);
		assertEquals(2, grid.getChildCount());
		// Clicking the first result must open the pager at item 0 and hide the grid.
		grid.getChildAt(0).performClick();
		idle();
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertEquals(View.GONE, grid.getVisibility());
		assertEquals(0, pager.getCurrentItem());

		ViewGroup page = (ViewGroup) pager.getChildAt(0);
		page.getChildAt(1).performClick(); // flags
		idle();
		assertEquals(Arrays.asList(
				"gut,good,bueno,bon,अच्छा,buono,良い,bom,хороший,جيد,好",
				"schlecht,bad,malo,mauvais,बुरा,cattivo,悪い,mau,плохой,سيئ,坏"), pageTexts(pager));

		page.getChildAt(2).performClick(); // back
		idle();
		assertEquals(View.GONE, pager.getVisibility());
		assertEquals(View.VISIBLE, grid.getVisibility());
		// After back, the magnifier stays visible and opens the pager again.
		assertEquals(View.VISIBLE, magnifier.getVisibility());
		magnifier.performClick();
		idle();
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertEquals(View.GONE, grid.getVisibility());
	}

	@Test
	public void aRecycledResultTileTakesItsOwnBackground() {
		LookjiActivity activity = controller.get();
		activity.i0.performItemClick(null, 5, 0); // P1100
		idle();
		activity.i0.performItemClick(null, 0, 0); // P1110
		activity.findViewById(R.id.ib_subjectji).performClick();
		idle();
		activity.i0.performItemClick(null, 0, 0); // S100
		activity = turnToLandscape();

		GridView grid = activity.findViewById(R.id.resultGrid);
		View first = grid.getChildAt(0);
		Drawable.ConstantState second = grid.getChildAt(1).getBackground().getConstantState();
		assertNotEquals(first.getBackground().getConstantState(), second);
		// The first child is passed as convertView, so the adapter must set the background for
		// position 1 rather than keep the recycled one.
		assertEquals(second, grid.getAdapter().getView(1, first, grid).getBackground().getConstantState());
	}

	@Test
	public void pickedTimeShowsInEveryLanguageAndFlagsFlipBack() {
		LookjiActivity activity = controller.get();
		activity.i0.performItemClick(null, 2, 0); // objects
		idle();
		activity.i0.performItemClick(null, 1, 0); // O200
		idle();
		activity.i0.performItemClick(null, 0, 0); // O210
		activity.i0.performItemClick(null, 1, 0); // O220, the time picker
		idle();
		TimePickerDialog picker = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof TimePickerDialog) picker = (TimePickerDialog) dialog;
		}
		picker.updateTime(9, 7);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		activity = turnToLandscape();

		GridView grid = activity.findViewById(R.id.resultGrid);
		ViewPager pager = activity.findViewById(R.id.resultpager);
		// Child 1 is the picked time, because O220 was added after O210.
		grid.getChildAt(1).performClick();
		idle();
		ViewGroup page = (ViewGroup) pager.getChildAt(0);
		page.getChildAt(1).performClick();
		idle();
		// A picked time shows the same text in every language, while the other page is translated
		// word by word.
		assertEquals(Arrays.asList(
				"9:07,9:07,9:07,9:07,9:07,9:07,9:07,9:07,9:07,9:07,9:07",
				"heute,today,hoy,aujourd'hui,आज,oggi,今日,hoje,сегодня,اليوم,今天"), pageTexts(pager));

		page.getChildAt(1).performClick(); // flags again: every page shows its picture
		idle();
		assertEquals(Arrays.asList("ImageView", "ImageView"), pageTexts(pager));
	}
}
