package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import de.ralvavia.lookji.ast.util.IabHelper;
import de.ralvavia.lookji.ast.util.IabResult;
import de.ralvavia.lookji.ast.util.Inventory;
import de.ralvavia.lookji.ast.util.Purchase;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Activity that builds a sentence from picture tiles. The picker and billing listeners are created
 * in the constructor, but they read views and fields only when their callbacks fire.
 */
public class LookjiActivity extends Activity
{

/*Request Codes*/
	final int PIC_CROP = 2;
	int CAMERA_PIC_REQUEST = 1337, GALLERY_PIC_REQUEST = 4;
	
/*Variablen für die dynamisch erzeugten Tabs*/
	LinearLayout sentenceScrollHolder;
	HorizontalScrollView sentenceScroller;
	ImageView imageView;
	/**
	 * Static, so the last positive height outlives this instance. Tile listeners overwrite it only
	 * when the holder reports a height above zero.
	 */
	public static int sentenceScrollHolderHeight;
	
/*Variablen für die Bild und Ergebnislisten*/
	static String activeDB = "look.db";
	private Context cxt;
	Inventory userInventory;
	public String lastRequest = "";
	public int pagerPosition = 0;
	Boolean startup = true;
	/**
	 * One page of 12 tile slots. numPages stays 1 for these [1][12] arrays.
	 */
	private Integer[][] mTiles = new Integer[1][12];
	private String[][] zID = new String[1][12];
	private ArrayList<String> resultZID = new ArrayList();
	private ArrayList<String> resultText = new ArrayList();
	private ArrayList<Integer> resultImg = new ArrayList();
	private ArrayList<Bitmap> resultBitmap = new ArrayList();
	private int [][] backgroundIcon = new int [1][12];
	private int [][] zChildCount = new int [1][12];
	private int numPages = 1;
	private String[][] tileTexts = new String[1][12];
	private ArrayList<String> selectedID = new ArrayList();
	private ArrayList<Integer> selectedImage = new ArrayList();
	private ArrayList<Integer> selectedBackground = new ArrayList();	
	private ArrayList<String> history = new ArrayList();
	private ArrayList<String> pickerText = new ArrayList();
	long timestampTime = 0;
	long timestampTimeOld = 0;
	Boolean stopImageVisible = false;
	Boolean itemLongClick = false;
	int deleteCounter = 0;
	
	
/*Variablen für Number und DateTimePicker*/
	private Handler repeatUpdateHandler = new Handler();
	private boolean mAutoIncrement = false;
	private int year, month, day, hour, minute;
	public String numberPickerValue = "";
	
	
	
/*Lokale Dateifelder für Objekte*/	
	DataBaseWorker dbWorker = new DataBaseWorker();
	TileBuilder myTileBuilder = new TileBuilder();
	MergePNG mergePNG = new MergePNG();
	CustomImages customImages = new CustomImages();
	int indicatorPosition = 999;
	int positionChange = 0;
	int moveXPosition = 0;
	//In-App-Purchase
	// Base64 encoded public key
	private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	// Debug tag, for logging
	String TAG = "IAP:";
	private DatePickerDialog.OnDateSetListener datePickerListener;
	private TimePickerDialog.OnTimeSetListener timePickerListener;
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener;
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;
	
	
	
/*Listen mit Bildern und sonstige statische Variablen*/
	
	
	public String[] zIDStart = new String[] {null,null,"O000",null,"S000","P1100","O000","C000","S000","P000","O000","C000"};
	
	public Integer[] images = {
			R.drawable.c10110_small, R.drawable.c6222_small,
			R.drawable.p1140_small, R.drawable.p660_small
	};

	/**
	 * The twelve-entry start arrays (zIDStart, this one, zChildCountStart, the tileTextStart
	 * arrays and startBackgroundIcon) are parallel by index. Slots 0, 1 and 3 are the empty ones,
	 * with a null id, a blank image, a null text and a 0 count.
	 */
	public Integer[] mThumbIdsStart = {
			R.drawable.blank_small, R.drawable.blank_small,
			R.drawable.o900_small, R.drawable.blank_small,
			R.drawable.s1200_small, R.drawable.p1100_small,
			R.drawable.o500_small, R.drawable.c340_small,
			R.drawable.c150_small, R.drawable.p300_small,
			R.drawable.o100_small, R.drawable.c100_small
	};
	
	public int[] zChildCountStart = new int[] {
			0,0,999,0,999,999,999,999,999,999,999,999
	};
	
	public String[] tileTextStartDe = {null,null,"was",null,"Zustand","wie","wo","etc","wer","macht","wann","?"};
	public String[] tileTextStartEn = {null,null,"what",null,"condition","how","where","etc","who","does","when","?"};
	public String[] tileTextStartFr = {null,null,"que",null,"condition","comment","où","etc","étaient","faire","quand","?"};
	public String[] tileTextStartEs = {null,null,"qué",null,"estado","cómo","dònde","etc","que","hacer","cuándo","?"};
	public String[] tileTextStartIt = {null,null,"cosa",null,"condizione","come","dove","etc","che","fare","quando","?"};
	public String[] tileTextStartJa = {null,null,"何",null,"状態","として","どこ","など","誰","電源","時","?"};
	public String[] tileTextStartZh = {null,null,"什么",null,"国","如","哪里","等","谁","功率","何时","?"};
	public String[] tileTextStartRu = {null,null,"что",null,"состояние","как","где","и т.д.","кто","власть","когда","?"};
	public String[] tileTextStartIn = {null,null,"क्या ",null,"राज्य","जैसा","जहां","आदि","कौन","बिजली","जब","?"};
	public String[] tileTextStartSa = {null,null,"ما",null,"دولة","كما","حيث","الخ","الذي","قوة","عندما","؟"};
	public String[] tileTextStartPt = {null,null,"que",null,"estado","como","onde","etc","quem","fazer","quando","?"};
	

	
	
	public int[] startBackgroundIcon = new int[] {
			0,0,7,0,2,4,6,8,1,3,5,8
	};		
	
	/**
	 * Same colour order as backgroundIconRessourcesLS, so one index picks the portrait or the
	 * landscape variant.
	 */
	public int[] backgroundIconRessources = new int[] {
			R.drawable.item_indigo,
			R.drawable.item_gelb,
			R.drawable.item_gruen,
			R.drawable.item_orange,
			R.drawable.item_rot,
			R.drawable.item_violett,
			R.drawable.item_blau,
			R.drawable.item_grau};
	
	public int[] backgroundIconRessourcesLS = new int[] {
			R.drawable.landscape_item_indigo,
			R.drawable.landscape_item_gelb,
			R.drawable.landscape_item_gruen,
			R.drawable.landscape_item_orange,
			R.drawable.landscape_item_rot,
			R.drawable.landscape_item_violett,
			R.drawable.landscape_item_blau,
			R.drawable.landscape_item_grau};
	
/*Spracheinstellungen und Labels*/
	public String[] languageCode = new String[] {"de", "en", "es", "fr", "in", "it", "ja", "pt", "ru", "sa", "zh"};
	/**
	 * Language display names in the same order as languageCode, for example index 0 "de" matches
	 * "Deutsch".
	 */
	String[] DayOfWeek = {"Deutsch", "English", "Español","Français","हिंदी","Italiano","日本人","Português","русский", "العربية", "中国的"};
	public String lastHeadlineText = "lookji";

	public LookjiActivity ()
	{
		// Adds the picked date as a tile to the sentence
		datePickerListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
				year = selectedYear;
				month = selectedMonth;
				day = selectedDay;
				timestampTime = System.currentTimeMillis();
				// ignore repeated callbacks within two seconds
				if (timestampTime > timestampTimeOld + 2000L) {
					// Both picker listeners share this timestamp, so a date tile also blocks a
					// time tile added within the next 2000 ms.
					timestampTimeOld = timestampTime;
					DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
					String[] monthNames = symbols.getMonths();
					// DatePicker months are zero-based, matching the getMonths() index: 0 is the
					// first month.
					String monthName = monthNames[month];
					// The first three letters, or the whole name if it is shorter. For example,
					// "September" becomes "Sep".
					String monthShort = monthName.substring(0, Math.min(3, monthName.length()));
					sentenceScrollHolder.getChildCount();
					// The sentence holds at most 12 tiles, or 11 while the stop image is shown,
					// presumably taking a slot.
					if (sentenceScrollHolder.getChildCount() < 12 && !stopImageVisible
							|| sentenceScrollHolder.getChildCount() < 11 && stopImageVisible) {
						TextView tv = new TextView(LookjiActivity.this);
						// Index 4 is item_rot, so picked dates and times always get that
						// background.
						Drawable background = getResources().getDrawable(backgroundIconRessources[4]);
						// Each added tile appends exactly one entry to selectedBackground,
						// resultZID, selectedImage, resultImg, pickerText and resultBitmap. These
						// lists must stay the same length and in step with the holder's children.
						selectedBackground.add(Integer.valueOf(4));
						tv.setGravity(Gravity.CENTER);
						tv.setBackgroundDrawable(background);
						tv.setTextColor(Color.WHITE);
						tv.setTypeface(null, Typeface.BOLD);
						ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(100, 100);
						tv.setLayoutParams(vp);
						tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
						resultZID.add("O320");
						selectedImage.add(Integer.valueOf(0));
						resultImg.add(Integer.valueOf(0));
						// Day, short month and year on two lines, for example "5 Mar" above the
						// year.
						pickerText.add(day + " " + monthShort + "\n" + year);
						tv.setText(day + " " + monthShort + "\n" + year);
						imageView = new ImageView(LookjiActivity.this);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						// Before the first layout the holder reports 0. In that case the height
						// kept from earlier is reused; if none was ever kept, the tile is 0 by 0.
						if ((int) Math.floor(sentenceScrollHolder.getHeight()) > 0) {
							sentenceScrollHolderHeight = (int) Math.floor(sentenceScrollHolder.getHeight());
						}
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								(int) Math.floor(sentenceScrollHolderHeight), (int) Math.floor(sentenceScrollHolderHeight));
						imageView.setLayoutParams(layoutParams);
						imageView.setAdjustViewBounds(true);
						imageView.setBackgroundDrawable(background);
						imageView.setPadding(0, 0, 0, 0);
						ViewGroup.LayoutParams vp1 = new ViewGroup.LayoutParams(100, 100);
						tv.setLayoutParams(vp1);
						// render the text view into a bitmap for the tile
						tv.setDrawingCacheEnabled(true);
						// Measuring with UNSPECIFIED lets the text take its natural size. A layout
						// pass is needed before the drawing cache can hold a bitmap.
						tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
								View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
						tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
						tv.buildDrawingCache(true);
						Bitmap tvBitmap = Bitmap.createBitmap(tv.getDrawingCache());
						resultBitmap.add(tvBitmap);
						imageView.setImageBitmap(tvBitmap);
						if (sentenceScrollHolder.getChildCount() <= 12) {
							sentenceScrollHolder.addView(imageView);
						}
						// The 50 ms delay lets the new child join the layout before scrolling, so
						// the rightmost, newest tile comes into view.
						sentenceScroller.postDelayed(new Runnable() {
							@Override
							public void run() {
								sentenceScroller.fullScroll(View.FOCUS_RIGHT);
							}
						}, 50L);
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						// Gives the generated tile the same touch handling as other sentence
						// tiles.
						setupImageListeners(imageView);
					}
				}
			}
		};

		// Adds the picked time as a tile to the sentence
		timePickerListener = new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
				// Unlike the date listener, this one ignores a repeated callback before it stores
				// the selected values.
				timestampTime = System.currentTimeMillis();
				// ignore repeated callbacks within two seconds
				if (timestampTime > timestampTimeOld + 2000L) {
					timestampTimeOld = timestampTime;
					hour = selectedHour;
					minute = selectedMinute;
					sentenceScrollHolder.getChildCount();
					// Created before the capacity check, so it is discarded when the sentence is
					// full.
					TextView tv = new TextView(LookjiActivity.this);
					if (sentenceScrollHolder.getChildCount() < 12 && !stopImageVisible
							|| sentenceScrollHolder.getChildCount() < 11 && stopImageVisible) {
						Drawable background = getResources().getDrawable(backgroundIconRessources[4]);
						selectedBackground.add(Integer.valueOf(4));
						tv.setBackgroundDrawable(background);
						tv.setGravity(Gravity.CENTER);
						tv.setTextColor(Color.WHITE);
						tv.setTypeface(null, Typeface.BOLD);
						tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
						ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(100, 100);
						// Pads the minute to two digits but not the hour, for example 9 and 7 give
						// "9:07".
						String minuteString = String.valueOf(minute);
						if (minuteString.length() < 2) {
							minuteString = "0" + minuteString;
						}
						tv.setLayoutParams(vp);
						pickerText.add(hour + ":" + minuteString);
						selectedImage.add(Integer.valueOf(0));
						resultImg.add(Integer.valueOf(0));
						resultZID.add("O220");
						tv.setText(hour + ":" + minuteString);
						imageView = new ImageView(LookjiActivity.this);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						// Looks the holder up again instead of relying on the field. The date
						// listener needs sentenceScrollHolder and sentenceScroller already
						// assigned.
						sentenceScrollHolder = (LinearLayout) findViewById(R.id.sentenceScrollHolder);
						if ((int) Math.floor(sentenceScrollHolder.getHeight()) > 0) {
							sentenceScrollHolderHeight = (int) Math.floor(sentenceScrollHolder.getHeight());
						}
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								(int) Math.floor(sentenceScrollHolderHeight), (int) Math.floor(sentenceScrollHolderHeight));
						imageView.setLayoutParams(layoutParams);
						imageView.setAdjustViewBounds(true);
						imageView.setBackgroundDrawable(background);
						imageView.setPadding(0, 0, 0, 0);
						ViewGroup.LayoutParams vp1 = new ViewGroup.LayoutParams(100, 100);
						tv.setLayoutParams(vp1);
						// render the text view into a bitmap for the tile
						tv.setDrawingCacheEnabled(true);
						tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
								View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
						tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
						tv.buildDrawingCache(true);
						Bitmap tvBitmap = Bitmap.createBitmap(tv.getDrawingCache());
						resultBitmap.add(tvBitmap);
						imageView.setImageBitmap(tvBitmap);
						if (sentenceScrollHolder.getChildCount() <= 12) {
							sentenceScrollHolder.addView(imageView);
						}
						sentenceScroller.postDelayed(new Runnable() {
							@Override
							public void run() {
								sentenceScroller.fullScroll(View.FOCUS_RIGHT);
							}
						}, 50L);
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						setupImageListeners(imageView);
					}
				}
			}
		};

		// On success, each owned pack in turn (travel, sports, smileys) is copied through dbWorker
		// with the current activeDB. activeDB always ends as "look.db" on success. A failed query
		// changes nothing.
		mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
			@Override
			public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
				Log.d(TAG, "Query inventory finished.");
				if (result.isFailure()) {
					Log.d(TAG, "Failed to query inventory: " + result);
				} else {
					userInventory = inventory;
					Log.d(TAG, "Query inventory was successful.");
					if (inventory.hasPurchase("travel")) {
						dbWorker.dbCopyTravelDB(LookjiActivity.this, activeDB);
						activeDB = "look.db";
						Log.d(TAG, "lookji travel purchased");
					}
					if (inventory.hasPurchase("sports")) {
						dbWorker.dbCopySportsDB(LookjiActivity.this, activeDB);
						activeDB = "look.db";
						Log.d(TAG, "lookji sports purchased");
					}
					if (inventory.hasPurchase("smileys")) {
						dbWorker.dbCopySmileysDB(LookjiActivity.this, activeDB);
						activeDB = "look.db";
						Log.d(TAG, "lookji smileys purchased");
					} else {
						activeDB = "look.db";
					}
					Log.d(TAG, "Initial inventory query finished; enabling main UI.");
				}
			}
		};

		// Each pack purchase copies its database and then asks for a restart, so the activity
		// reopens with the new data. cxt must hold a usable context before this runs.
		mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
			@Override
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
				if (result.isFailure()) {
					Log.d(TAG, "Error purchasing: " + result);
				} else {
					Log.d(TAG, "Purchase successful.");
					if (purchase.getSku().equals("travel")) {
						Log.d(TAG, "Purchase is travel.");
						dbWorker.dbCopyTravelDB(LookjiActivity.this, activeDB);
						activeDB = "look.db";
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cxt);
						alertDialogBuilder.setTitle("Purchase Successful");
						alertDialogBuilder.setMessage("The Application will restart now.").setCancelable(false)
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								Intent mainIntent = new Intent(LookjiActivity.this, LookjiActivity.class);
								// CLEAR_TOP together with finish() replaces this instance with a
								// fresh one instead of stacking a second copy.
								mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(mainIntent);
								finish();
							}
						});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					}
					if (purchase.getSku().equals("sports")) {
						Log.d(TAG, "Purchase is sports.");
						dbWorker.dbCopySportsDB(LookjiActivity.this, activeDB);
						activeDB = "look.db";
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cxt);
						alertDialogBuilder.setTitle("Purchase Successful");
						alertDialogBuilder.setMessage("The Application will restart now.").setCancelable(false)
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								Intent mainIntent = new Intent(LookjiActivity.this, LookjiActivity.class);
								mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(mainIntent);
								finish();
							}
						});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					}
					if (purchase.getSku().equals("smileys")) {
						Log.d(TAG, "Purchase is smileys.");
						dbWorker.dbCopySmileysDB(LookjiActivity.this, activeDB);
						activeDB = "look.db";
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cxt);
						alertDialogBuilder.setTitle("Purchase Successful");
						alertDialogBuilder.setMessage("The Application will restart now.").setCancelable(false)
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								Intent mainIntent = new Intent(LookjiActivity.this, LookjiActivity.class);
								mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(mainIntent);
								finish();
							}
						});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					} else if (purchase.getSku().equals("SKU_PREMIUM")) {
						Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
						Log.d(TAG, "Thank you for upgrading to premium!");
					} else {
						activeDB = "look.db";
					}
				}
			}
		};

		// Consumption is only logged. No state or database changes here.
		mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
			@Override
			public void onConsumeFinished(Purchase purchase, IabResult result) {
				Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
				if (result.isSuccess()) {
					Log.d(TAG, "Consumption successful. Provisioning.");
				} else {
					Log.d(TAG, "Error while consuming: " + result);
				}
				Log.d(TAG, "End consumption flow.");
			}
		};
	} // Konstruktor
}
