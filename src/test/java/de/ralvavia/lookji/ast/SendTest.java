/*
 * Builds a sentence, opens the send menu, and checks each send button. A button must write the
 * sentence as img.png to external storage and start a chooser around an ACTION_SEND intent with
 * the expected type and stream. send() deletes the file first, so the size check proves that this
 * press wrote it, and it also requires that the menu closed. The second test adds a picked time
 * and switches captions to German before sharing.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.ToggleButton;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SendTest {

	LookjiActivity activity;
	File image;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(LookjiActivity.class).setup().visible().get();
		image = new File(Environment.getExternalStorageDirectory(), "img.png");
	}

	private static void idle() {
		// Also advances two seconds of looper time, so delayed posts run too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private Dialog openSendMenu() {
		activity.sendButton.performClick();
		idle();
		// getLatestDialog returns the dialog shown last, here the menu that the button opened.
		return ShadowDialog.getLatestDialog();
	}

	/** Presses a send button of the menu and returns the intent the chooser offers. */
	private Intent send(Dialog menu, int button, String type) {
		image.delete();
		menu.findViewById(button).performClick();
		idle();
		// getNextStartedActivity takes the started intent off the queue, so each send checks only
		// its own chooser. The real intent is carried inside it as EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(type, sent.getType());
		assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue("img.png written", image.length() > 0);
		assertFalse(menu.isShowing());
		return sent;
	}

	@Test
	public void emailMmsAndShareSendTheSentenceAsImage() {
		activity.i0.performItemClick(null, 5, 0); // P1100
		idle();
		activity.i0.performItemClick(null, 0, 0); // P1110
		activity.i0.performItemClick(null, 1, 0); // P1120
		Dialog menu = openSendMenu();
		Spinner languages = menu.findViewById(R.id.spLanguage);
		// The spinner offers eleven languages with English preselected, and cancel must close the
		// menu.
		assertEquals(11, languages.getCount());
		assertEquals("English", languages.getSelectedItem());
		menu.findViewById(R.id.btnCancelSend).performClick();
		assertFalse(menu.isShowing());

		Intent mail = send(openSendMenu(), R.id.btnSendEmail, "text/html");
		assertEquals("lookji", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		send(openSendMenu(), R.id.btnMMS, "image/png");
		send(openSendMenu(), R.id.btnShare, "image/*");
	}

	@Test
	public void pickedTimeWithCaptionsInAnotherLanguageIsSentToo() {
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
		Dialog menu = openSendMenu();
		((Spinner) menu.findViewById(R.id.spLanguage)).setSelection(0); // Deutsch
		ToggleButton captions = menu.findViewById(R.id.tbLanguage);
		// One click toggles the button, so captions are turned on before sharing.
		captions.performClick();
		idle();
		assertTrue(captions.isChecked());
		send(menu, R.id.btnShare, "image/*");
	}
}
