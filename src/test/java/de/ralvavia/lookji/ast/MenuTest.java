/*
 * Robolectric tests of LookjiActivity's options menu. choose builds a RoboMenu, lets the activity
 * fill it and selects an item by id the way the options panel would; open then returns the dialog
 * the item showed. Guide pages are recognised by their headline text and by the resource id of the
 * shown drawable. Purchases are driven by calling the activity's billing listeners directly with
 * an Inventory, a Purchase and an IabResult built in the test.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import de.ralvavia.lookji.ast.util.IabResult;
import de.ralvavia.lookji.ast.util.Inventory;
import de.ralvavia.lookji.ast.util.Purchase;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The options menu offers the in-app purchases, the syntax guide (3 pages), the intro
 * video, the functions guide (7 pages) and the contact page.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private static LookjiActivity start() {
		LookjiActivity activity = Robolectric.buildActivity(LookjiActivity.class).setup().visible().get();
		// Idles so that work the activity posts while starting has run before a test opens the
		// menu.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Chooses an item of the menu that the activity builds. */
	private static void choose(LookjiActivity activity, int item) {
		Menu menu = new RoboMenu(activity);
		// onCreateOptionsMenu must return true for the menu to be shown; the same fresh menu is
		// then used to look up the item.
		assertTrue(activity.onCreateOptionsMenu(menu));
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(item));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Dialog open(LookjiActivity activity, int item) {
		choose(activity, item);
		return ShadowDialog.getLatestDialog();
	}

	private static int image(Dialog dialog, int id) {
		// getCreatedFromResId gives the drawable resource the ImageView was set from, so pages are
		// compared by resource id rather than by pixels.
		return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void menuItemsOpenTheirScreens() throws Exception {
		LookjiActivity activity = start();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(5, menu.size());

		// Purchases: the billing stand-in refuses, the failure is reported and nothing is bought.
		Dialog iap = open(activity, R.id.item1);
		assertTrue(iap.isShowing());
		iap.findViewById(R.id.btn_iap_sports).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The refusal shows only in the log under the "IAP:" tag. The remaining checks confirm
		// that no new dialog or activity followed and that the purchase dialog is still open.
		assertTrue(ShadowLog.getLogsForTag("IAP:").stream().anyMatch(l -> l.msg.startsWith("Error purchasing")));
		assertSame("no purchase dialog", iap, ShadowDialog.getLatestDialog());
		assertTrue(iap.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		iap.findViewById(R.id.btn_iapBack).performClick();
		assertFalse(iap.isShowing());

		Dialog syntax = open(activity, R.id.item2);
		assertEquals("Syntax", ((TextView) syntax.findViewById(R.id.tv_understandText)).getText().toString());
		assertEquals(R.drawable.en_verstehen_screen, image(syntax, R.id.ivUnderstand));
		View next = syntax.findViewById(R.id.btn_Understand1);
		int pages = 1;
		// pages starts at 1 for the first page and grows by one per click while the next button is
		// shown. The cap of 5 ends the loop should the button never hide, and a result of 3 means
		// two clicks reached the last page.
		for (; next.isShown() && pages < 5; pages++)
			next.performClick();
		assertEquals("syntax pages", 3, pages);
		assertEquals(R.drawable.en_verstehen_free_screen, image(syntax, R.id.ivUnderstand));

		choose(activity, R.id.item3);
		assertEquals(IntroVideoPlayer.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		Dialog functions = open(activity, R.id.item4);
		// The functions guide is a dialog of its own, not the syntax dialog reused.
		assertNotSame(syntax, functions);
		assertEquals("lookji functions", ((TextView) functions.findViewById(R.id.tv_functionsText)).getText().toString());

		Dialog contact = open(activity, R.id.item5);
		assertEquals("Contact", ((TextView) contact.findViewById(R.id.tv_contactText)).getText().toString());
		assertEquals("file:///android_asset/contact_en.html",
				shadowOf((WebView) contact.findViewById(R.id.wv_contact)).getLastLoadedUrl());
		// open() throws if the asset is missing, so this confirms that the loaded page exists.
		activity.getAssets().open("contact_en.html").close();
		contact.findViewById(R.id.btn_contactBack).performClick();
		assertFalse(contact.isShowing());
	}

	@Test
	@Config(qualifiers = "de")
	public void germanSyntaxGuidePagesBackAndForthAndContactIsGerman() throws Exception {
		LookjiActivity activity = start();
		Dialog dialog = open(activity, R.id.item2);
		TextView headline = dialog.findViewById(R.id.tv_understandText);
		Button next = dialog.findViewById(R.id.btn_Understand1);
		View back = dialog.findViewById(R.id.btn_UnderstandBack);

		String[] titles = { "Satzbau", "lookji", "lookji travel" };
		int[] images = { R.drawable.de_verstehen_screen, R.drawable.de_verstehen_basic_screen,
				R.drawable.de_verstehen_free_screen };
		for (int page = 0; page < 3; page++) {
			assertEquals(titles[page], headline.getText().toString());
			assertEquals(images[page], image(dialog, R.id.ivUnderstand));
			assertEquals("next only before the last page", page < 2, next.isShown());
			if (next.isShown())
				next.performClick();
		}
		// Back steps one page at a time and dismisses the dialog only from the first page: three
		// presses go to lookji, then Satzbau, then closed.
		back.performClick();
		assertEquals("lookji", headline.getText().toString());
		assertTrue(next.isShown());
		back.performClick();
		assertEquals("Satzbau", headline.getText().toString());
		assertTrue(dialog.isShowing());
		back.performClick();
		assertFalse(dialog.isShowing());

		Dialog contact = open(activity, R.id.item5);
		assertEquals("Kontakt", ((TextView) contact.findViewById(R.id.tv_contactText)).getText().toString());
		assertEquals("file:///android_asset/contact.html",
				shadowOf((WebView) contact.findViewById(R.id.wv_contact)).getLastLoadedUrl());
		activity.getAssets().open("contact.html").close();
	}

	@Test
	public void functionsGuideShowsSevenPages() {
		LookjiActivity activity = start();
		Dialog dialog = open(activity, R.id.item4);
		TextView title = dialog.findViewById(R.id.tv_functionsText);
		View holder = dialog.findViewById(R.id.ll_functionIVHolder);
		View back = dialog.findViewById(R.id.btn_functionsBack);
		int[] buttons = { R.id.btn_function_show, R.id.btn_function_translate, R.id.btn_function_mail,
				R.id.btn_function_calendar, R.id.btn_function_time, R.id.btn_function_numbers,
				R.id.btn_function_cameraji };
		Set<Integer> images = new HashSet<>();
		Set<String> titles = new HashSet<>();
		// Each function button opens the image holder with its own page. Back returns to the list,
		// with the list title restored, before the next button is tried.
		for (int button : buttons) {
			assertFalse(holder.isShown());
			View b = dialog.findViewById(button);
			assertTrue(b.isShown());
			b.performClick();
			assertTrue(holder.isShown());
			images.add(image(dialog, R.id.ivFunctions));
			titles.add(title.getText().toString());
			back.performClick(); // back to the list
			assertTrue(dialog.isShowing());
			assertEquals("lookji functions", title.getText().toString());
		}
		// Collecting the images and titles into sets shows that the seven pages all differ from
		// each other.
		assertEquals("seven pages, each with its own image", 7, images.size());
		assertEquals(7, titles.size());
		// Back pressed on the list itself closes the dialog.
		back.performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void ownedPacksAreCheckedAndABoughtPackRestartsTheApp() {
		LookjiActivity activity = start();
		Inventory inv = new Inventory();
		inv.addPurchase(new Purchase("travel"));
		// Feeding the inventory to the activity's listener marks travel as owned before the
		// purchase dialog is built.
		activity.mGotInventoryListener.onQueryInventoryFinished(new IabResult(true, "test"), inv);

		Dialog iap = open(activity, R.id.item1);
		Button travel = iap.findViewById(R.id.btn_iap_travel);
		Button sports = iap.findViewById(R.id.btn_iap_sports);
		assertFalse("owned: no purchase", travel.hasOnClickListeners());
		// Index 2 of getCompoundDrawables is the right-hand drawable, where an owned pack shows
		// its check mark.
		assertNotNull("owned: check mark", travel.getCompoundDrawables()[2]);
		assertTrue(sports.hasOnClickListeners());
		assertNull(sports.getCompoundDrawables()[2]);

		// A successful purchase (only a test's own call makes one) copies the pack and asks to restart.
		activity.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(true, "test"), new Purchase("sports"));
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Purchase Successful", shadowOf(alert).getTitle().toString());
		// Confirming the alert restarts the app: a new LookjiActivity is started and this one
		// finishes.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(LookjiActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
