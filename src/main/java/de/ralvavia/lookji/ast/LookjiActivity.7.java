package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.ralvavia.lookji.ast.util.IabHelper;
import de.ralvavia.lookji.ast.util.Inventory;

/**
 * Activity whose options menu opens the purchase, syntax, functions and contact dialogs and starts
 * the intro video; text and images are picked by lang, where "de" gives German and any other value
 * English.
 */
public class LookjiActivity extends Activity {

	private Context cxt;

	private String lang;

	IabHelper mHelper;

	private ImageButton btnBack;

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
	Inventory userInventory;

	/**
	 * Each case builds a fresh dialog on every selection, so no dialog state survives between
	 * openings. Returns false for every item, handled or not, so the selection is never reported
	 * as consumed.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item1:
			// In-app purchase dialog

			final Dialog dialogIAP = new Dialog(cxt);
			dialogIAP.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogIAP.setContentView(R.layout.dialog_iap);

			WindowManager.LayoutParams lpIAP = new WindowManager.LayoutParams();
			lpIAP.copyFrom(dialogIAP.getWindow().getAttributes());
			lpIAP.width = WindowManager.LayoutParams.MATCH_PARENT;
			lpIAP.height = WindowManager.LayoutParams.MATCH_PARENT;

			dialogIAP.show();
			// The attributes are applied after show(), once the window exists; copying its current
			// attributes first keeps everything but width and height.
			dialogIAP.getWindow().setAttributes(lpIAP);

			// Adjust Layout

			LinearLayout llIAPHolder = (LinearLayout) dialogIAP
					.findViewById(R.id.ll_iapIVHolder);
			llIAPHolder.setVisibility(View.GONE);

			ImageButton btnIAPBack = (ImageButton) dialogIAP.findViewById(R.id.btn_iapBack);
			btnIAPBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogIAP.dismiss();
				}
			});

			Button btnTravel = (Button) dialogIAP
					.findViewById(R.id.btn_iap_travel);
			btnTravel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// kaufe Lookji & Travel
					mHelper.launchPurchaseFlow(LookjiActivity.this, "travel",
							10001, mPurchaseFinishedListener);
				}
			});
			// userInventory and mHelper must already be set before this item is chosen, or these
			// calls fail on null.
			if (userInventory.hasPurchase("travel")) {
				// An owned product loses its click listener so its purchase flow cannot be started
				// again, and it is marked with a check image.
				btnTravel.setOnClickListener(null);

				Drawable img = cxt.getResources().getDrawable(R.drawable.check);
				// setCompoundDrawables draws with the bounds set here: product icon 60x60 on the
				// left, check 30x30 on the right.
				img.setBounds(0, 0, 30, 30);

				Drawable img2 = cxt.getResources().getDrawable(
						R.drawable.travel);
				img2.setBounds(0, 0, 60, 60);

				btnTravel.setCompoundDrawables(img2, null, img, null);

			}
			Button btnSports = (Button) dialogIAP
					.findViewById(R.id.btn_iap_sports);
			btnSports.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// kaufe Lookji & Sports
					mHelper.launchPurchaseFlow(LookjiActivity.this, "sports",
							10001, mPurchaseFinishedListener);
				}
			});
			if (userInventory.hasPurchase("sports")) {
				btnSports.setOnClickListener(null);

				Drawable img = cxt.getResources().getDrawable(R.drawable.check);
				img.setBounds(0, 0, 30, 30);

				Drawable img2 = cxt.getResources().getDrawable(
						R.drawable.sports);
				img2.setBounds(0, 0, 60, 60);

				btnSports.setCompoundDrawables(img2, null, img, null);

			}
			Button btnSmileys = (Button) dialogIAP
					.findViewById(R.id.btn_iap_smileys);
			btnSmileys.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// kaufe Lookji & Smileys
					mHelper.launchPurchaseFlow(LookjiActivity.this, "smileys",
							10001, mPurchaseFinishedListener);
				}
			});
			if (userInventory.hasPurchase("smileys")) {
				btnSmileys.setOnClickListener(null);

				Drawable img = cxt.getResources().getDrawable(R.drawable.check);
				img.setBounds(0, 0, 30, 30);

				Drawable img2 = cxt.getResources().getDrawable(
						R.drawable.smileys);
				img2.setBounds(0, 0, 60, 60);

				btnSmileys.setCompoundDrawables(img2, null, img, null);

			}

			dialogIAP.show();

			break;
		case R.id.item2:
			// Show Understand Dialog
			final Dialog dialogUnderstand = new Dialog(cxt);

			dialogUnderstand.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogUnderstand.setContentView(R.layout.dialog_understand);

			final TextView headline = (TextView) dialogUnderstand
					.findViewById(R.id.tv_understandText);
			final ImageView ivUnderstand = (ImageView) dialogUnderstand
					.findViewById(R.id.ivUnderstand);
			// UNDERSTAND
			if (lang.equals("de")) {
				headline.setText("Satzbau");
				ivUnderstand.setImageDrawable(cxt.getResources().getDrawable(
						R.drawable.de_verstehen_screen));
			} else {
				headline.setText("Syntax");
				ivUnderstand.setImageDrawable(cxt.getResources().getDrawable(
						R.drawable.en_verstehen_screen));
			}
			final Button understandNext = (Button) dialogUnderstand
					.findViewById(R.id.btn_Understand1);
			ImageButton understandPrev = (ImageButton) dialogUnderstand
					.findViewById(R.id.btn_UnderstandBack);

			understandNext.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The headline text is the page state of this three-step guide:
					// "Satzbau"/"Syntax", then "lookji", then "lookji travel". Changing any of
					// these strings, here or in setText, breaks the navigation.
					if (headline.getText().equals("Satzbau")
							|| headline.getText().equals("Syntax")) {
						if (lang.equals("de")) {
							headline.setText("lookji");
							ivUnderstand
									.setImageDrawable(cxt
											.getResources()
											.getDrawable(
													R.drawable.de_verstehen_basic_screen));
							understandNext.setText("lookji travel");

						} else {
							headline.setText("lookji");
							ivUnderstand
									.setImageDrawable(cxt
											.getResources()
											.getDrawable(
													R.drawable.en_verstehen_basic_screen));
							understandNext.setText("lookji travel");

						}
					} else if (headline.getText().equals("lookji")) {
						if (lang.equals("de")) {
							headline.setText("lookji travel");
							ivUnderstand
									.setImageDrawable(cxt
											.getResources()
											.getDrawable(
													R.drawable.de_verstehen_free_screen));
							// Next is hidden on the last page; Back at that page makes it visible
							// again.
							understandNext.setVisibility(View.INVISIBLE);

						} else {
							headline.setText("lookji travel");
							ivUnderstand
									.setImageDrawable(cxt
											.getResources()
											.getDrawable(
													R.drawable.en_verstehen_free_screen));
							understandNext.setVisibility(View.INVISIBLE);

						}
					}

				}
			});

			understandPrev.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Back on the first page closes the dialog; on later pages it steps back one
					// page.
					if (headline.getText().equals("Satzbau")
							|| headline.getText().equals("Syntax")) {
						dialogUnderstand.dismiss();
					} else if (headline.getText().equals("lookji")) {
						if (lang.equals("de")) {
							headline.setText("Satzbau");
							ivUnderstand.setImageDrawable(cxt.getResources()
									.getDrawable(R.drawable.de_verstehen_screen));
							// Next reads "lookji" after stepping back to the first page, which can
							// differ from the label set in the layout when the dialog first opens.
							understandNext.setText("lookji");

						} else {
							headline.setText("Syntax");
							ivUnderstand.setImageDrawable(cxt.getResources()
									.getDrawable(R.drawable.en_verstehen_screen));
							understandNext.setText("lookji");

						}
					} else if (headline.getText().equals("lookji travel")) {
						if (lang.equals("de")) {
							headline.setText("lookji");
							ivUnderstand
									.setImageDrawable(cxt
											.getResources()
											.getDrawable(
													R.drawable.de_verstehen_basic_screen));
							understandNext.setText("lookji travel");
							understandNext.setVisibility(View.VISIBLE);

						} else {
							headline.setText("lookji");
							ivUnderstand
									.setImageDrawable(cxt
											.getResources()
											.getDrawable(
													R.drawable.en_verstehen_basic_screen));
							understandNext.setText("lookji travel");
							understandNext.setVisibility(View.VISIBLE);

						}
					}

				}
			});

			dialogUnderstand.show();

			break;
		case R.id.item3:
			// Play IntroVideo

			Intent mainIntent = new Intent(LookjiActivity.this,
					IntroVideoPlayer.class);
			startActivity(mainIntent);

			break;
		case R.id.item4:
			// Functions

			final Dialog dialogFunctions = new Dialog(cxt);

			dialogFunctions.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogFunctions.setContentView(R.layout.dialog_functions);

			final TextView functionsText = (TextView) dialogFunctions
					.findViewById(R.id.tv_functionsText);
			// The first title comes from a string resource, while Back later sets a hard-coded
			// title by language.
			functionsText.setText(getResources().getString(
					R.string.lookjifunktionen));

			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(dialogFunctions.getWindow().getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;

			dialogFunctions.show();
			dialogFunctions.getWindow().setAttributes(lp);

			final LinearLayout llHolder = (LinearLayout) dialogFunctions
					.findViewById(R.id.ll_functionIVHolder);
			llHolder.setVisibility(View.GONE);

			ImageButton btnBack = (ImageButton) dialogFunctions
					.findViewById(R.id.btn_functionsBack);
			btnBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Back with no detail image showing closes the dialog; otherwise it hides the
					// image and restores the list title. The title is also reset after dismiss,
					// which has no visible effect.
					if (llHolder.getVisibility() == View.GONE) {
						dialogFunctions.dismiss();
					}
					llHolder.setVisibility(View.GONE);

					if (lang.equals("de")) {
						functionsText.setText("lookji Funktionen");
					} else {
						functionsText.setText("lookji functions");
					}

				}
			});

			final ImageView ivFunctions = (ImageView) dialogFunctions
					.findViewById(R.id.ivFunctions);

			Button btnShow = (Button) dialogFunctions
					.findViewById(R.id.btn_function_show);
			btnShow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Zeigen

					if (lang.equals("de")) {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.de_zeigen_screen_1));
						functionsText.setText("Zeigen");
					} else {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.en_zeigen_screen_1));
						functionsText.setText("Show");
					}

					// Raised before it is shown so the image holder draws above the function
					// buttons.
					llHolder.bringToFront();
					llHolder.setVisibility(View.VISIBLE);

				}
			});

			Button btnTranslate = (Button) dialogFunctions
					.findViewById(R.id.btn_function_translate);
			btnTranslate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Uebersetzen

					if (lang.equals("de")) {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.de_uebersetzen_screen_2));
						functionsText.setText("Übersetzen");
					} else {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.en_uebersetzen_screen_2));
						functionsText.setText("Translate");
					}

					llHolder.bringToFront();
					llHolder.setVisibility(View.VISIBLE);

				}
			});

			Button btnMail = (Button) dialogFunctions
					.findViewById(R.id.btn_function_mail);
			btnMail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Mail

					if (lang.equals("de")) {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.de_mailen_screen));
					} else {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.en_mailen_screen));
					}
					llHolder.bringToFront();
					llHolder.setVisibility(View.VISIBLE);
					// "Mail" is used as the title in both languages, as "cameraji" is below.
					functionsText.setText("Mail");
				}
			});

			Button btnCalendar = (Button) dialogFunctions
					.findViewById(R.id.btn_function_calendar);
			btnCalendar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Kalender

					if (lang.equals("de")) {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.de_kalender_screen));
						functionsText.setText("Kalender");
					} else {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.en_kalender_screen));
						functionsText.setText("Calendar");
					}
					llHolder.bringToFront();
					llHolder.setVisibility(View.VISIBLE);

				}
			});

			Button btnTime = (Button) dialogFunctions
					.findViewById(R.id.btn_function_time);
			btnTime.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Uhrzeit

					if (lang.equals("de")) {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.de_uhrzeit_screen));
						functionsText.setText("Uhrzeit");
					} else {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.en_uhrzeit_screen));
						functionsText.setText("Time");
					}
					llHolder.bringToFront();
					llHolder.setVisibility(View.VISIBLE);

				}
			});

			Button btnNumbers = (Button) dialogFunctions
					.findViewById(R.id.btn_function_numbers);
			btnNumbers.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Zahlenreihe

					if (lang.equals("de")) {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.de_zahlenreihe_screen));
						functionsText.setText("Zahlenreihe");
					} else {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.en_zahlenreihe_screen));
						functionsText.setText("Series of numbers");
					}
					llHolder.bringToFront();
					llHolder.setVisibility(View.VISIBLE);

				}
			});

			Button btncameraji = (Button) dialogFunctions
					.findViewById(R.id.btn_function_cameraji);
			btncameraji.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// CameraJI

					if (lang.equals("de")) {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.de_cameraji_screen));
					} else {
						ivFunctions.setImageDrawable(cxt.getResources()
								.getDrawable(R.drawable.en_cameraji_screen));
					}
					llHolder.bringToFront();
					llHolder.setVisibility(View.VISIBLE);
					functionsText.setText("cameraji");

				}
			});

			dialogFunctions.show();

			break;

		case R.id.item5:
			final Dialog dialogContact = new Dialog(cxt);

			dialogContact.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogContact.setContentView(R.layout.dialog_contact);

			final TextView headlineContact = (TextView) dialogContact
					.findViewById(R.id.tv_contactText);
			WebView wvContact = (WebView) dialogContact
					.findViewById(R.id.wv_contact);

			WindowManager.LayoutParams lpc = new WindowManager.LayoutParams();
			lpc.copyFrom(dialogContact.getWindow().getAttributes());
			lpc.width = WindowManager.LayoutParams.MATCH_PARENT;
			lpc.height = WindowManager.LayoutParams.MATCH_PARENT;

			dialogContact.show();
			dialogContact.getWindow().setAttributes(lpc);

			// CONTACT
			if (lang.equals("de")) {
				headlineContact.setText("Kontakt");
				// JavaScript and zoom are set before loadUrl so the bundled contact page loads
				// with them on.
				wvContact.getSettings().setJavaScriptEnabled(true);
				wvContact.getSettings().setSupportZoom(true);
				wvContact.loadUrl("file:///android_asset/contact.html");
			} else {
				headlineContact.setText("Contact");
				wvContact.getSettings().setJavaScriptEnabled(true);
				wvContact.getSettings().setSupportZoom(true);
				wvContact.loadUrl("file:///android_asset/contact_en.html");
			}
			ImageButton contactBack = (ImageButton) dialogContact
					.findViewById(R.id.btn_contactBack);

			contactBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogContact.dismiss();

				}
			});

			break;
		}
		// Items not listed fall through to here too.
		return false;
	}

}
