/*
 * Builds a picture sentence. Tiles in up to ten paged grids either open a child screen or add a
 * tile to the sentence strip at the top, and a finished sentence is rendered to an image and
 * shared. A screen is loaded through TileBuilder and DataBaseWorker into flat temp arrays, and
 * splitTiles cuts them into pages of 12 for the grid adapters; PostTask does this off the UI
 * thread. Each sentence tile has the same index in several parallel lists, and drag, delete,
 * restore and sendImage all rely on that. Date, time and number pickers, camera images and in-app
 * purchases feed the same flow.
 */
package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import de.ralvavia.lookji.ast.util.IabHelper;
import de.ralvavia.lookji.ast.util.IabResult;
import de.ralvavia.lookji.ast.util.Inventory;
import de.ralvavia.lookji.ast.util.Purchase;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * All state lives in fields shared by the listeners and inner adapters. splitTiles rebuilds the
 * page arrays together: mTiles, zID, tileTexts, backgroundIcon, zChildCount, camIDs,
 * camDescriptions and camBitmaps, each numPages rows of 12. The sentence lists, resultZID and its
 * siblings, grow and shrink by the same index as the tiles in sentenceScrollHolder.
 */
public class LookjiActivity extends Activity
{


/*Request Codes*/
	final int PIC_CROP = 2;
	/**
	 * GALLERY_PIC_REQUEST tags the gallery pick so onActivityResult can start the crop. The camera
	 * uses PICK_FROM_CAMERA and a finished crop returns with PIC_CROP, so these codes and the
	 * billing code 10001 must stay distinct for the result routing to work.
	 */
	int CAMERA_PIC_REQUEST = 1337, GALLERY_PIC_REQUEST = 4;
	
/*Variablen für die dynamisch erzeugten Tabs*/
	LinearLayout sentenceScrollHolder;
	/**
	 * The scroll view around sentenceScrollHolder. Every add path posts a delayed fullScroll to
	 * the right on it so the newest tile comes into view.
	 */
	HorizontalScrollView sentenceScroller;
	/**
	 * Reference to the tile view built last. Each add path and the restore loop overwrite it
	 * before configuring the new view, and sendImage reuses it for its own image views.
	 */
	ImageView imageView;
	/**
	 * Static, so it outlives a single instance. It keeps the last positive height of the sentence
	 * holder and is used as the tile side whenever the holder reports 0 because it has not been
	 * laid out yet. The bundle gets it only when it is positive.
	 */
	public static int sentenceScrollHolderHeight;
	
/*Variablen für die Bild und Ergebnislisten*/
	static String activeDB = "look.db";
	/**
	 * Set to this in onCreate. The constructor's listeners and the inner classes read it only when
	 * they run, which is after that.
	 */
	private Context cxt;
	/**
	 * The inventory listener fills this after a successful query, and it is null until then. The
	 * purchase menu calls hasPurchase on it to mark the items the user already owns.
	 */
	Inventory userInventory;
	/**
	 * Id of the screen loaded last. It is saved, and onCreate reads it to rebuild the same grid
	 * after a restart. The string "null" selects the start tiles, and picker ids such as O220 are
	 * replaced by a screen id on restore.
	 */
	public String lastRequest = "null";
	/**
	 * Tile pager page saved when a camera image is named, so the last delayed rebuild step can
	 * return the pager to it.
	 */
	public int pagerPosition = 0;
	/**
	 * True until the first interaction. ImageAdapter0 draws the four start arrows (ids 9911 to
	 * 9914) into the sentence strip only while it is set, and grid taps remove those arrows and
	 * clear it. A restore sets it false so the arrows are not drawn again.
	 */
	Boolean startup = true;
	/**
	 * Drawable ids of the tiles, one row of 12 per page. Row 0 starts as the start screen, and
	 * splitTiles replaces the whole array with numPages rows. A value below 999 is treated as an
	 * index into the camera images rather than a drawable id.
	 */
	private Integer[][] mTiles = new Integer[1][12];
	/**
	 * Tile ids parallel to mTiles. A null marks an empty slot, and a null zID[0][0] marks the
	 * start screen for the adapter, the back key and the back button.
	 */
	private String[][] zID = new String[1][12];
	/**
	 * Tile ids of the sentence, in sentence order. switchPositions and the delete paths move or
	 * remove the same index in resultImg, selectedBackground, selectedID, selectedImage,
	 * pickerText, resultText and resultBitmap, so each add path appends to these lists together.
	 */
	private ArrayList<String> resultZID = new ArrayList();
	/**
	 * Captions collected for sentence tiles from tileTexts and camera descriptions. LanguageTask
	 * reads it by page index for tiles whose translated text is "...".
	 */
	private ArrayList<String> resultText = new ArrayList();
	/**
	 * Drawable id per sentence tile, looked up by the lower-cased tile id, or 0 for picker and
	 * camera tiles. A value above 0 makes the result grid and sendImage use the drawable;
	 * otherwise they use the matching resultBitmap entry.
	 */
	private ArrayList<Integer> resultImg = new ArrayList();
	/**
	 * Bitmap per sentence tile for tiles drawn without a drawable: rendered picker text and camera
	 * photos. Drawable tiles hold null when added from page 0 and the badge bitmap from other
	 * pages. The list is saved as parcelables.
	 */
	private ArrayList<Bitmap> resultBitmap = new ArrayList();
	/**
	 * Background per tile as a 1-based index into backgroundIconRessources, with 0 meaning none
	 * set. The grid adapters then draw the first background, and the tap handlers copy the
	 * background of the first tile of page 0.
	 */
	private int [][] backgroundIcon = new int [1][12];
	/**
	 * Child count per tile from the database. A count of 0 or less makes a tap add the tile to the
	 * sentence, and a larger count makes the tap open the tile's screen. The adapters write 998
	 * into the slots of function tiles.
	 */
	private int [][] zChildCount = new int [1][12];
	/**
	 * Page count computed by splitTiles and the row count of every page array.
	 */
	private int numPages = 1;
	/**
	 * Captions per tile. Null slots are filled lazily by the adapters, which reload the whole
	 * page's captions from the database the first time one is missing.
	 */
	private String[][] tileTexts = new String[1][12];
	/**
	 * Tile ids in sentence order. Restore rebuilds it as a copy of resultZID, so both lists start
	 * out equal.
	 */
	private ArrayList<String> selectedID = new ArrayList();
	/**
	 * Grid drawable id of each sentence tile, or 0 for picker tiles, or an index into the camera
	 * images for camera tiles. Restore uses it to set the tile image again.
	 */
	private ArrayList<Integer> selectedImage = new ArrayList();
	/**
	 * Background of each sentence tile as a 0-based index into backgroundIconRessources and its
	 * landscape twin. Date and time tiles store 4, number tiles 7.
	 */
	private ArrayList<Integer> selectedBackground = new ArrayList();	
	/**
	 * Headlines of the screens opened so far. PostTask appends one per screen, and the back button
	 * removes the last one and shows the one before it.
	 */
	private ArrayList<String> history = new ArrayList();
	/**
	 * Text of each picker tile (date, time or number) at its sentence index, with null for tiles
	 * that have no text.
	 */
	private ArrayList<String> pickerText = new ArrayList();
	/**
	 * Time of the latest picker callback. It is compared with timestampTimeOld, the time of the
	 * last accepted callback, and only accepted callbacks move timestampTimeOld forward.
	 */
	long timestampTime = 0;
	long timestampTimeOld = 0;
	/**
	 * True while the stop sign is the last child of the sentence holder. The room checks count the
	 * sign as a child, and the grid add paths remove it before they add a tile.
	 */
	Boolean stopImageVisible = false;
	Boolean itemLongClick = false;
	/**
	 * How many views RptUpdater has hidden since the current long click. It is reset to 0 at each
	 * long click and gives the offset of the next view to hide.
	 */
	int deleteCounter = 0;
	
	
/*Variablen für Number und DateTimePicker*/
	private Handler repeatUpdateHandler = new Handler();
	/**
	 * Set by a long click on a sentence tile and cleared when the finger lifts. While it is true
	 * RptUpdater keeps deleting, and a tap adds no close button.
	 */
	private boolean mAutoDelete = false;
	/**
	 * Date and time fields. onCreateDialog and the show listeners set them to now, and the picker
	 * callbacks set them to the user's choice.
	 */
	private int year, month, day, hour, minute;
	/**
	 * Characters typed on the number pad so far, digits and commas. It is cleared by C and after
	 * each confirm.
	 */
	public String numberPickerValue = "";
	
	
	
/*Lokale Dateifelder für Objekte*/	
	DataBaseWorker dbWorker = new DataBaseWorker();
	/**
	 * Loads screens. getNewScreen and getParentScreen return drawable ids, and its resultZID,
	 * camImages and camDrawable fields are then read as the ids and camera images of that screen.
	 */
	TileBuilder myTileBuilder = new TileBuilder();
	/**
	 * Merges background, icon and badge bitmaps into one grid tile.
	 */
	MergePNG mergePNG = new MergePNG();
	/**
	 * Stores a named camera image under a parent screen id.
	 */
	CustomImages customImages = new CustomImages();
	/**
	 * Sentence index of the tile being dragged; 999 means none. The right swap accepts only values
	 * below 999 and the left swap only values below 990.
	 */
	int indicatorPosition = 999;
	int positionChange = 0;
	/**
	 * Raw x position where the dragged tile last changed place. A swap fires when the finger
	 * passes a threshold on either side of it, and the value then moves by one tile width.
	 */
	int moveXPosition = 0;
	//In-App-Purchase
	// Base64 encoded public key
	private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	// Debug tag, for logging
	String TAG = "IAP:";
	/**
	 * Created in the constructor and handed to the date and time pickers in onCreateDialog.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener;
	private TimePickerDialog.OnTimeSetListener timePickerListener;
	/**
	 * The billing listeners are built in the constructor and passed to the billing helper: the
	 * inventory one after setup and the purchase one from the purchase menu.
	 */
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
	 * The start screen as twelve drawables, read with zIDStart, zChildCountStart, tileTextStart
	 * and startBackgroundIcon by position. Slots 0, 1 and 3 are blank.
	 */
	public Integer[] mThumbIdsStart = {
			R.drawable.blank_small, R.drawable.blank_small,
			R.drawable.o900_small, R.drawable.blank_small,
			R.drawable.s1200_small, R.drawable.p1100_small,
			R.drawable.o500_small, R.drawable.c340_small,
			R.drawable.c150_small, R.drawable.p300_small,
			R.drawable.o100_small, R.drawable.c100_small
	};
	
	/**
	 * 0 for the blank slots and 999 for the rest, so every real start tile opens a screen rather
	 * than joining the sentence.
	 */
	public int[] zChildCountStart = new int[] {
			0,0,999,0,999,999,999,999,999,999,999,999
	};
	
	/**
	 * Start captions per language, matching zIDStart by position. onCreate picks one of these
	 * arrays as tileTextStart from the device language, and ImageAdapter0 shows it while the start
	 * screen is up.
	 */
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
	

	
	
	/**
	 * 1-based background indices of the start tiles, with 0 for blanks. splitTiles also falls back
	 * to it when the database returns no backgrounds.
	 */
	public int[] startBackgroundIcon = new int[] {
			0,0,7,0,2,4,6,8,1,3,5,8
	};		
	
	/**
	 * The eight tile backgrounds. Grid tiles index it with backgroundIcon minus 1, and sentence
	 * tiles store that 0-based index in selectedBackground. Example: backgroundIcon 3 selects
	 * index 2, item_gruen.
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
	
	/**
	 * Landscape versions in the same order. The result grid, the result pager and sendImage use
	 * them with the same selectedBackground index.
	 */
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
	 * Spinner labels. The index matches languageCode, flagIcons and the langCode set in onCreate;
	 * for example index 7 is code pt with label Português.
	 */
	String[] languageNames = {"Deutsch", "English", "Español","Français","हिंदी","Italiano","日本人","Português","русский", "العربية", "中国的"};
	/**
	 * Headline that onStart puts on positionText. It starts as the app name and is restored from
	 * the bundle.
	 */
	public String lastHeadlineText = "lookji";

	/**
	 * Builds only the listener objects; none of them runs here. The pickers, the billing helper
	 * and the dialogs call them later, after onCreate has set up the views and the context they
	 * use.
	 */
	public LookjiActivity ()
	{
		// Adds the picked date as a tile to the sentence
		datePickerListener = new DatePickerDialog.OnDateSetListener() {
			// A pick is accepted only outside the two-second window, and a tile is added only
			// while the sentence has room. Otherwise just the date fields are updated.
			@Override
			public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
				year = selectedYear;
				month = selectedMonth;
				day = selectedDay;
				timestampTime = System.currentTimeMillis();
				// ignore repeated callbacks within two seconds
				if (timestampTime > timestampTimeOld + 2000L) {
					timestampTimeOld = timestampTime;
					DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
					String[] monthNames = symbols.getMonths();
					// Month names come from the default locale. month is 0-based as the picker
					// delivers it, so 8 selects the ninth name.
					String monthName = monthNames[month];
					// Keeps at most three characters: September becomes Sep, and a name of three
					// characters or fewer stays whole.
					String monthShort = monthName.substring(0, Math.min(3, monthName.length()));
					sentenceScrollHolder.getChildCount();
					// Room check: fewer than 12 children without the stop sign, or fewer than 11
					// with it. A full sentence drops the pick.
					if (sentenceScrollHolder.getChildCount() < 12 && !stopImageVisible
							|| sentenceScrollHolder.getChildCount() < 11 && stopImageVisible) {
						TextView tv = new TextView(LookjiActivity.this);
						// Date tiles always use background index 4 and store the same 0-based
						// index in selectedBackground.
						Drawable background = getResources().getDrawable(backgroundIconRessources[4]);
						selectedBackground.add(Integer.valueOf(4));
						tv.setGravity(Gravity.CENTER);
						tv.setBackgroundDrawable(background);
						tv.setTextColor(Color.WHITE);
						tv.setTypeface(null, Typeface.BOLD);
						ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(100, 100);
						tv.setLayoutParams(vp);
						tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
						// O320 marks a date tile. Restore, the result grid and sendImage draw it
						// as two lines from pickerText instead of loading a drawable.
						resultZID.add("O320");
						// The zeros in selectedImage and resultImg make the other code draw this
						// tile from its rendered bitmap and picker text.
						selectedImage.add(Integer.valueOf(0));
						resultImg.add(Integer.valueOf(0));
						// Two lines, day and short month above the year; for example day 5 of
						// September gives "5 Sep" over the year.
						pickerText.add(day + " " + monthShort + "\n" + year);
						tv.setText(day + " " + monthShort + "\n" + year);
						imageView = new ImageView(LookjiActivity.this);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						// getHeight is 0 before the holder is laid out, so the static height is
						// refreshed only from a positive reading.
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
						// UNSPECIFIED measuring lets the detached TextView take the size its text
						// needs, and layout then gives it bounds so the drawing cache has pixels
						// to copy.
						tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
								View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
						tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
						tv.buildDrawingCache(true);
						Bitmap tvBitmap = Bitmap.createBitmap(tv.getDrawingCache());
						// The bitmap goes into resultBitmap at the same index as the entries added
						// above.
						resultBitmap.add(tvBitmap);
						imageView.setImageBitmap(tvBitmap);
						if (sentenceScrollHolder.getChildCount() <= 12) {
							sentenceScrollHolder.addView(imageView);
						}
						// Posted with a 50 ms delay so the scroll runs after the new child has
						// been laid out.
						sentenceScroller.postDelayed(new Runnable() {
							@Override
							public void run() {
								sentenceScroller.fullScroll(View.FOCUS_RIGHT);
							}
						}, 50L);
						// Rotation is allowed once the sentence has tiles. The delete paths and
						// the back button lock it again when the sentence is empty.
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						// Gives the new tile the same drag and delete behaviour as every other
						// sentence tile.
						setupImageListeners(imageView);
					}
				}
			}
		};

		// Adds the picked time as a tile to the sentence
		timePickerListener = new TimePickerDialog.OnTimeSetListener() {
			// Same flow as the date listener, with id O220 and one line of text. Hour and minute
			// are stored only for an accepted pick.
			@Override
			public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
				timestampTime = System.currentTimeMillis();
				// ignore repeated callbacks within two seconds
				if (timestampTime > timestampTimeOld + 2000L) {
					timestampTimeOld = timestampTime;
					hour = selectedHour;
					minute = selectedMinute;
					sentenceScrollHolder.getChildCount();
					// The TextView is built before the room check and is not used when the
					// sentence is full.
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
						String minuteString = String.valueOf(minute);
						// Pads the minute to two digits: 7 becomes 07, so 9 hours 7 minutes reads
						// 9:07. The hour is not padded.
						if (minuteString.length() < 2) {
							minuteString = "0" + minuteString;
						}
						tv.setLayoutParams(vp);
						pickerText.add(hour + ":" + minuteString);
						selectedImage.add(Integer.valueOf(0));
						resultImg.add(Integer.valueOf(0));
						// O220 marks a time tile, which restore, the result grid and sendImage
						// draw from pickerText.
						resultZID.add("O220");
						tv.setText(hour + ":" + minuteString);
						imageView = new ImageView(LookjiActivity.this);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						// Looks the holder up again before reading its height.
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

		// On success, stores the inventory and, for each of travel, sports and smileys that the
		// user owns, runs the matching database copy with the current activeDB name. On failure it
		// only logs, and userInventory keeps its earlier value.
		mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
			@Override
			public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
				Log.d(TAG, "Query inventory finished.");
				if (result.isFailure()) {
					Log.d(TAG, "Failed to query inventory: " + result);
				} else {
					userInventory = inventory;
					Log.d(TAG, "Query inventory was successful.");
					// The items are checked one after another, so a user who owns several gets
					// several copies, in the order travel, sports, smileys.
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

		// After a successful purchase of travel, sports or smileys, runs the same copy as the
		// inventory listener and shows a dialog that cannot be cancelled; its OK button restarts
		// the activity. Failures are only logged.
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
								// Starts a new instance with CLEAR_TOP and finishes this one, so
								// the app comes back through onCreate.
								Intent mainIntent = new Intent(LookjiActivity.this, LookjiActivity.class);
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

		// Only logs the outcome of a consumption.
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
    /**
     * Index of the UI language in languageCode and languageNames, set in onCreate; the send
     * dialog's spinner starts there.
     */
    public int langCode;
    /**
     * Boxed Boolean; it starts as false.
     */
    Boolean subTask = false;

    /**
     * Page and position of the tile opened last. PostTask's onPreExecute reads them for the
     * headline, and the back button passes the first tile of globalPage to getParentScreen.
     */
    int globalPosition;
    int globalPage;
    int scrollWatcher ;

    public int[][] zIcons; //array of pictures for every tile/every page
    public String[] zFileName; //array of filenanems for every tile
    public Integer[] startChildCount;
    public Integer[] mThumbIds;
    /**
     * The start captions chosen in onCreate for the UI language.
     */
    public String[] tileTextStart ;
    /**
     * Camera image id per tile, null where the tile is not a camera image. The long-click handlers
     * read it to offer deletion.
     */
    private Integer[][] camIDs;

    /**
     * Request code of the camera capture; onActivityResult answers it by starting the crop.
     */
    private static final int PICK_FROM_CAMERA = 1;
    /**
     * Child counts of the screen just loaded, in flat order; splitTiles cuts them into
     * zChildCount.
     */
    private int[] zChildCountTemp;
    /**
     * Ids of the screen just loaded, in flat order; splitTiles cuts them into zID.
     */
    private String[] zIDTemp;
    /**
     * Flat camera image descriptions of the current screen. They are saved and restored with the
     * bundle.
     */
    String[] camDescriptionsTemp;
    /**
     * Camera description per tile slot, null for other tiles. The adapters show it in place of the
     * caption.
     */
    private String[][] camDescriptions;
    /**
     * Flat drawable ids of the current screen. splitTiles cuts them into pages, and
     * onSaveInstanceState saves them under the key mTiles.
     */
    private Integer[] mTilesTemp;
    /**
     * Flat backgrounds of the current screen; an empty array makes splitTiles use the start
     * backgrounds.
     */
    private int[] backgroundIconTemp;
    /**
     * Camera bitmap per tile slot, used as both background and icon of photo tiles.
     */
    private Bitmap[][] camBitmaps;
    /**
     * Major Android version parsed in onCreate. Below 4, the Hindi spinner row and the Hindi
     * translation line are hidden.
     */
    int versionNumber;
    String version;



    /**
     * Dots under the tile pager, hidden while there is only one page.
     */
    CirclePageIndicator pageIndicator;
    /**
     * The result grid, looked up again by GridImageAdapter on each getView.
     */
    public GridView resultGrid;

    int windowwidth;
    int windowheight;
    /**
     * Sentence index of the tile whose close button is showing; the close button deletes at this
     * index.
     */
    int wordPosition;
    /**
     * First tile id of the page where a camera tile was tapped; saved and restored with the
     * bundle.
     */
    private String currentID;
    /**
     * Id of the tile PostTask opened last, taken from page 0 at the tapped position; the adapters
     * pass it to dbGetCustomImages.
     */
    private String currentParentID;
    /**
     * Page count the tile pager reports, copied from numPages at the end of splitTiles.
     */
    private int numTilePages = 1;




    public LinearLayout resultImage;

    /**
     * One page layout per sentence tile, sized to resultZID on restore. GridImageAdapter puts a
     * fresh layout into a slot on each getView, and the result pager and LanguageTask read and
     * fill the slots by index.
     */
    private LinearLayout[] resultViews;
    /**
     * Translation layout per result page, built the first time the flip button is pressed and
     * swapped in on later flips.
     */
    private RelativeLayout[] resultViewsText;
    /**
     * A flip runs animShrink on the current page, and its end listener starts animGrow.
     */
    private Animation animGrow;
    private Animation animShrink;

    /**
     * Adapter of the result pager, replaced on every createResultPager call.
     */
    private ResultPagerAdapter resultAdapter;
    /**
     * Language code chosen in the send dialog; sendImage loads captions in this language.
     */
    private String resultLang;

    /**
     * Pager with one large page per sentence tile. It is assigned in GridImageAdapter.getView, so
     * it stays null until the result grid has drawn a tile.
     */
    private ViewPager resultPager;
    /**
     * Pager that hosts the ten tile grids.
     */
    private ViewPager tilePager;
    private TilePagerAdapter tilePagerAdapter;
    /**
     * Raw x of the finger at the ACTION_DOWN of a drag.
     */
    private int moveXStartPosition;

    /**
     * Dialog id for showDialog; onCreateDialog builds the time picker for it.
     */
    static final int TIME_DIALOG_ID = 906;

    /**
     * File URI of the picture the crop works on and that the crop result handler reads. Camera and
     * gallery use tmp_cam.jpg on external storage, and the web capture uses webView.jpg.
     */
    private Uri mImageCaptureUri;
    private String imageCaptureFileName;
    /**
     * Name typed for a new camera image.
     */
    private String imageName;
    /**
     * Result grid in the main layout. It gets a new GridImageAdapter after each change to the
     * sentence.
     */
    GridView gridview;
    /**
     * Index of the touched tile in the sentence holder, updated whenever the touched view is a
     * child of it.
     */
    private int wordDragPosition;

    /**
     * One flag per language, parallel with languageNames.
     */
    private static Integer[] flagIcons = {
            R.drawable.o643_small, R.drawable.o645_small, R.drawable.o648_small,
            R.drawable.o646_small, R.drawable.flagin, R.drawable.o647_small,
            R.drawable.o649_small, R.drawable.flagpt, R.drawable.flagru,
            R.drawable.flagsa , R.drawable.o6410_small};

    /**
     * Ten grids, one per tile page. TilePagerAdapter hands grid iN to page N, so only the first
     * ten pages can be shown.
     */
    GridView i0;
    GridView i1;
    GridView i2;
    GridView i3;
    GridView i4;
    GridView i5;
    GridView i6;
    GridView i7;
    GridView i8;
    GridView i9;

    /**
     * Dialog id for the date picker.
     */
    static final int DATE_DIALOG_ID = 909; // Dialog for date
    LinearLayout mainLayout;
    /**
     * Shared progress dialog. sendImage, PostTask and LanguageTask each assign a new one and
     * dismiss the one held in this field when they finish.
     */
    ProgressDialog progressDialog;

    /**
     * Screen size stored by onStart for static access; ImageAdapter0 sizes the start arrows from
     * the width.
     */
    public static int screenHeight;
    public static int screenWidth;
    LinearLayout datepickerLayout;
    /**
     * Headline above the grids naming the current screen.
     */
    private TextView positionText;
    /**
     * Sentence index of the long-clicked tile; RptUpdater deletes from there on.
     */
    private int longClickPosition;
    ImageButton btnCharacter;
    Button btnChangeDate;
    View instantCollection;
    int instantPosition;
    /**
     * Floating copy of the dragged tile shown in the absolute layout above the sentence.
     */
    ImageView ivDraggable; //link to moved item
    ImageView sendButton; // image button
    /**
     * Holder size frozen at the long click and applied again on each delete tick.
     */
    FrameLayout.LayoutParams deleteLayoutParams;
    /**
     * Close button shown over a tapped tile; other handlers find it in the holder by id 9.
     */
    ImageView closeView ;


    //real inapp
    IabHelper mHelper;


    /**
     * UI language code used for captions and statistics. Arabic is stored as sa, Hindi as in, and
     * any unlisted language as en.
     */
    private String lang;
    Uri mUri;

    /**
     * Language spinner of the send dialog.
     */
    Spinner languageSpinner ;
    /**
     * Caption switch of the send dialog. sendImage adds captions under the tiles only when it is
     * checked, and it is assigned only once the send dialog has opened.
     */
    ToggleButton captionToggle ;

    /**
     * Vibrates on each auto-delete tick.
     */
    Vibrator vibrator;

    public int mValue;


    private ImageButton btnBack;
    ImageButton btnSubjectji;
    ImageButton btnPredicateji;
    ImageButton btnObjectji;

    /**
     * Shakes the tiles after the long-clicked one during auto-delete.
     */
    private Animation animShake;

    /**
     * Drawable id per sentence tile for sendImage, looked up by lower-cased tile id.
     */
    public int tileDrawableIds[];

    public ImageView lastTileView;

    ImageView testView;

	/**
	 * Builds the date or the time dialog for showDialog and returns null for any other id. The
	 * platform creates each id's dialog once and shows the same instance on later calls, so the
	 * listeners attached here stay with it.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// The calendar is read when the dialog is created. The show listeners set it to the time
		// of showing first, so each show resets the picker to that moment.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);

		switch (id) {
		// Date picker
		case DATE_DIALOG_ID: {
			final DatePickerDialog datePickerDialog = new DatePickerDialog(this,
					datePickerListener, year, month, day);
			dialog = datePickerDialog;

			// Rebuild the tile screens once the picker is closed
			datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					// When the date dialog closes, reloads the O300 screen and rebuilds pages 0 to
					// 2. The order is load, read the children, backgrounds and ids of that load,
					// split, then set new adapters.
					mTilesTemp = myTileBuilder.getNewScreen(
							LookjiActivity.this, "O300");
					zChildCountTemp = dbWorker.dbSelectionChildren();
					backgroundIconTemp = dbWorker.backgroundIcon();
					zIDTemp = myTileBuilder.resultZID;
					splitTiles();
					i0.setAdapter(new ImageAdapter0(
							LookjiActivity.this));
					i1.setAdapter(new ImageAdapter1(
							LookjiActivity.this));
					i2.setAdapter(new ImageAdapter2(
							LookjiActivity.this));
				}
			});

			datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				public void onShow(DialogInterface dialog) {
					// Resets the shared calendar to now before reading it.
					c.setTimeInMillis(System.currentTimeMillis());
					year = c.get(Calendar.YEAR);
					month = c.get(Calendar.MONTH);
					day = c.get(Calendar.DAY_OF_MONTH);
					hour = c.get(Calendar.HOUR_OF_DAY);
					minute = c.get(Calendar.MINUTE);
					// Moves the picker to today each time it is shown.
					datePickerDialog.updateDate(year, month, day);
				}
			});

			break;
		}
		// Time picker
		case TIME_DIALOG_ID: {
			// The last argument selects the 24-hour clock.
			final TimePickerDialog timePickerDialog = new TimePickerDialog(this,
					timePickerListener, hour, minute, true);
			dialog = timePickerDialog;
			// Rebuild the tile screens once the picker is closed
			timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					// Closing the time dialog reloads the O200 screen the same way.
					mTilesTemp = myTileBuilder.getNewScreen(
							LookjiActivity.this, "O200");
					zChildCountTemp = dbWorker.dbSelectionChildren();
					backgroundIconTemp = dbWorker.backgroundIcon();
					zIDTemp = myTileBuilder.resultZID;
					splitTiles();
					i0.setAdapter(new ImageAdapter0(
							LookjiActivity.this));
					i1.setAdapter(new ImageAdapter1(
							LookjiActivity.this));
					i2.setAdapter(new ImageAdapter2(
							LookjiActivity.this));
				}
			});
			timePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				public void onShow(DialogInterface dialog) {
					c.setTimeInMillis(System.currentTimeMillis());
					year = c.get(Calendar.YEAR);
					month = c.get(Calendar.MONTH);
					day = c.get(Calendar.DAY_OF_MONTH);
					hour = c.get(Calendar.HOUR_OF_DAY);
					minute = c.get(Calendar.MINUTE);

					// Moves the picker to the current time each time it is shown.
					timePickerDialog.updateTime(hour, minute);
					
				}
			});
			break;
		}
		}

		// null for an id that matches no case.
		return dialog;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		//######################### Screen, style & size settings                 ###################
		//#######################################################################
		version = Build.VERSION.RELEASE;
		// The major version before the first dot is parsed, so "4.4.2" gives 4 and "15" gives 15.
		versionNumber = Integer.parseInt(version.split("\\.")[0]);
		// Window-Style: no Titlebar
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features can only be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// The context the listeners and adapters build their views and dialogs with.
		cxt = this;

		// Created once and reused by every drag.
		ivDraggable = new ImageView(cxt);
		ivDraggable.setImageResource(R.drawable.item_grau_glow);

		//######################### start inapp billing setup                        ###################
		//#######################################################################
		Log.d(TAG, "Creating IAB helper.");
		// The billing helper. startSetup reports asynchronously, and its callback starts the
		// inventory query.
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.enableDebugLogging(true);
		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up in-app billing: " + result);
				} else {
					Log.d(TAG, "Setup successful. Querying inventory.");
					// Any exception from the query is swallowed, so userInventory stays null.
					try {
						mHelper.queryInventoryAsync(mGotInventoryListener);
					} catch (Exception e) {
						return;
					}
				}
			}
		});
		//######################### end inapp billing setup                          ###################
		//#######################################################################
		lang = Locale.getDefault().getLanguage();
		// Picks the start captions and langCode from the device language. Example: pt gives
		// tileTextStartPt and langCode 7. ar is stored as sa and hi as in, so later database
		// lookups use those codes, and any other language falls back to English with langCode 1.
		if (lang.equals("de")) {
			tileTextStart = tileTextStartDe;
			langCode=0;
		} else if (lang.equals("fr")) {
			tileTextStart = tileTextStartFr;
			langCode=3;
		} else if (lang.equals("es")) {
			tileTextStart = tileTextStartEs;
			langCode=2;
		} else	if (lang.equals("it")) {
			tileTextStart = tileTextStartIt;
			langCode=5;
		} else	if (lang.equals("ja")) {
			tileTextStart = tileTextStartJa;
			langCode=6;
		} else	if (lang.equals("zh")) {
			tileTextStart = tileTextStartZh;
			langCode=10;
		} else	if (lang.equals("ru")) {
			tileTextStart = tileTextStartRu;
			langCode=8;
		} else	if (lang.equals("in")) {
			tileTextStart = tileTextStartIn;
			langCode=4;
		} else	if (lang.equals("ar")) {
			lang = "sa";
			langCode=9;
			tileTextStart = tileTextStartSa;
		} else	if (lang.equals("pt")) {
			tileTextStart = tileTextStartPt;
			langCode=7;
		} else if(lang.equals("hi")){
			lang = "in";
			tileTextStart = tileTextStartIn;
			langCode=4;
		} else {
			lang = "en";
			tileTextStart = tileTextStartEn;
			langCode=1;
		}

		//######################### image Grid adapters                           ###################
		//#######################################################################
		i0 = new GridView(this);
		i1 = new GridView(this);
		i2 = new GridView(this);
		i3 = new GridView(this);
		i4 = new GridView(this);
		i5 = new GridView(this);
		i6 = new GridView(this);
		i7 = new GridView(this);
		i8 = new GridView(this);
		i9 = new GridView(this);

		i0.getCount();

		// Only the first two grids get adapters now; the pager sets the others when it
		// instantiates their pages.
		i0.setAdapter(new ImageAdapter0(this));
		i1.setAdapter(new ImageAdapter1(this));

		// Four columns, so a page of 12 tiles is three rows.
		i0.setNumColumns(4);
		i1.setNumColumns(4);
		i2.setNumColumns(4);
		i3.setNumColumns(4);
		i4.setNumColumns(4);
		i5.setNumColumns(4);
		i6.setNumColumns(4);
		i7.setNumColumns(4);
		i8.setNumColumns(4);
		i9.setNumColumns(4);

		//######################### end image grid adapters                           ###################
		//#######################################################################
		//start view pager
		// Instantiate your adapter
		tilePagerAdapter = new TilePagerAdapter();
		// Get your viewpager and set it's adapter
		tilePager = (ViewPager)findViewById(R.id.awesomepager);
		// The adapter takes its page count from numTilePages, which is 1 at this point.
		tilePager.setAdapter(tilePagerAdapter);
		// Get the PageIndicator and set it's viewpager
		pageIndicator = (CirclePageIndicator)findViewById(R.id.titles);
		// The dots follow the tile pager's pages.
		pageIndicator.setViewPager(tilePager);
		//hide until something is expanded
		pageIndicator.setVisibility(View.INVISIBLE);

		//######################### end view pager                                     ###################
		//#######################################################################


		//######################### preset screen parameters & get screen pixel        ###################
		//#######################################################################

		windowwidth=getWindowManager().getDefaultDisplay().getWidth();
		windowheight=getWindowManager().getDefaultDisplay().getHeight();

		sentenceScrollHolder = (LinearLayout)findViewById(R.id.sentenceScrollHolder);


		// The holder is normally not laid out yet during onCreate, so this only takes a positive
		// reading.
		if((int)Math.floor(sentenceScrollHolder.getHeight()) >0){
			sentenceScrollHolderHeight = (int)Math.floor(sentenceScrollHolder.getHeight());
		}

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		//######################### preset cancellation Animations                    ###################
		//#######################################################################

		animShake = AnimationUtils.loadAnimation(this, R.anim.shake);
		// Each animation is loaded once and reset; the result pager and RptUpdater start them
		// later.
		animShake.reset();
		animShrink = AnimationUtils.loadAnimation(this, R.anim.shrink_to_middle);
		animShrink.reset();
		animGrow = AnimationUtils.loadAnimation(this, R.anim.grow_from_middle);
		animGrow.reset();
		//######################### preset main button and image grids               ###################
		//#######################################################################
		mainLayout = (LinearLayout) this.findViewById(R.id.llMain);
		datepickerLayout = (LinearLayout) this.findViewById(R.id.llDatePicker);
		sendButton = (ImageView) this.findViewById(R.id.btnSend);


		resultImage = new LinearLayout(this);

		// Page 0 starts as the start screen. These rows point at the start arrays themselves, not
		// at copies.
		mTiles[0] = mThumbIdsStart;
		zChildCount[0] = zChildCountStart;
		zID[0] = zIDStart;

		//start restore from savedstate
		sentenceScroller = (HorizontalScrollView)findViewById(R.id.sentenceScrollView);
		// After a restart, the sentence is rebuilt from the saved lists and the grid from
		// lastRequest.
		if (savedInstanceState != null)
		{
			try {
				startup = false;
				// getInt gives 0 for a missing key, so only a saved positive height replaces the
				// static one.
				if(savedInstanceState.getInt("sentenceScrollHolderHeight")>0){
					sentenceScrollHolderHeight =savedInstanceState.getInt("sentenceScrollHolderHeight");
				}
				lastRequest = savedInstanceState.getString("lastRequest");
				resultZID = savedInstanceState.getStringArrayList("resultZID");
				resultImg = savedInstanceState.getIntegerArrayList("resultImg");
				selectedBackground = savedInstanceState.getIntegerArrayList("selectedBackground");
				// selectedID is read from the resultZID key and then replaced below by a copy of
				// resultZID, so both lists start equal.
				selectedID = savedInstanceState.getStringArrayList("resultZID");
				selectedImage = savedInstanceState.getIntegerArrayList("selectedImage");
				pickerText = savedInstanceState.getStringArrayList("pickerText");
				currentID = savedInstanceState.getString("currentID");
				resultBitmap = savedInstanceState.getParcelableArrayList("resultBitmap");
				resultText = savedInstanceState.getStringArrayList("resultText");
				camDescriptionsTemp = savedInstanceState.getStringArray("camDescriptionsTemp");
				history = savedInstanceState.getStringArrayList("history");

				savedInstanceState.getIntArray("mTiles");

				// One empty slot per sentence tile for the result pages.
				resultViews = new LinearLayout[resultZID.size()];
				selectedID = new ArrayList<String>();
				selectedID.addAll(resultZID);
				int index = 0;
				// A missing mTiles key makes getIntArray return null and this line throw. The
				// catch below logs it, and the fields assigned after this point keep their current
				// values.
				Integer[] restoredTiles = new Integer[savedInstanceState.getIntArray("mTiles").length];
				// Every saved value is copied, so the restored row has the saved length, which
				// need not be 12.
				for (Integer tileId : savedInstanceState.getIntArray("mTiles")) {
					if (Integer.valueOf(tileId) != null) {
						restoredTiles[index] = tileId.intValue();
						index++;
					}
				}

				// Page 0 and mTilesTemp share the restored array.
				mTiles[0] = restoredTiles;
				mTilesTemp = restoredTiles;

				// Only page 0's ids and backgrounds were saved, so only they come back.
				zID[0] = savedInstanceState.getStringArray("zID");
				backgroundIcon[0] = savedInstanceState.getIntArray("backgroundIcon");

				lastHeadlineText = savedInstanceState.getString("lastHeadlineText");

			} catch (Exception e) {
				Log.e("Restore SaveState : ",e.toString());
			}


			((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

			//  ####################################################
			// define a LayoutParams which are used for all pictures
			LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams((int)Math.floor(sentenceScrollHolderHeight), (int)Math.floor(sentenceScrollHolderHeight));

			scrollWatcher =sentenceScrollHolder.getChildCount();
			sentenceScroller.setVisibility(View.VISIBLE);
			// One view per saved tile. Each tile has its own try, so a tile that fails is skipped
			// and the others still appear.
			for (int p = 0; p < resultZID.size(); p++) {
				try {

					imageView = new ImageView(this);
					imageView.setImageResource(selectedImage.get(p));
					// selectedBackground holds the 0-based background index stored when the tile
					// was added.
					Drawable background = getResources().getDrawable(backgroundIconRessources[selectedBackground.get(p)]);
					imageView.setAdjustViewBounds(true);
					imageView.setBackgroundDrawable(background);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.setPadding(10, 10, 10, 10);
					imageView.setLayoutParams(layoutParams);

					Paint mTextPaint = new Paint();
					mTextPaint.setStyle(Paint.Style.FILL);
					mTextPaint.setStrokeWidth(1);
					mTextPaint.setColor(Color.WHITE);
					mTextPaint.setAntiAlias(true);

					// The bitmap takes the layout size, a square of the holder height. With a
					// height of 0, createBitmap throws and the catch skips this tile.
					Bitmap bm = getBitmapFromView(imageView);
					new Canvas(bm);
					// Picker tiles are drawn again from their saved text, the way the picker
					// listeners drew them.
					if (resultZID.get(p).equals("O220") || resultZID.get(p).equals("O320") || resultZID.get(p).equals("C730")) {
						// picker entries are drawn as text rendered into a bitmap
						imageView.setAdjustViewBounds(true);
						imageView.setBackgroundDrawable(background);
						imageView.setPadding(0,0,0,0);
						int fontsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
						if (resultZID.get(p).equals("O320")) {
							fontsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
						}
						mTextPaint.setTextSize(fontsize);
						TextView tv = new TextView(this);
						// Date tiles use 20 dip, the size the date listener used.
						if(resultZID.get(p).equals("O320")){
							tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
						} else {
							tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
						}
						tv.setText(pickerText.get(p));
						tv.setGravity(Gravity.CENTER);
						tv.setBackgroundDrawable(background);
						tv.setTextColor(Color.WHITE);
						tv.setTypeface(null, Typeface.BOLD);
						ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(100, 100);
						tv.setLayoutParams(vp);
						tv.setDrawingCacheEnabled(true);
						tv.measure(
								View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
								View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
						tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

						tv.buildDrawingCache(true);

						Bitmap tvBitmap = Bitmap.createBitmap(tv.getDrawingCache());

						imageView.setImageBitmap(tvBitmap);
						imageView.setAdjustViewBounds(true);
						imageView.setBackgroundDrawable(background);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView.setLayoutParams(layoutParams);

						// Added only while the holder has at most 12 children.
						if(sentenceScrollHolder.getChildCount()<=12)sentenceScrollHolder.addView(imageView);

					} else {
						// Ids of four or more characters are drawn from their grid drawable.
						// Shorter ids are camera tiles and are drawn from their saved bitmap.
						if(resultZID.get(p).length()>=4) {
							imageView.setImageResource(selectedImage.get(p));
						} else {
							imageView.setImageBitmap(resultBitmap.get(p));
							imageView.setBackgroundDrawable(background);
							imageView.setAdjustViewBounds(true);
							imageView.setBackgroundDrawable(background);
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageView.setPadding(10, 10, 10, 10);
							imageView.setLayoutParams(layoutParams);
						}

						if(sentenceScrollHolder.getChildCount()<=12) {
							imageView.setLayoutParams(layoutParams);
							sentenceScrollHolder.addView(imageView);
						}
					}

					// Restored tiles get the same drag and delete listeners as new ones.
					setupImageListeners(imageView);
				} catch(Exception e){
						Log.e("setup Scrollholder : ",e.toString());
				}

			}
			// scrolls the sentence to the last position
			sentenceScroller.postDelayed(new Runnable() {

				public void run() {
					sentenceScroller.fullScroll(View.FOCUS_RIGHT);

				}

			}, 50L);

			// A picker id is replaced by a screen id: C730 reloads C700, O220 and O320 reload
			// O200, and "null" shows the start tiles.
			if(lastRequest.equals("C730")){
				mTilesTemp = myTileBuilder.getNewScreen(this, "C700");
			} else if(lastRequest.equals("O220")||lastRequest.equals("O320")){
				mTilesTemp=myTileBuilder.getNewScreen(this, "O200");
			} else{
				if(lastRequest.equals("null")){
					mTilesTemp=mThumbIdsStart;
				} else mTilesTemp = myTileBuilder.getNewScreen(this, lastRequest);
			}

			// Read right after the load above, as the data of that screen.
			zChildCountTemp = dbWorker.dbSelectionChildren();
			backgroundIconTemp = dbWorker.backgroundIcon();
			zIDTemp = myTileBuilder.resultZID;

			// Cuts the reloaded screen into pages; the adapters below draw the pages that exist.
			splitTiles();
			i0.setAdapter(new ImageAdapter0(this));
			i1.setAdapter(new ImageAdapter1(this));
			// mTiles.length is the page count after splitTiles, so the grids of pages that do not
			// exist get no adapter.
			if (mTiles.length>2)i2.setAdapter(new ImageAdapter2(this));
			if (mTiles.length>3)i3.setAdapter(new ImageAdapter3(this));
			if (mTiles.length>4)i4.setAdapter(new ImageAdapter4(this));
			if (mTiles.length>5)i5.setAdapter(new ImageAdapter5(this));
			if (mTiles.length>6)i6.setAdapter(new ImageAdapter6(this));
			if (mTiles.length>7)i7.setAdapter(new ImageAdapter7(this));
			if (mTiles.length>8)i8.setAdapter(new ImageAdapter8(this));
			if (mTiles.length>9)i9.setAdapter(new ImageAdapter9(this));
			// Tells the pager the page count may have changed.
			tilePagerAdapter.notifyDataSetChanged();
		} else {
			// Fresh start: rotation stays locked and sending hidden until the first tile is added.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			sendButton.setVisibility(View.INVISIBLE);
		}

		btnBack = (ImageButton) this.findViewById(R.id.btn_Back);
		// Hidden on the start screen; ImageAdapter0 shows it once a deeper screen is drawn.
		btnBack.setVisibility(View.INVISIBLE);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		display.getWidth();
		display.getHeight();

		btnSubjectji = (ImageButton) this.findViewById(R.id.ib_subjectji);
		final TextView tvSubjectji = (TextView) findViewById(R.id.tv_Subjectji);

		// Returning false lets the click listener below still handle the touch.
		btnSubjectji.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				btnSubjectji.setBackgroundColor(0x00003a6c);

				tvSubjectji.setBackgroundColor(0x00003a6c);
				return false;
			}
		});
		// Opens the subject root. PostTask with category 1 loads S000 whatever screen is open.
		btnSubjectji.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				int page0=0;
				int position0=0;
				globalPage=page0; globalPosition=position0;
				btnSubjectji.setBackgroundColor(0x00ffd305);
				tvSubjectji.setBackgroundColor(0x00003a6c);
				// The arguments are position, page and category. Position and page 0 make PostTask
				// take the first tile of page 0 as the parent id.
				new PostTask().execute(page0, position0, 1);
			}
		});


		//##################                touchlistener for predicate button boarder colors

		btnPredicateji = (ImageButton) this.findViewById(R.id.ib_predicateji);
		final TextView tvPredicateji = (TextView) findViewById(R.id.tv_praedicateji);

		btnPredicateji.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				btnPredicateji.setBackgroundColor(0x00003a6c);

				tvPredicateji.setBackgroundColor(0x00003a6c);

				return false;
			}
		});
		// Category 2 opens the predicate root P000.
		btnPredicateji.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {


				btnPredicateji.setBackgroundColor(0x00003a6c);

				tvPredicateji.setBackgroundColor(0x00003a6c);
				int page0=0;
				int position0=0;
				globalPage=page0; globalPosition=position0;



				new PostTask().execute(page0, position0, 2);
			}
		});

		//            touchlistener for object button boarder colors

		btnObjectji = (ImageButton) this.findViewById(R.id.ib_objectji);
		final TextView tvObjectji = (TextView) findViewById(R.id.tv_objectji);

		btnObjectji.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				btnObjectji.setBackgroundColor(0x00003a6c);
				tvObjectji.setBackgroundColor(0x00003a6c);

				return false;
			}
		});
		// Category 3 opens the object root O000.
		btnObjectji.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				btnObjectji.setBackgroundColor(0x00003a6c);
				tvObjectji.setBackgroundColor(0x00003a6c);
				int page0=0;
				int position0=0;
				globalPage=page0; globalPosition=position0;
			    new PostTask().execute(page0, position0, 3);

			}
		});


		//                touchlistener for character button boarder colors

		btnCharacter = (ImageButton) this.findViewById(R.id.ib_character);
		final TextView tvCharacter = (TextView) findViewById(R.id.tv_character);

		btnCharacter.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				btnCharacter.setBackgroundColor(0x00003a6c);
				tvCharacter.setBackgroundColor(0x00003a6c);

				return false;
			}
		});
		// Category 4 opens the sign root C000.
		btnCharacter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnCharacter.setBackgroundColor(0x00003a6c);
				tvCharacter.setBackgroundColor(0x00003a6c);
				int page0=0;
				int position0=0;
				globalPage=page0; globalPosition=position0;
				new PostTask().execute(page0, position0, 4);
			}
		});

		//######################## end buttons                               ############################
		//#######################################################################
		gridview = (GridView) findViewById(R.id.resultGrid);
		// One column per result up to three, then four: 2 results give 2 columns, 7 give 4.
		if (resultImg.size() <= 3) gridview.setNumColumns(resultImg.size());
		else if(resultImg.size() == 4)gridview.setNumColumns(4);
		else if(resultImg.size() == 5)gridview.setNumColumns(4);
		else if(resultImg.size() == 6)gridview.setNumColumns(4);
		else if(resultImg.size() == 7)gridview.setNumColumns(4);
		else if(resultImg.size() == 8)gridview.setNumColumns(4);
		else if(resultImg.size() >= 9) gridview.setNumColumns(4);

		// The result grid draws one tile per sentence tile.
		gridview.setAdapter(new GridImageAdapter(this));


		//######################## resultGrid onclick (no action)                     ############################

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		}
		});

	}

	
	/**
	 * Runs on every start, including the return from camera and crop. It looks the views up again
	 * and registers the button and grid listeners anew, replacing the earlier ones.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		sentenceScrollHolder = (LinearLayout) findViewById(R.id.sentenceScrollHolder); // container innerhalb der scrollview
		sentenceScroller = (HorizontalScrollView) findViewById(R.id.sentenceScrollView); // die scrollview selbst
		positionText = (TextView) findViewById(R.id.positionText);
		// Shows the headline restored in onCreate or kept from before.
		positionText.setText(lastHeadlineText);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE); 
		Display display = wm.getDefaultDisplay(); 
		int x = display.getWidth(); 
		int y = display.getHeight(); 
		// Stored in the static fields that ImageAdapter0 reads.
		screenWidth=x; 
		screenHeight=y; 

		LayoutParams tileLayout = new LinearLayout.LayoutParams(100, 100);
		
		i0.setSelector(R.drawable.backselect);
		btnBack.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Highlights the button while it is touched; the click clears the highlight.
				btnBack.setBackgroundColor(0xffffd305);
				return false;
			}
		});

		// Goes up one level by asking getParentScreen for the first tile on globalPage.
		btnBack.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				btnBack.setBackgroundColor(Color.TRANSPARENT);
				// zID still holds the screen being left; the parent's data is read from dbWorker
				// right after the load.
				mTilesTemp = myTileBuilder.getParentScreen(LookjiActivity.this,
						zID[globalPage][0]);
				zChildCountTemp = dbWorker.dbSelectionChildren();
				backgroundIconTemp = dbWorker.backgroundIcon();
				zIDTemp = dbWorker.zID();
				// the id the parent screen is loaded from on a restore: "null" for the start tiles,
				// the root ("O000") for a top level, else the parent of its tiles
				String[] parentIDs = dbWorker.zParentID();
				lastRequest = parentIDs.length == 0 ? "null" : parentIDs[0].length() > 0 ? parentIDs[0] : (zIDTemp[0].substring(0, 1) + "000").intern();

				
				// History keeps at least one entry: [A, B, C] becomes [A, B] and shows B, and a
				// single entry stays.
				if (history.size()>1){
					history.remove(history.size()-1);
					positionText.setText(history.get(history.size()-1));
				}

				// When the screen being left starts with S100, P100, O100 or C100, the headline
				// becomes lookji, and rotation is locked if the sentence is empty.
				if (zID[0][0]!=null)
					if(zID[0][0].equals("S100")||zID[0][0].equals("P100")||zID[0][0].equals("O100")||zID[0][0].equals("C100")){
						positionText.setText("lookji");
						if (sentenceScrollHolder.getChildCount()<1)
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
						else
							sentenceScroller.setVisibility(View.VISIBLE);
					}
				
				// Only now does zID switch to the parent screen.
				splitTiles();
				// A new pager adapter makes the pager rebuild its pages for the new page count.
				tilePagerAdapter = new TilePagerAdapter();

				tilePager = (ViewPager) findViewById(R.id.awesomepager);

				tilePager.setAdapter(tilePagerAdapter);
				i0.setAdapter(new ImageAdapter0(LookjiActivity.this));
				i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
				// Returns the pager and dots to the page the user was on.
				pageIndicator.setCurrentItem(globalPage);
				tilePager.setCurrentItem(globalPage);
				pageIndicator.notifyDataSetChanged();
				// Checks the new screen: a parent that starts with a category's first tile gets
				// that category's name.
				if (zID[0][0]!=null){
					if(zID[0][0].equals("S100"))
						positionText.setText(getResources().getString(R.string.Subjektji));
					if(zID[0][0].equals("P100"))
						positionText.setText(getResources().getString(R.string.Praedikatji));
					if(zID[0][0].equals("O100"))
						positionText.setText(getResources().getString(R.string.objektji));
					if(zID[0][0].equals("C100"))
						positionText.setText(getResources().getString(R.string.zeichen));
				}
			}
		});

		sendButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				sendButton.setBackgroundColor(0xffffd305);
				return false;
			}
		});
		

		// Opens the send dialog. Each send button renders the sentence with sendImage, starts a
		// chooser and closes the dialog.
		sendButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final Dialog dialog = new Dialog(LookjiActivity.this);
				dialog.setContentView(R.layout.sendmenu);
				dialog.setTitle(getResources().getString(R.string.senden));
				sendButton.setBackgroundColor(0x00ffd305);
				languageSpinner = (Spinner) dialog.findViewById(R.id.spLanguage);
				languageSpinner.setAdapter(new LanguageSpinnerAdapter(LookjiActivity.this, R.layout.row, languageNames, flagIcons));
				// The spinner starts at langCode, and each selection copies languageCode[pos] into
				// resultLang. languageCode needs at least as many entries as languageNames.
				languageSpinner.setSelection(langCode);
				languageSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
						resultLang = languageCode[pos];
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				captionToggle = (ToggleButton) dialog.findViewById(R.id.tbLanguage);
				captionToggle.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
					}
				});

				// Email attaches the rendered PNG with subject lookji and the footer text.
				final Button sendMail = (Button) dialog.findViewById(R.id.btnSendEmail);
				sendMail.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent picMessageIntent = new Intent(android.content.Intent.ACTION_SEND);
						picMessageIntent.setType("text/html");
						// sendImage shows and dismisses its own progress dialog; the dismiss below
						// runs on that same dialog.
						File file = sendImage();
						progressDialog.dismiss();
						picMessageIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri
								.fromFile(file));
						// No recipient address is set.
						picMessageIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });

						String footerText = getResources().getString(R.string.EmailFooter);

						picMessageIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "lookji").putExtra(
								android.content.Intent.EXTRA_TEXT, footerText);
						// Both statistics requests run on their own thread, since the platform
						// allows no network access on the UI thread; the chooser does not wait for
						// them. An IOException is ignored, so a failed request never blocks sending.
						new Thread(new Runnable() { public void run() {
						String url = "http://www.stats-a.example/statistics/statistics.php?lang=" + lang;
						HttpClient httpClient = new DefaultHttpClient();
						try {
						    // Ausführen der httpGet-Anfrage
						    httpClient.execute(new HttpGet(url));
						} catch (IOException e) {
						}
						url = "http://www.stats-b.example/statistics/statistics.php?lang=" + lang;
						HttpClient httpClient2 = new DefaultHttpClient();
						try {
						    // Ausführen der httpGet-Anfrage
						    httpClient2.execute(new HttpGet(url));
						} catch (IOException e) {
						}
						}}).start();
						
						// The chooser starts once the attachment, subject and footer text are set.
						startActivity(Intent.createChooser(picMessageIntent, ""));
						dialog.dismiss();
					}
				});
				
				final Button sendMMS = (Button) dialog.findViewById(R.id.btnMMS);
				sendMMS.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent picMessageIntent = new Intent(android.content.Intent.ACTION_SEND);
						picMessageIntent.setType("image/png");
						picMessageIntent
								.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(sendImage()));
						// These are the same two statistics requests as for email, sent in the
						// opposite order, on their own thread as well.
						new Thread(new Runnable() { public void run() {
						String url = "http://www.stats-b.example/statistics/statistics.php?lang=" + lang;
						HttpClient httpClient = new DefaultHttpClient();
						try {
						    // Ausführen der httpGet-Anfrage
						    httpClient.execute(new HttpGet(url));
						} catch (IOException e) {
						}
						url = "http://www.stats-a.example/statistics/statistics.php?lang=" + lang;
						HttpClient httpClient2 = new DefaultHttpClient();
						try {
						    // Ausführen der httpGet-Anfrage
						    httpClient2.execute(new HttpGet(url));
						} catch (IOException e) {
						}
						}}).start();
						startActivity(Intent.createChooser(picMessageIntent, ""));
						dialog.dismiss();
					}
				});
				final Button sendShare = (Button) dialog.findViewById(R.id.btnShare);
				
				sendShare.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent picMessageIntent = new Intent(android.content.Intent.ACTION_SEND);
						picMessageIntent.setType("image/*");
						picMessageIntent
								.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(sendImage()));
						// The share path sends its statistics through StatisticsTask rather than a
						// plain thread.
						new StatisticsTask().execute(0, 0, 1);
						startActivity(Intent.createChooser(picMessageIntent, "Send your message using:"));
						dialog.dismiss();
					}
				});
				
				final Button sendCancel = (Button) dialog.findViewById(R.id.btnCancelSend);
				sendCancel.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.cancel();
					}
				});

				dialog.show();
			}
		});



		// Grid listeners are registered only when the activity starts in portrait, so a start in
		// landscape leaves the grids without tap handlers.
		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE){
			// A long click on a camera tile offers deletion. Any exception, for example while
			// camIDs is not built yet, is ignored. Returning true stops the tap handler from
			// running as well.
			i0.setOnItemLongClickListener(new OnItemLongClickListener() {
				public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
					 try {
			                Integer longClickedCam = camIDs[0][position];
			                if(longClickedCam != null){
			                    deleteCamImage(longClickedCam);
			                } 
					 } catch(Exception e) {
	                }
					return true;
				}
			});
	
			// Tap on a page 0 tile. Picker and camera tiles open their dialogs, leaf tiles join
			// the sentence, and other tiles open their child screen.
			i0.setOnItemClickListener(new OnItemClickListener() {
	
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					try{
						// Removes an open close button first.
						View closeViewSelector = sentenceScrollHolder.findViewById(9);
						sentenceScrollHolder.removeView(closeViewSelector);
					}catch (Exception e){}
					
	                try{
	                	// Removes the four start arrows if they are present.
	                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9911));
	                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9912));
	                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9913));
	                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9914));
	                	startup = false;
					} catch (Exception e){}
						
					sentenceScrollHolder.getChildCount();
					if (zID[0][position]!=null){
						sentenceScroller.setVisibility(View.VISIBLE);
	
						// The dialog's listener adds its own tile later, while this handler goes
						// on below for the same tile.
						if (zID[0][position].equals("O320")){
							showDialog(DATE_DIALOG_ID);
						}else
							if (zID[0][position].equals("O220")){
								showDialog(TIME_DIALOG_ID);
						}else
							if (zID[0][position].equals("C730")){
							   numberPicker();
						}
		
						// A camera tile stores the first tile id of the page in currentID and
						// opens the camera dialog.
						if (zID[0][position] == "cam"){
							currentID=zID[0][0]; 
							startCameraji(currentID);
						}else
	
						if (zChildCount[0][position] <= 0 && zID[0][position] != null && zID[0][0]!=null) {
							// The sentence holds at most 12 tiles plus the stop sign
							if ((sentenceScrollHolder.getChildCount()<13 && stopImageVisible)||(sentenceScrollHolder.getChildCount()<12 && !stopImageVisible)){
		
								// The stop sign, when shown, is always the last child, so it is
								// removed before the new tile is added and the tile lands after
								// the real tiles. The capacity test counts the sign as a child.
								// Without a sign, 11 children pass and become 12. With a sign, 12
								// children pass, drop to 11 when the sign goes, and become 12
								// again.
								if (stopImageVisible){
								sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
								stopImageVisible=false;
								}
									// A null keeps pickerText at the same index as resultZID for a
									// tile without text.
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[0][position]);
								Bitmap[] camImages = myTileBuilder.camImages;
								// A database tile. Its large drawable is named after the
								// lower-cased id, so S120 looks up s120, and getIdentifier gives 0
								// when none exists.
								if(zID[0][position].length() >= 4) {
									resultZID.add(zID[0][position]);
									String lower = zID[0][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									try{
									Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									// Page 0 stores null here; the other pages store the badge
									// bitmap.
									resultBitmap.add(null);
									} catch (Exception e){}
								} else {
									// A camera tile. Its id, bitmap and description take the
									// places that the drawable data takes for other tiles.
									resultZID.add(camIDs[0][position].toString());
									resultBitmap.add(camBitmaps[0][position]);
									resultImg.add(0);
									resultText.add(camDescriptions[0][position]);
								}
	                            // The caption is appended when present, so a camera tile can add a
	                            // second resultText entry.
	                            if (tileTexts[0][position] != null){
	                                    resultText.add(tileTexts[0][position]);
	                            }
		
								// Unlocks rotation, shows the send button and redraws the result
								// grid with the new tile.
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
								sendButton.setVisibility(View.VISIBLE);
								gridview.invalidateViews();
								gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
								// The grid drawable id, or for a camera tile the index into the
								// camera images.
								selectedImage.add(mTiles[0][position]);
								
								// A square tile of the holder's current height.
								LayoutParams tileLayout = new LinearLayout.LayoutParams(
									(int) Math.floor(sentenceScrollHolder.getHeight()),
									(int) Math.floor(sentenceScrollHolder.getHeight()));
									// A positive reading also refreshes the static height that the
									// picker tiles use.
									if ((int) Math.floor(sentenceScrollHolder.getHeight()) > 0)
										sentenceScrollHolderHeight = (int) Math.floor(sentenceScrollHolder.getHeight());
								imageView.setLayoutParams(tileLayout);
								if(zID[0][position].length() >= 4) {
									imageView.setImageResource(mTiles[0][position]);
								} else {
									// For a camera tile mTiles holds an index into camImages: a
									// value of 2 shows camImages[2].
									imageView.setImageBitmap(camImages[mTiles[0][position].intValue()]);
								} 
		
								// backgroundIcon is 1-based, so 3 selects index 2. With 0 the tile
								// takes the background of the first tile of page 0.
								int bgTemp = backgroundIcon[0][position];
								Drawable background;
								if (bgTemp > 0) {
									selectedBackground.add(bgTemp - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[bgTemp - 1]);
								} else {
									selectedBackground.add(backgroundIcon[0][0] - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[backgroundIcon[0][0]-1]);
									}
								imageView.setBackgroundDrawable(background);
								imageView.setAdjustViewBounds(true);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setPadding(10, 10, 10, 10);
								// lastTileView always refers to the most recently built tile view,
								// whether or not it was attached.
								lastTileView = imageView;
								// Added only while the holder has at most 12 children.
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								// The stop sign is appended when the add brings the holder to
								// exactly 11 children: 10 children plus the new tile make 11, and
								// the sign makes 12.
								ImageView stopImage = new ImageView(LookjiActivity.this);
								if (sentenceScrollHolder.getChildCount()==11){
									stopImage.setAdjustViewBounds(true);
									stopImage.setScaleType(ScaleType.CENTER_CROP);
									stopImage.setPadding(10,10,10,10);
									Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
									stopImage.setImageDrawable(stopSignDrawable);
									sentenceScrollHolder.addView(stopImage); 
									stopImageVisible=true;
									// Only the page 0 path gives the sign an id, 1.
									stopImage.setId(1);
								}else{
									stopImage.setVisibility(View.GONE);
								}
								// Invalidates and requests layout before scrolling so the new
								// width is counted.
								sentenceScroller.postDelayed(new Runnable() {
									public void run() {
										sentenceScroller.invalidate();
										sentenceScroller.requestLayout();
										sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);
									}
								}, 50L);
								setupImageListeners(imageView);
							}
		
						} else {
							// A tile with children opens its screen in PostTask, with the
							// position, page 0 and no category.
							try{
		                        if (zID[0][position] != null) {
		                                globalPage = 0;
		                                globalPosition = position;
		                                new PostTask().execute(position, 0, 0);
		                        }
							} catch (Exception e){
								Log.e("Position 0 : ", e.toString());
							}
						}
					}
				}
			});
			
			// Page 1 gets its adapter and four columns again, then its listeners. A failure here
			// is logged, and the setup of the later pages still runs.
			try {
				i1.getCount();
				
				i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
				i1.setNumColumns(4);
				i1.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
						 try {
				                // Camera id of the long-clicked slot on page 1; null means it is
				                // not a camera tile.
				                Integer longClickedCam = camIDs[1][position];
				                if(longClickedCam != null){
				                    deleteCamImage(longClickedCam);
				                } 
						 } catch(Exception e) {
		                }
						return true;
					}
				});
	
				// Same flow as page 0 on page 1, except that picker dialogs open only for leaf
				// tiles and only after the room check.
				i1.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						try{
							View closeViewSelector = sentenceScrollHolder.findViewById(9);
							sentenceScrollHolder.removeView(closeViewSelector);
						}catch (Exception e){}
						
		                try{
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9911));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9912));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9913));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9914));
							startup = false;
						}catch (Exception e){}
				
						
		
						if (zID[1][position] == "cam"){
							currentID=zID[1][0]; 
							startCameraji(currentID);
						}else
		
						if (zChildCount[1][position] <= 0 && zID[1][position] != null) {
							if ((sentenceScrollHolder.getChildCount()<13 && stopImageVisible)||(sentenceScrollHolder.getChildCount()<12 && !stopImageVisible)){
			
								if (stopImageVisible){
								sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
								stopImageVisible=false;
								}
								// Picker tiles get no null in pickerText here, because the picker
								// listener adds their text when it accepts a pick.
								if (zID[1][position].equals("O320")){
									showDialog(DATE_DIALOG_ID);
									showDialog(DATE_DIALOG_ID);
								}else
									if (zID[1][position].equals("O220")){
										showDialog(TIME_DIALOG_ID);
										showDialog(TIME_DIALOG_ID);							
								
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[1][position]);
								Bitmap[] camImages = myTileBuilder.camImages;
								if(zID[1][position].length() >= 4) {
									resultZID.add(zID[1][position]);
									String lower = zID[1][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									// Drawable tiles added from this page store the badge bitmap
									// in resultBitmap.
									Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(badgeBitmap);
								} else {
									resultZID.add(camIDs[1][position].toString());
									resultBitmap.add(camImages[mTiles[1][position].intValue()]);
									resultImg.add(0);
									resultText.add(camDescriptions[1][position]);
								}
	                            if (tileTexts[1][position] != null){
	                                    resultText.add(tileTexts[1][position]);
	                            }
		
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
								sendButton.setVisibility(View.VISIBLE);
								gridview.invalidateViews();
								gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
								selectedImage.add(mTiles[1][position]);
								
								LayoutParams tileLayout = new LinearLayout.LayoutParams(
									(int) Math.floor(sentenceScrollHolder.getHeight()),
									(int) Math.floor(sentenceScrollHolder.getHeight()));
								
								
								imageView.setLayoutParams(tileLayout);
								if(zID[1][position].length() >= 4) {
									imageView.setImageResource(mTiles[1][position]);
								} else {
									imageView.setImageBitmap(camImages[mTiles[1][position].intValue()]);
								} 
		
								int bgTemp = backgroundIcon[1][position];
								Drawable background;
								if (bgTemp > 0) {
									selectedBackground.add(bgTemp - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[bgTemp - 1]);
								} else {
									// A tile without a background falls back to the first tile of
									// page 0.
									selectedBackground.add(backgroundIcon[0][0] - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[backgroundIcon[0][0]-1]);
									}
								imageView.setBackgroundDrawable(background);
								imageView.setAdjustViewBounds(true);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setPadding(10, 10, 10, 10);
								lastTileView = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								
								// On this page, and on pages 2 to 9, the stop sign is appended
								// when the child count is 11 after the add, as on page 0, and it
								// is given no id.
								if (sentenceScrollHolder.getChildCount()==11){
									ImageView stopImage = new ImageView(LookjiActivity.this);
									stopImage.setAdjustViewBounds(true);
									stopImage.setScaleType(ScaleType.CENTER_CROP);
									stopImage.setPadding(10,10,10,10);
									Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
									stopImage.setImageDrawable(stopSignDrawable);
									sentenceScrollHolder.addView(stopImage); 
									stopImageVisible=true;
								}
								sentenceScroller.postDelayed(new Runnable() {
									public void run() {
										sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);

									}
								}, 50L);
								setupImageListeners(imageView);
							}
			
		
									
						} else {
							try{
		                        if (zID[1][position] != null) {
		                                globalPage = 1;
		                                globalPosition = position;
		                                // Opens the child screen; the position is the index within
		                                // page 1.
		                                new PostTask().execute(position, 1, 0);
		                        }
							} catch (Exception e){
								Log.e("Position 1 : ", e.toString());
							}
						}
						
					}
				});
	
			} catch (Exception e) {
				Log.e("Position 1 : ", e.toString());
			}
	
			try {
	
				i2.getCount();
				
				// Page 2 setup, the same as page 1.
				i2.setAdapter(new ImageAdapter2(LookjiActivity.this));
				i2.setNumColumns(4);
				i2.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
						 try {
				                Integer longClickedCam = camIDs[2][position];
				                if(longClickedCam != null){
				                    deleteCamImage(longClickedCam);
				                } 
						 } catch(Exception e) {
		                }
						return true;
					}
				});
	
				// Tap on page 2, with the same steps as page 1.
				i2.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
						try{
							View closeViewSelector = sentenceScrollHolder.findViewById(9);
							sentenceScrollHolder.removeView(closeViewSelector);
						}catch (Exception e){}
						
		                try{
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9911));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9912));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9913));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9914));
							startup = false;
						}catch (Exception e){}
						
						if (zID[2][position] == "cam"){
							currentID=zID[2][0]; 
							startCameraji(currentID);
						}else
			
						if (zChildCount[2][position] <= 0 && zID[2][position] != null) {
							if ((sentenceScrollHolder.getChildCount()<13 && stopImageVisible)||(sentenceScrollHolder.getChildCount()<12 && !stopImageVisible)){
			
								if (stopImageVisible){
									sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
									stopImageVisible=false;
								}
								if (zID[2][position].equals("O320")){
									showDialog(DATE_DIALOG_ID);
									showDialog(DATE_DIALOG_ID);
								}else
									if (zID[2][position].equals("O220")){
										showDialog(TIME_DIALOG_ID);
										showDialog(TIME_DIALOG_ID);							
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[2][position]);
								Bitmap[] camImages = myTileBuilder.camImages;
								if(zID[2][position].length() >= 4) {
									resultZID.add(zID[2][position]);
									String lower = zID[2][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(badgeBitmap);
								} else {
									resultZID.add(camIDs[2][position].toString());
									resultBitmap.add(camImages[mTiles[2][position].intValue()]);
									resultImg.add(0);
									resultText.add(camDescriptions[2][position]);
								}
	                            if (tileTexts[2][position] != null){
	                                    resultText.add(tileTexts[2][position]);
	                            }
			
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
								sendButton.setVisibility(View.VISIBLE);
								gridview.invalidateViews();
								gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
								selectedImage.add(mTiles[2][position]);
								
								LayoutParams tileLayout = new LinearLayout.LayoutParams(
									(int) Math.floor(sentenceScrollHolder.getHeight()),
									(int) Math.floor(sentenceScrollHolder.getHeight()));
								imageView.setLayoutParams(tileLayout);
								if(zID[2][position].length() >= 4) {
									imageView.setImageResource(mTiles[2][position]);
								} else {
									imageView.setImageBitmap(camImages[mTiles[2][position].intValue()]);
								} 
						
								// Same 1-based background rule as on page 0.
								int bgTemp = backgroundIcon[2][position];
								Drawable background;
								if (bgTemp > 0) {
									selectedBackground.add(bgTemp - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[bgTemp - 1]);
								} else {
									selectedBackground.add(backgroundIcon[0][0] - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[backgroundIcon[0][0]-1]);
								}
								imageView.setBackgroundDrawable(background);
								imageView.setAdjustViewBounds(true);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setPadding(10, 10, 10, 10);
								lastTileView = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()==11){
									ImageView stopImage = new ImageView(LookjiActivity.this);
									stopImage.setAdjustViewBounds(true);
									stopImage.setScaleType(ScaleType.CENTER_CROP);
									stopImage.setPadding(10,10,10,10);
									Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
									stopImage.setImageDrawable(stopSignDrawable);
									sentenceScrollHolder.addView(stopImage); 
									stopImageVisible=true;
								}
								sentenceScroller.postDelayed(new Runnable() {
									public void run() {
										sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);
									}
								}, 50L);
								setupImageListeners(imageView);
							}
			
							} else {
								try{
			                        if (zID[2][position] != null) {
			                                globalPage = 2;
			                                globalPosition = position;
			                                // Opens the child screen of the tile at this position
			                                // on page 2.
			                                new PostTask().execute(position, 2, 0);
			                        }
								} catch (Exception e){
									Log.e("Position 2 : ", e.toString());
								}
							}
							
						}
					});
	
			} catch (Exception e) {
	
				Log.e("Position 2 : ", e.toString());
	
			} // i2
	
			try {
	
				i3.getCount();
				// Pages 3 to 9 start with ImageAdapter2 here. The pager puts on each page's own
				// adapter when it instantiates the page, and each tap sets it again.
				i3.setAdapter(new ImageAdapter2(LookjiActivity.this));
				i3.setNumColumns(4);
				i3.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
						 try {
				                Integer longClickedCam = camIDs[3][position];
				                if(longClickedCam != null){
				                    deleteCamImage(longClickedCam);
				                } 
						 } catch(Exception e) {
		                }
						return true;
					}
				});

				// Tap on page 3, with the same steps as page 1.
				i3.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

						try{
							View closeViewSelector = sentenceScrollHolder.findViewById(9);
							sentenceScrollHolder.removeView(closeViewSelector);
						}catch (Exception e){}
						
		                try{
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9911));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9912));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9913));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9914));
							startup = false;
						}catch (Exception e){}
				
						if (zID[3][position] == "cam"){
							currentID=zID[3][0]; 
							startCameraji(currentID);
						}else
		
						if (zChildCount[3][position] <= 0 && zID[3][position] != null) {
							if ((sentenceScrollHolder.getChildCount()<13 && stopImageVisible)||(sentenceScrollHolder.getChildCount()<12 && !stopImageVisible)){
		
								if (stopImageVisible){
									sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
									stopImageVisible=false;
								}
								if (zID[3][position].equals("O320")){
									showDialog(DATE_DIALOG_ID);
									showDialog(DATE_DIALOG_ID);
								}else
									if (zID[3][position].equals("O220")){
										showDialog(TIME_DIALOG_ID);
										showDialog(TIME_DIALOG_ID);							
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
		                        selectedID.add(zID[3][position]);
		                        Bitmap[] camImages = myTileBuilder.camImages;
		                        if(zID[3][position].length() >= 4) {
		                                resultZID.add(zID[3][position]);
		                                String lower = zID[3][position].toLowerCase();
		                                int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
		                                resultImg.add(imgBigResource);
		                                Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
		                                resultBitmap.add(badgeBitmap);
		                        } else {
		                                resultZID.add(camIDs[3][position].toString());
		                                resultBitmap.add(camImages[mTiles[3][position].intValue()]);
		                                resultImg.add(0);
		                                resultText.add(camDescriptions[3][position]);
		                        }
	                            if (tileTexts[3][position] != null){
	                                    resultText.add(tileTexts[3][position]);
	                            }
		
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
								sendButton.setVisibility(View.VISIBLE);
								gridview.invalidateViews();
								gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
								selectedImage.add(mTiles[3][position]);
								
								LayoutParams tileLayout = new LinearLayout.LayoutParams(
									(int) Math.floor(sentenceScrollHolder.getHeight()),
									(int) Math.floor(sentenceScrollHolder.getHeight()));
								imageView.setLayoutParams(tileLayout);
		                        if(zID[3][position].length() >= 4) {
		                                imageView.setImageResource(mTiles[3][position]);
		                        } else {
		                                imageView.setImageBitmap(camImages[mTiles[3][position].intValue()]);
		                        } 
		
		
								int bgTemp = backgroundIcon[3][position];
								Drawable background;
								if (bgTemp > 0) {
									selectedBackground.add(bgTemp - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[bgTemp - 1]);
								} else {
									selectedBackground.add(backgroundIcon[0][0] - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[backgroundIcon[0][0]-1]);
									}
								imageView.setBackgroundDrawable(background);
								imageView.setAdjustViewBounds(true);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setPadding(10, 10, 10, 10);
								lastTileView = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()==11){
									ImageView stopImage = new ImageView(LookjiActivity.this);
									stopImage.setAdjustViewBounds(true);
									stopImage.setScaleType(ScaleType.CENTER_CROP);
									stopImage.setPadding(10,10,10,10);
									Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
									stopImage.setImageDrawable(stopSignDrawable);
									sentenceScrollHolder.addView(stopImage); 
									stopImageVisible=true;
								}
								sentenceScroller.postDelayed(new Runnable() {
									public void run() {
										sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);
									}
								}, 50L);
								setupImageListeners(imageView);
							}
			
							} else {
								try{
			                        if (zID[3][position] != null) {
			                                globalPage = 3;
			                                globalPosition = position;
			                                // Opens the child screen of the tile at this position
			                                // on page 3.
			                                new PostTask().execute(position, 3, 0);
			                        }
								} catch (Exception e){
									Log.e("Position 3 : ", e.toString());
								}
							}
							
							// Sets page 3's adapter again after each tap while page 3 exists, so
							// its tiles redraw.
							i3.getCount();
							if(mTiles.length > 3){
								i3.setAdapter(new ImageAdapter3(LookjiActivity.this));
							}
					}
				});

			} catch (Exception e) {
	
				Log.e("Position 3 : ", e.toString());
	
			} // Fin i3
	
			try {
	
				i4.getCount();
				// Page 4 setup; ImageAdapter4 replaces this adapter as on page 3.
				i4.setAdapter(new ImageAdapter2(LookjiActivity.this));
				i4.setNumColumns(4);
				i4.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
						 try {
				                Integer longClickedCam = camIDs[4][position];
				                if(longClickedCam != null){
				                    deleteCamImage(longClickedCam);
				                } 
						 } catch(Exception e) {
		                }
						return true;
					}
				});
	
				// Tap on page 4, with the same steps as page 1.
				i4.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						try{
							View closeViewSelector = sentenceScrollHolder.findViewById(9);
							sentenceScrollHolder.removeView(closeViewSelector);
						}catch (Exception e){}
						
		                try{
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9911));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9912));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9913));
		                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9914));
							startup = false;
						}catch (Exception e){}
		
						if (zID[4][position] == "cam"){
							currentID=zID[4][0]; 
							startCameraji(currentID);
						}else
		
						if (zChildCount[4][position] <= 0 && zID[4][position] != null) {
							if ((sentenceScrollHolder.getChildCount()<13 && stopImageVisible)||(sentenceScrollHolder.getChildCount()<12 && !stopImageVisible)){
		
								if (stopImageVisible){
									sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
									stopImageVisible=false;
								}
								if (zID[4][position].equals("O320")){
									showDialog(DATE_DIALOG_ID);
									showDialog(DATE_DIALOG_ID);
								}else
									if (zID[4][position].equals("O220")){
										showDialog(TIME_DIALOG_ID);
										showDialog(TIME_DIALOG_ID);							
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[4][position]);
								Bitmap[] camImages = myTileBuilder.camImages;
								if(zID[4][position].length() >= 4) {
									resultZID.add(zID[4][position]);
									String lower = zID[4][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(badgeBitmap);
								} else {
									resultZID.add(camIDs[4][position].toString());
									resultBitmap.add(camImages[mTiles[4][position].intValue()]);
									resultImg.add(0);
									resultText.add(camDescriptions[4][position]);
								}
	                            if (tileTexts[4][position] != null){
	                                    resultText.add(tileTexts[4][position]);
	                            }
			
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
								sendButton.setVisibility(View.VISIBLE);
								gridview.invalidateViews();
								gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
								selectedImage.add(mTiles[4][position]);
								
								LayoutParams tileLayout = new LinearLayout.LayoutParams(
									(int) Math.floor(sentenceScrollHolder.getHeight()),
									(int) Math.floor(sentenceScrollHolder.getHeight()));
								imageView.setLayoutParams(tileLayout);
								if(zID[4][position].length() >= 4) {
									imageView.setImageResource(mTiles[4][position]);
								} else {
									imageView.setImageBitmap(camImages[mTiles[4][position].intValue()]);
								} 
						
								int bgTemp = backgroundIcon[4][position];
								Drawable background;
								if (bgTemp > 0) {
									selectedBackground.add(bgTemp - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[bgTemp - 1]);
								} else {
									selectedBackground.add(backgroundIcon[0][0] - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[backgroundIcon[0][0]-1]);
									}
								imageView.setBackgroundDrawable(background);
								imageView.setAdjustViewBounds(true);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setPadding(10, 10, 10, 10);
								lastTileView = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()==11){
									ImageView stopImage = new ImageView(LookjiActivity.this);
									stopImage.setAdjustViewBounds(true);
									stopImage.setScaleType(ScaleType.CENTER_CROP);
									stopImage.setPadding(10,10,10,10);
									Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
									stopImage.setImageDrawable(stopSignDrawable);
									sentenceScrollHolder.addView(stopImage); 
									stopImageVisible=true;
								}
								sentenceScroller.postDelayed(new Runnable() {
									public void run() {
										sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);
									}
								}, 50L);
								setupImageListeners(imageView);
							}
			
							} else {
								try{
			                        if (zID[4][position] != null) {
			                                globalPage = 4;
			                                globalPosition = position;
			                                // Opens the child screen of the tile at this position
			                                // on page 4.
			                                new PostTask().execute(position, 4, 0);
			                        }
								} catch (Exception e){
									Log.e("Position 4 : ", e.toString());
								}
							}
							
							i4.getCount();
							// Redraws page 4 if it still exists.
							if(mTiles.length > 4)
								i4.setAdapter(new ImageAdapter4(LookjiActivity.this));
					}
				});

			} catch (Exception e) {
	
				Log.e("Position 4 : ", e.toString());
	
			} // Fin i4
	
			try {
	
				i5.getCount();
				// Page 5 setup. From this page on, taps remove only the close button and leave any
				// start arrows in place.
				i5.setAdapter(new ImageAdapter2(LookjiActivity.this));
				i5.setNumColumns(4);
				i5.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
						 try {
				                Integer longClickedCam = camIDs[5][position];
				                if(longClickedCam != null){
				                    deleteCamImage(longClickedCam);
				                } 
						 } catch(Exception e) {
		                }
						return true;
					}
				});

				// Tap on page 5, with the same add and open steps as page 1.
				i5.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					try{
						View closeViewSelector = sentenceScrollHolder.findViewById(9);
						sentenceScrollHolder.removeView(closeViewSelector);
					}catch (Exception e){}
		
					if (zID[5][position] == "cam"){
						currentID=zID[5][0]; 
						startCameraji(currentID);
					}else
		
					if (zChildCount[5][position] <= 0 && zID[5][position] != null) {
						if ((sentenceScrollHolder.getChildCount()<13 && stopImageVisible)||(sentenceScrollHolder.getChildCount()<12 && !stopImageVisible)){
		
							if (stopImageVisible){
								sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
								stopImageVisible=false;
							}
							if (zID[5][position].equals("O320")){
								showDialog(DATE_DIALOG_ID);
								showDialog(DATE_DIALOG_ID);
							}else
								if (zID[5][position].equals("O220")){
									showDialog(TIME_DIALOG_ID);
									showDialog(TIME_DIALOG_ID);							
							}
							else
								pickerText.add(null);
							
							imageView = new ImageView(LookjiActivity.this);
							selectedID.add(zID[5][position]);
							Bitmap[] camImages = myTileBuilder.camImages;
							if(zID[5][position].length() >= 4) {
								resultZID.add(zID[5][position]);
								String lower = zID[5][position].toLowerCase();
		                        int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
		                        resultImg.add(imgBigResource);
		                        Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
		                        resultBitmap.add(badgeBitmap);
		                    } else {
		                            resultZID.add(camIDs[5][position].toString());
		                            resultBitmap.add(camImages[mTiles[5][position].intValue()]);
		                            resultImg.add(0);
		                            resultText.add(camDescriptions[5][position]);
		                    }
	                        if (tileTexts[5][position] != null){
	                                resultText.add(tileTexts[5][position]);
	                        }
		
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
							sendButton.setVisibility(View.VISIBLE);
							gridview.invalidateViews();
							gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
							selectedImage.add(mTiles[5][position]);
							
							LayoutParams tileLayout = new LinearLayout.LayoutParams(
								(int) Math.floor(sentenceScrollHolder.getHeight()),
								(int) Math.floor(sentenceScrollHolder.getHeight()));
							imageView.setLayoutParams(tileLayout);
							if(zID[5][position].length() >= 4) {
								imageView.setImageResource(mTiles[5][position]);
								
							} else {
								imageView.setImageBitmap(camImages[mTiles[5][position].intValue()]);
							} 
		
							int bgTemp = backgroundIcon[5][position];
							Drawable background;
							if (bgTemp > 0) {
								selectedBackground.add(bgTemp - 1);
								background = getResources()
										.getDrawable(backgroundIconRessources[bgTemp - 1]);
							} else {
								selectedBackground.add(backgroundIcon[0][0] - 1);
								background = getResources()
										.getDrawable(backgroundIconRessources[backgroundIcon[0][0]-1]);
								}
							imageView.setBackgroundDrawable(background);
							imageView.setAdjustViewBounds(true);
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageView.setPadding(10, 10, 10, 10);
							lastTileView = imageView;
							if (sentenceScrollHolder.getChildCount()<=12){
								sentenceScrollHolder.addView(imageView);
							}
							sentenceScroller.setVisibility(View.VISIBLE);
							if (sentenceScrollHolder.getChildCount()==11){
								ImageView stopImage = new ImageView(LookjiActivity.this);
								stopImage.setAdjustViewBounds(true);
								stopImage.setScaleType(ScaleType.CENTER_CROP);
								stopImage.setPadding(10,10,10,10);
								Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
								stopImage.setImageDrawable(stopSignDrawable);
								sentenceScrollHolder.addView(stopImage); 
								stopImageVisible=true;
							}
							sentenceScroller.postDelayed(new Runnable() {
								public void run() {
									sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);
								}
							}, 50L);
							setupImageListeners(imageView);
						}
		
						} else {
							try{
		                        if (zID[5][position] != null) {
		                                globalPage = 5;
		                                globalPosition = position;
		                                // Opens the child screen of the tile at this position on
		                                // page 5.
		                                new PostTask().execute(position, 5, 0);
		                        }
							} catch (Exception e){
								Log.e("Position 5 : ", e.toString());
							}
						}
						i5.getCount();
						// Redraws page 5 if it still exists.
						if(mTiles.length > 5) i5.setAdapter(new ImageAdapter5(LookjiActivity.this));
					}
				});

			} catch (Exception e) {
				Log.e("Position 5 : ", e.toString());
			} // Fin i5
	
			try {
	
				i6.getCount();
				i6.setAdapter(new ImageAdapter2(LookjiActivity.this));
				i6.setNumColumns(4);
				i6.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
						 try {
				                Integer longClickedCam = camIDs[6][position];
				                if(longClickedCam != null){
				                    deleteCamImage(longClickedCam);
				                } 
						 } catch(Exception e) {
		                }
						return true;
					}
				});

				// Tap on page 6, with the same steps as page 5.
				i6.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
						try{
							View closeViewSelector = sentenceScrollHolder.findViewById(9);
							sentenceScrollHolder.removeView(closeViewSelector);
						}catch (Exception e){}
						
						if (zID[6][position] == "cam"){
							currentID=zID[6][0]; 
							startCameraji(currentID);
						}else
						if (zChildCount[6][position] <= 0 && zID[6][position] != null) {
							if ((sentenceScrollHolder.getChildCount()<13 && stopImageVisible)||(sentenceScrollHolder.getChildCount()<12 && !stopImageVisible)){
			
								if (stopImageVisible){
									sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
									stopImageVisible=false;
								}
								if (zID[6][position].equals("O320")){
									showDialog(DATE_DIALOG_ID);
									showDialog(DATE_DIALOG_ID);
								}else
									if (zID[6][position].equals("O220")){
										showDialog(TIME_DIALOG_ID);
										showDialog(TIME_DIALOG_ID);							
								}
								else
									pickerText.add(null);
							
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[6][position]);
								Bitmap[] camImages = myTileBuilder.camImages;
								if(zID[6][position].length() >= 4) {
									resultZID.add(zID[6][position]);
									String lower = zID[6][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(badgeBitmap);
								} else {
									resultZID.add(camIDs[6][position].toString());
									resultBitmap.add(camImages[mTiles[6][position].intValue()]);
									resultImg.add(0);
									resultText.add(camDescriptions[6][position]);
								}
	                            if (tileTexts[6][position] != null){
	                                    resultText.add(tileTexts[6][position]);
	                            }
						
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
								sendButton.setVisibility(View.VISIBLE);
								gridview.invalidateViews();
								gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
								selectedImage.add(mTiles[6][position]);
								
								LayoutParams tileLayout = new LinearLayout.LayoutParams(
									(int) Math.floor(sentenceScrollHolder.getHeight()),
									(int) Math.floor(sentenceScrollHolder.getHeight()));
								imageView.setLayoutParams(tileLayout);
								if(zID[6][position].length() >= 4) {
									imageView.setImageResource(mTiles[6][position]);
								} else {
									imageView.setImageBitmap(camImages[mTiles[6][position].intValue()]);
								} 
						
								int bgTemp = backgroundIcon[6][position];
								Drawable background;
								if (bgTemp > 0) {
									selectedBackground.add(bgTemp - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[bgTemp - 1]);
								} else {
									selectedBackground.add(backgroundIcon[0][0] - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[backgroundIcon[0][0]-1]);
								}
								imageView.setBackgroundDrawable(background);
								imageView.setAdjustViewBounds(true);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setPadding(10, 10, 10, 10);
								lastTileView = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()==11){
									ImageView stopImage = new ImageView(LookjiActivity.this);
									stopImage.setAdjustViewBounds(true);
									stopImage.setScaleType(ScaleType.CENTER_CROP);
									stopImage.setPadding(10,10,10,10);
									Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
									stopImage.setImageDrawable(stopSignDrawable);
									sentenceScrollHolder.addView(stopImage); 
									stopImageVisible=true;
								}
								sentenceScroller.postDelayed(new Runnable() {
									public void run() {
										sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);
									}
								}, 50L);
								setupImageListeners(imageView);
							}
			
							} else {
								try{
			                        if (zID[6][position] != null) {
			                                globalPage = 6;
			                                globalPosition = position;
			                                // Opens the child screen of the tile at this position
			                                // on page 6.
			                                new PostTask().execute(position, 6, 0);
			                        }
								} catch (Exception e){
									Log.e("Position 6 : ", e.toString());
								}
							}
							i6.getCount();
							if(mTiles.length > 6)
								i6.setAdapter(new ImageAdapter6(LookjiActivity.this));
					}
				});
	
	
	
			} catch (Exception e) {
	
				Log.e("Position 6 : ", e.toString());
	
			} // Fin i6
	
			try {
	
				i7.getCount();
				
				i7.setAdapter(new ImageAdapter2(LookjiActivity.this));
				i7.setNumColumns(4);
				i7.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
						 try {
				                Integer longClickedCam = camIDs[7][position];
				                if(longClickedCam != null){
				                    deleteCamImage(longClickedCam);
				                } 
						 } catch(Exception e) {
		                }
						return true;
					}
				});

				// Tap on page 7, with the same steps as page 5.
				i7.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
						try{
							View closeViewSelector = sentenceScrollHolder.findViewById(9);
							sentenceScrollHolder.removeView(closeViewSelector);
						}catch (Exception e){}
						
						
						if (zID[7][position] == "cam"){
							currentID=zID[7][0]; 
							startCameraji(currentID);
						}else
						if (zChildCount[7][position] <= 0 && zID[7][position] != null) {
							if ((sentenceScrollHolder.getChildCount()<13 && stopImageVisible)||(sentenceScrollHolder.getChildCount()<12 && !stopImageVisible)){
							
								if (stopImageVisible){
									sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
									stopImageVisible=false;
								}
								if (zID[7][position].equals("O320")){
									showDialog(DATE_DIALOG_ID);
									showDialog(DATE_DIALOG_ID);
								}else
									if (zID[7][position].equals("O220")){
										showDialog(TIME_DIALOG_ID);
										showDialog(TIME_DIALOG_ID);							
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[7][position]);
								Bitmap[] camImages = myTileBuilder.camImages;
								if(zID[7][position].length() >= 4) {
									resultZID.add(zID[7][position]);
									String lower = zID[7][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(badgeBitmap);
								} else {
									resultZID.add(camIDs[7][position].toString());
									resultBitmap.add(camImages[mTiles[7][position].intValue()]);
									resultImg.add(0);
									resultText.add(camDescriptions[7][position]);
								}
	                            if (tileTexts[7][position] != null){
	                                    resultText.add(tileTexts[7][position]);
	                            }
							
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
								sendButton.setVisibility(View.VISIBLE);
								gridview.invalidateViews();
								gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
								selectedImage.add(mTiles[7][position]);
								
								LayoutParams tileLayout = new LinearLayout.LayoutParams(
									(int) Math.floor(sentenceScrollHolder.getHeight()),
									(int) Math.floor(sentenceScrollHolder.getHeight()));
								imageView.setLayoutParams(tileLayout);
								if(zID[7][position].length() >= 4) {
									imageView.setImageResource(mTiles[7][position]);
								} else {
									imageView.setImageBitmap(camImages[mTiles[7][position].intValue()]);
								} 
						
								int bgTemp = backgroundIcon[7][position];
								Drawable background;
								if (bgTemp > 0) {
									selectedBackground.add(bgTemp - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[bgTemp - 1]);
								} else {
									selectedBackground.add(backgroundIcon[0][0] - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[backgroundIcon[0][0]-1]);
								}
								imageView.setBackgroundDrawable(background);
								imageView.setAdjustViewBounds(true);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setPadding(10, 10, 10, 10);
								lastTileView = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()==11){
									ImageView stopImage = new ImageView(LookjiActivity.this);
									stopImage.setAdjustViewBounds(true);
									stopImage.setScaleType(ScaleType.CENTER_CROP);
									stopImage.setPadding(10,10,10,10);
									Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
									stopImage.setImageDrawable(stopSignDrawable);
									sentenceScrollHolder.addView(stopImage); 
									stopImageVisible=true;
								}
								sentenceScroller.postDelayed(new Runnable() {
									public void run() {
										sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);
									}
								}, 50L);
								setupImageListeners(imageView);
							}
			
							} else {
								try{
			                        if (zID[7][position] != null) {
			                                globalPage = 7;
			                                globalPosition = position;
			                                // Opens the child screen of the tile at this position
			                                // on page 7.
			                                new PostTask().execute(position, 7, 0);
			                        }
								} catch (Exception e){
									Log.e("Position 7 : ", e.toString());
								}
							}
							
							i7.getCount();
							if(mTiles.length > 7)
								i7.setAdapter(new ImageAdapter7(LookjiActivity.this));
					}
				});
	
	
	
			} catch (Exception e) {
	
				Log.e("Position 7 : ", e.toString());
			} // Fin i7
	
			try {
				i8.getCount();
				
				i8.setAdapter(new ImageAdapter2(LookjiActivity.this));
				i8.setNumColumns(4);
				i8.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
						 try {
				                Integer longClickedCam = camIDs[8][position];
				                if(longClickedCam != null){
				                    deleteCamImage(longClickedCam);
				                } 
						 } catch(Exception e) {
		                }
						return true;
					}
				});
	
	
				// Tap on page 8, with the same steps as page 5 except for the fixed background
				// fallback below.
				i8.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						try{
							View closeViewSelector = sentenceScrollHolder.findViewById(9);
							sentenceScrollHolder.removeView(closeViewSelector);
						}catch (Exception e){}
						
						if (zID[8][position] == "cam"){
							currentID=zID[8][0]; 
							startCameraji(currentID);
						}else
						if (zChildCount[8][position] <= 0 && zID[8][position] != null) {
							if ((sentenceScrollHolder.getChildCount()<13 && stopImageVisible)||(sentenceScrollHolder.getChildCount()<12 && !stopImageVisible)){
							
								if (stopImageVisible){
									sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
									stopImageVisible=false;
								}
								if (zID[8][position].equals("O320")){
									showDialog(DATE_DIALOG_ID);
									showDialog(DATE_DIALOG_ID);
								}else
									if (zID[8][position].equals("O220")){
										showDialog(TIME_DIALOG_ID);
										showDialog(TIME_DIALOG_ID);							
								}
								else
									pickerText.add(null);

								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[8][position]);
								Bitmap[] camImages = myTileBuilder.camImages;
								if(zID[8][position].length() >= 4) {
									resultZID.add(zID[8][position]);
									String lower = zID[8][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(badgeBitmap);
								} else {
									resultZID.add(camIDs[8][position].toString());
									resultBitmap.add(camImages[mTiles[8][position].intValue()]);
									resultImg.add(0);
									resultText.add(camDescriptions[8][position]);
								}
	                            if (tileTexts[8][position] != null){
	                                    resultText.add(tileTexts[8][position]);
	                            }
							
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
								sendButton.setVisibility(View.VISIBLE);
								gridview.invalidateViews();
								gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
								selectedImage.add(mTiles[8][position]);
								
								LayoutParams tileLayout = new LinearLayout.LayoutParams(
									(int) Math.floor(sentenceScrollHolder.getHeight()),
									(int) Math.floor(sentenceScrollHolder.getHeight()));
								imageView.setLayoutParams(tileLayout);
								if(zID[8][position].length() >= 4) {
									imageView.setImageResource(mTiles[8][position]);
								} else {
									imageView.setImageBitmap(camImages[mTiles[8][position].intValue()]);
								} 
							
								int bgTemp = backgroundIcon[8][position];
								Drawable background;
								if (bgTemp > 0) {
									selectedBackground.add(bgTemp - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[bgTemp - 1]);
								} else {
									// Page 8 uses a fixed fallback: index 7 is recorded in
									// selectedBackground and drawn.
									selectedBackground.add(7);
									background = getResources()
											.getDrawable(backgroundIconRessources[7]);
								}
								imageView.setBackgroundDrawable(background);
								imageView.setAdjustViewBounds(true);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setPadding(10, 10, 10, 10);
								lastTileView = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()==11){
									ImageView stopImage = new ImageView(LookjiActivity.this);
									stopImage.setAdjustViewBounds(true);
									stopImage.setScaleType(ScaleType.CENTER_CROP);
									stopImage.setPadding(10,10,10,10);
									Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
									stopImage.setImageDrawable(stopSignDrawable);
									sentenceScrollHolder.addView(stopImage); 
									stopImageVisible=true;
								}
								sentenceScroller.postDelayed(new Runnable() {
									public void run() {
										sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);
									}
								}, 50L);
								setupImageListeners(imageView);
							}
			
							} else {
								try{
			                        if (zID[8][position] != null) {
			                                globalPage = 8;
			                                globalPosition = position;
			                                // Opens the child screen of the tile at this position
			                                // on page 8.
			                                new PostTask().execute(position, 8, 0);
			                        }
								} catch (Exception e){
									Log.e("Position 8 : ", e.toString());
								}
							}
							
							i8.getCount();
							if(mTiles.length > 8)
								i8.setAdapter(new ImageAdapter8(LookjiActivity.this));
					}
				});
	
	
	
			} catch (Exception e) {
				Log.e("Position 8 : ", e.toString());
			} // Fin i8

			// Page 9 gets listeners only if ten pages exist at this start.
			if(mTiles.length > 9) {
			try {
	
					i9.getCount();
					i9.setAdapter(new ImageAdapter2(LookjiActivity.this));
					i9.setNumColumns(4);
					i9.setOnItemLongClickListener(new OnItemLongClickListener() {
						public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
							 try {
					                Integer longClickedCam = camIDs[9][position];
					                if(longClickedCam != null){
					                    deleteCamImage(longClickedCam);
					                } 
					                } catch(Exception e) {
			                }
							  
							
							return true;
						}
					});



					// Tap on page 9, with the same steps as page 8.
					i9.setOnItemClickListener(new OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
							
							try{
								View closeViewSelector = sentenceScrollHolder.findViewById(9);
								sentenceScrollHolder.removeView(closeViewSelector);
							}catch (Exception e){}
							
							
							if (zID[9][position] == "cam"){
								currentID=zID[9][0]; 
								startCameraji(currentID);
							}else
							if (zChildCount[9][position] <= 0 && zID[9][position] != null) {
								if ((sentenceScrollHolder.getChildCount()<13 && stopImageVisible)||(sentenceScrollHolder.getChildCount()<12 && !stopImageVisible)){
								
									if (stopImageVisible){
										sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
										stopImageVisible=false;
									}
									if (zID[9][position].equals("O320")){
										showDialog(DATE_DIALOG_ID);
										showDialog(DATE_DIALOG_ID);
									}else
										if (zID[9][position].equals("O220")){
											showDialog(TIME_DIALOG_ID);
											showDialog(TIME_DIALOG_ID);							
									}
									else
										pickerText.add(null);

									imageView = new ImageView(LookjiActivity.this);
									selectedID.add(zID[9][position]);
									Bitmap[] camImages = myTileBuilder.camImages;
									if(zID[9][position].length() >= 4) {
										resultZID.add(zID[9][position]);
										String lower = zID[9][position].toLowerCase();
										int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
										resultImg.add(imgBigResource);
										Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
										resultBitmap.add(badgeBitmap);
									} else {
										resultZID.add(camIDs[9][position].toString());
										resultBitmap.add(camImages[mTiles[9][position].intValue()]);
										resultImg.add(0);
										resultText.add(camDescriptions[9][position]);
									}
		                            if (tileTexts[9][position] != null){
		                                    resultText.add(tileTexts[9][position]);
		                            }

									setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
									sendButton.setVisibility(View.VISIBLE);
									gridview.invalidateViews();
									gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
									selectedImage.add(mTiles[9][position]);

									LayoutParams tileLayout = new LinearLayout.LayoutParams(
										(int) Math.floor(sentenceScrollHolder.getHeight()),
										(int) Math.floor(sentenceScrollHolder.getHeight()));
									imageView.setLayoutParams(tileLayout);
									if(zID[9][position].length() >= 4) {
										imageView.setImageResource(mTiles[9][position]);
									} else {
										imageView.setImageBitmap(camImages[mTiles[9][position].intValue()]);
									} 

									int bgTemp = backgroundIcon[9][position];
									Drawable background;
									if (bgTemp > 0) {
										selectedBackground.add(bgTemp - 1);
										background = getResources()
												.getDrawable(backgroundIconRessources[bgTemp - 1]);
									} else {
										// Page 9 uses a fixed fallback: index 7 is recorded and
										// drawn.
										selectedBackground.add(7);
										background = getResources()
												.getDrawable(backgroundIconRessources[7]);
									}
									imageView.setBackgroundDrawable(background);
									imageView.setAdjustViewBounds(true);
									imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
									imageView.setPadding(10, 10, 10, 10);
									lastTileView = imageView;
									if (sentenceScrollHolder.getChildCount()<=12){
										sentenceScrollHolder.addView(imageView);
									}
									sentenceScroller.setVisibility(View.VISIBLE);
									if (sentenceScrollHolder.getChildCount()==11){
										ImageView stopImage = new ImageView(LookjiActivity.this);
										stopImage.setAdjustViewBounds(true);
										stopImage.setScaleType(ScaleType.CENTER_CROP);
										stopImage.setPadding(10,10,10,10);
										Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
										stopImage.setImageDrawable(stopSignDrawable);
										sentenceScrollHolder.addView(stopImage); 
										stopImageVisible=true;
									}
									sentenceScroller.postDelayed(new Runnable() {
										public void run() {
											sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);
										}
									}, 50L);
									setupImageListeners(imageView);
								}
							}else{
								try{
									if (zID[9][position] != null) {
										globalPage = 9;
										globalPosition = position;
										// Opens the child screen of the tile at this position on
										// page 9.
										new PostTask().execute(position, 9, 0);
									}
								} catch (Exception e){
									Log.e("Position 8 : ", e.toString());
								}
							}
							
							i9.getCount();
							if(mTiles.length > 9){
								i9.setAdapter(new ImageAdapter9(LookjiActivity.this));
							}
						}
					});
		
		
		
				} catch (Exception e) {
		
					Log.e("Position 9 : ", e.toString());
		
				} // Fin i9

				// Refreshes pager and dots after the page 9 setup.
				tilePagerAdapter.notifyDataSetChanged();
				pageIndicator.notifyDataSetChanged();
			}// mTiles-length
		}
	}//Onstart

    /**
     * Shows the cameraji dialog with three sources. Camera and gallery hand their result to
     * onActivityResult, which starts the crop; the web source saves a capture of the page and
     * starts the crop itself.
     */
    private void startCameraji(final String current ) {

        final Dialog dialog = new Dialog(LookjiActivity.this);
        dialog.setContentView(R.layout.cammenu);
        dialog.setTitle("cameraji");

        Button cameraButton = (Button) dialog.findViewById(R.id.btnCam);

        cameraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
           
            	// Asks a camera app to write the full picture to tmp_cam.jpg on external storage.
            	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                imageCaptureFileName = "tmp_cam.jpg";
                try {
                    mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            imageCaptureFileName));
                }
                catch(Exception e) {
                    mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            imageCaptureFileName));
                }

                // EXTRA_OUTPUT names the file, and onActivityResult later hands the same path to
                // the crop.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                dialog.dismiss();

                try {
                    intent.putExtra("return-data", false);
                    // A device without a camera app only prints the exception.
                    startActivityForResult(intent, PICK_FROM_CAMERA);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        Button galleryButton = (Button) dialog.findViewById(R.id.btnGallery);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            	// Picks from the shared image store. The result carries a content URI that
            	// onActivityResult turns into a file path.
            	Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                dialog.dismiss();
                startActivityForResult(intent, GALLERY_PIC_REQUEST);
            }
        });

        Button googleButton = (Button) dialog.findViewById(R.id.btnGoogle);
        googleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            WebViewClient imageSearchClient = new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView  view, String url){
                    // links outside the image search are not loaded
                    if ( ! url.contains("images.google.com"))
                        return true ;
                    // ... open this link in our WebView
                    return false;
                }
            };


            // A dialog holding an image search page and a capture button.
            final Dialog dialogGoogle = new Dialog(cxt);
            dialogGoogle.setContentView(R.layout.dialog_webview);
            final WebView webView = (WebView) dialogGoogle.findViewById(R.id.webView);
            final ImageButton webButton = (ImageButton) dialogGoogle.findViewById(R.id.webViewCam);
            // JavaScript and zoom are on, and the page is fitted to the dialog width.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);

            webView.setWebViewClient(imageSearchClient);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.loadUrl("http://images.google.com/");
            // Saves what the web view shows as webView.jpg on external storage and starts the crop
            // on it.
            webButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                Picture picture = webView.capturePicture();
                int pageHeight=webView.getContentHeight();
                webView.getLayoutParams();

                // Stretches the view to its full content height before taking the drawing cache.
                webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, pageHeight));
                webView.setDrawingCacheEnabled(true);
                // This drawing-cache bitmap is the one written to the file below.
                Bitmap bitmap = Bitmap.createBitmap(webView.getDrawingCache());
                webView.setDrawingCacheEnabled(false);
                Canvas mCanvas = new Canvas(); 
                picture.draw(mCanvas);
                Bitmap screenshot = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888); 
                mCanvas.drawBitmap(screenshot, 0, 0, null);
                PictureDrawable pd=new PictureDrawable(picture);
	            pictureDrawable2Bitmap(pd);
                if (screenshot != null) {
                    ByteArrayOutputStream mByteArrayOpStream = new ByteArrayOutputStream();
                    // JPEG at quality 90.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, mByteArrayOpStream);
                    String filename = "webView.jpg";
                    File sd = Environment.getExternalStorageDirectory();
               
                    File dest = new File(sd, filename);
                    try {
                        // A write failure only prints the exception, and the crop still starts on
                        // the same path.
                        FileOutputStream fos = new FileOutputStream(dest);
                        fos.write(mByteArrayOpStream.toByteArray()); 
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }       
                    Uri picUri = Uri.fromFile(dest);
                    // The crop result handler reads mImageCaptureUri, so it must point at this
                    // file.
                    mImageCaptureUri = picUri;

                    Intent intent = new Intent(LookjiActivity.this, CropImage.class);
                    intent.putExtra("image-path", picUri.getPath());
                    intent.putExtra("scale", true);

                    // Both dialogs close before the crop opens.
                    dialog.dismiss();
                    dialogGoogle.dismiss();

                    startActivityForResult(intent, PIC_CROP);
                }
            }
            });

            dialogGoogle.show();
            }
    });

        

        dialog.show();
        
    }
    
    /**
     * Returns the file names from a fresh DataBaseWorker rather than the shared dbWorker.
     */
    public String[] getZFileName(){
    	String[] zFileName;
    	
    	DataBaseWorker dbWorker = new DataBaseWorker();
        zFileName =  dbWorker.zFName();
        return zFileName;
    }

    /**
     * Cuts the flat data of the screen just loaded (mTilesTemp, zIDTemp, zChildCountTemp,
     * backgroundIconTemp, plus captions and camera data from dbWorker) into pages of 12 and
     * rebuilds every page array. Callers set the temp arrays first. On the UI thread it then
     * refreshes pager and dots; with subTask set it leaves that step to PostTask.
     */
    public void splitTiles(){
    	
    	 try {
			String[] tileTextsTemp;
			 int tileIndex = 0;
				String[] test2 = new String[zIDTemp.length+myTileBuilder.camDrawable.length];
				
				// Captions in the UI language for the screen's ids. Camera descriptions are
				// appended after them, so a slot past the last id takes the next description.
				tileTextsTemp = dbWorker.dbGetSelectionText(this, zIDTemp, lang, activeDB);
				  //add the ImageDescriptions
		    	tileTextsTemp = concat(tileTextsTemp,dbWorker.dbCamImageDescription());
		    	int[] camIDsTemp = new int[dbWorker.dbCamImageID().length];
		    	camIDsTemp = dbWorker.dbCamImageID();
		    	
		    	camDescriptionsTemp = new String[dbWorker.dbCamImageDescription().length];
		    	
		    	camDescriptionsTemp = dbWorker.dbCamImageDescription();
		    	
		    	// The sum is divided as integers before the checks below settle the count.
		    	// Example: 30 tiles and no camera images give 30 / 12 = 2, and the remainder 6
		    	// adds one, so 3 pages; 20 tiles give 1 + 1 = 2; 24 give 2; 12 or fewer give 1.
		    	numPages = (int) Math.ceil((mTilesTemp.length+myTileBuilder.camDrawable.length) / 12);
		    	if((mTilesTemp.length % 12) > 0)numPages++;
		    	if(mTilesTemp.length <= 24) numPages = 2;
		    	if(mTilesTemp.length <= 12) numPages = 1;

		    	// Every grid is numPages x 12, and slot [i][x] takes flat index tileIndex = i * 12 + x.
		    	// Slots past the last tile keep null or 0.
		    	mTiles = new Integer[numPages][12];
		    	tileTexts = new String[numPages][12];
		    	camIDs = new Integer[numPages][12];
		    	camDescriptions = new String[numPages][12];
		    	camBitmaps = new Bitmap[numPages][12];
		    	zID = new String[numPages][12];
		    	backgroundIcon = new int[numPages][12];
		    	zChildCount = new int[numPages][12];

		    	

		    	 // With no backgrounds from the database, the start backgrounds are used.
		    	 if(backgroundIconTemp.length == 0){
		    		   backgroundIconTemp = startBackgroundIcon;
		    	   }
		    	// Camera data is consumed in order: the k-th photo tile gets the k-th camera id,
		    	// description and bitmap.
		    	int camCounter=0;
		    	for(int i =0; i< numPages;i++){

		    		for(int x = 0; x < 12; x++){
			    		if( tileIndex <= mTilesTemp.length-1){
			        		mTiles[i][x] = mTilesTemp[tileIndex];
			        		zID[i][x] = zIDTemp[tileIndex];

			        		// Each copy has its own try, so a shorter source array leaves the slot
			        		// at its default, 0 or null, without stopping the loop. A missing
			        		// child count of 0 makes that tile a leaf.
			        		try{
				        	backgroundIcon[i][x] = backgroundIconTemp[tileIndex];
				        	}
				        	catch(Exception e){
				        	}

			        		try{
			        		zChildCount[i][x] = zChildCountTemp[tileIndex];
			        		}
			        		catch(Exception e){
			        		}
			        		try{
			        		tileTexts[i][x] = tileTextsTemp[tileIndex];
			        		}
			        		catch(Exception e){
			        		}
				    		try{
				    			// tiles below 999 are camera images
				    			if(mTiles[i][x] < 999){
						    		camIDs[i][x] = camIDsTemp[camCounter];
						    		camDescriptions[i][x] = camDescriptionsTemp[camCounter];
						    		camBitmaps[i][x] = myTileBuilder.camDrawable[camCounter].getBitmap();
						    		camCounter++;
				    			}
				    			else{
						    		camIDs[i][x] = null;
						    		camDescriptions[i][x] = null;
						    		camBitmaps[i][x] = null;
				    			}
				    		}
					    		catch(Exception e){
					    		}
				    		// Advances once per filled slot, whatever the copies above did.
				    		tileIndex++;
			    		
			    		}
		    		}
		    		}

		    	// From now on the tile pager reports this count.
		    	numTilePages = numPages;
    	// PostTask calls this from its background thread with subTask set. Views may only be
    	// changed on the UI thread, so the refresh is left to its onPostExecute.
    	if (subTask)return;
    	try{
        	tilePagerAdapter.notifyDataSetChanged();
        	tilePager.setCurrentItem(0);
        	pageIndicator.notifyDataSetChanged();
        	// The dots appear only with two or more pages.
        	if(numPages < 2){
        		pageIndicator.setVisibility(View.INVISIBLE);}
        	else {
        		pageIndicator.setVisibility(View.VISIBLE);}
    		}
    	catch(Exception e){
		}
		}

		catch(Exception e){

    	// Any other failure is logged, and the page arrays stay as far as they were rebuilt.
    	Log.e("SplitTiles : ", e.toString());
    	}
    }
    
    /**
     * Saves the sentence lists, the current screen's flat tiles, and page 0's ids and backgrounds.
     * The three groups have separate tries, so a failure in one still saves the others.
     */
    @Override protected void onSaveInstanceState(Bundle outState){
    	super.onSaveInstanceState(outState);

        try{
		// An empty sentence locks rotation again.
		if(sentenceScrollHolder.getChildCount()<1)setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // Only a positive height is saved, so onCreate otherwise keeps its own value.
        if (sentenceScrollHolderHeight > 0)outState.putInt("sentenceScrollHolderHeight",sentenceScrollHolderHeight);
        String posTextTemp = String.valueOf(positionText.getText());
        // An empty headline is not saved.
        if(posTextTemp.length() > 0)outState.putString("lastHeadlineText",posTextTemp);
        if (lastRequest != null)outState.putString("lastRequest", lastRequest);

        outState.putStringArrayList("resultZID", resultZID);
        outState.putIntegerArrayList("resultImg", resultImg);
        outState.putIntegerArrayList("selectedBackground", selectedBackground);
        outState.putStringArrayList("selectedID", selectedID);
        outState.putIntegerArrayList("selectedImage", selectedImage);
        outState.putStringArrayList("pickerText", pickerText);
        outState.putStringArrayList("history", history);
        outState.putString("currentID", currentID);
        outState.putStringArrayList("resultText",resultText);
        outState.putStringArray("camDescriptionsTemp", camDescriptionsTemp);
        }
        	catch(Exception e){
        		Log.e("Save Instance 1", e.toString());

        	}
        
        ///main tiles outstate
        try{
         	// Saved as ints, with a null entry becoming 0.
         	if(mTilesTemp != null){
	        	int[] tempTiles = new int[mTilesTemp.length];
	        	for(int i = 0; i <mTilesTemp.length; i++){
	        		if(mTilesTemp[i] != null) tempTiles[i] = mTilesTemp[i];
	        	}
	        	outState.putIntArray("mTiles", tempTiles);
         	}
            }
            catch(Exception e){Log.e("Save Instance 2", e.toString());
        	}
         try{
	        // Only page 0 is saved; restore rebuilds the other pages from lastRequest.
	        outState.putStringArray("zID",zID[0]);
	        outState.putIntArray("backgroundIcon", backgroundIcon[0]);
	        // Tile bitmaps go into the bundle as parcelables.
	        outState.putParcelableArrayList("resultBitmap", resultBitmap);
            }catch(Exception e){Log.e("Save Instance 2b", e.toString());
   	}
    }

    /**
     * Runs after onStart on a restart and reads the same keys onCreate already read, replacing the
     * lists with fresh ones from the bundle. The tile views built in onCreate stay as they are.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        try{

            if(savedInstanceState != null) {
                lastRequest = savedInstanceState.getString("lastRequest");
                resultZID = savedInstanceState.getStringArrayList("resultZID");
                resultImg = savedInstanceState.getIntegerArrayList("resultImg");
                selectedBackground = savedInstanceState.getIntegerArrayList("selectedBackground");
                // Read from the resultZID key and then replaced below by a copy of resultZID.
                selectedID = savedInstanceState.getStringArrayList("resultZID");
                selectedImage = savedInstanceState.getIntegerArrayList("selectedImage");
                pickerText = savedInstanceState.getStringArrayList("pickerText");
                currentID = savedInstanceState.getString("currentID");
                resultBitmap = savedInstanceState.getParcelableArrayList("resultBitmap");
                resultText = savedInstanceState.getStringArrayList("resultText");
                camDescriptionsTemp = savedInstanceState.getStringArray("camDescriptionsTemp");
                history = savedInstanceState.getStringArrayList("history");
                savedInstanceState.getIntArray("mTiles");

                resultViews = new LinearLayout[resultZID.size()];
                selectedID = new ArrayList<String>();
                selectedID.addAll(resultZID);
                
                //main tiles restore
                Integer[] tempTiles = new Integer[savedInstanceState.getIntArray("mTiles").length];
                int counter = 0;
                // Each int is boxed for the loop, so every saved value is copied.
                for(Integer i : savedInstanceState.getIntArray("mTiles")) {
                 	if(i != null) tempTiles[counter++] = i;
                }
                
                // Page 0 and mTilesTemp share the restored array.
                mTiles[0] = tempTiles;
                mTilesTemp = tempTiles;
                zID[0] = savedInstanceState.getStringArray("zID");
                backgroundIcon[0] = savedInstanceState.getIntArray("backgroundIcon");
                lastHeadlineText = savedInstanceState.getString("lastHeadlineText");
                								                
            }
        }catch(Exception e){
		Log.e("Restore SaveState : ",e.toString());
        } 	
    }	

	
    /**
     * Unboxes the list in iteration order: [3, 5] gives {3, 5}. A null element throws.
     */
    public static  int[] convertIntegers(List<Integer> integers)
    {
        int[] ret = new int[integers.size()];
        Iterator<Integer> iterator = integers.iterator();
        for (int i = 0; i < ret.length; i++)
        {
            ret[i] = iterator.next().intValue();
        }
        return ret;
    }
	/**
	 * Draws a view into a new bitmap the size of its layout params: params of 120 by 120 give a
	 * 120 by 120 bitmap. The background is drawn first, white when there is none, then the view
	 * itself.
	 */
	public static Bitmap getBitmapFromView(View view) {

	    int w, h;
	    ViewGroup.LayoutParams lp = view.getLayoutParams();

	    //If the view is not added to a parent which can give us its dimensions,
	    //we take default value of 100x100.
	    if(lp == null) {
	        w = 100; h = 100;
	    } else {
	        w = lp.width;
	        h = lp.height;
	    }

	    //Create the bitmap with proper dimensions
	    Bitmap returnedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

	    //Render this view to the given bitmap
	    Canvas canvas = new Canvas(returnedBitmap);
	    Drawable bgDrawable = view.getBackground();
	    if (bgDrawable != null)
	        bgDrawable.draw(canvas);
	    else
	        canvas.drawColor(Color.WHITE);
	    view.draw(canvas);

	    return returnedBitmap;
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

	/**
	 * Handles the five menu items, which show dialogs, the intro video and the contact page; it
	 * returns false after each.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item1:
			// In-app purchase dialog

			final Dialog dialogIAP = new Dialog(cxt);
			// The title is removed before the content is set.
			dialogIAP.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogIAP.setContentView(R.layout.dialog_iap);

			WindowManager.LayoutParams lpIAP = new WindowManager.LayoutParams();
			lpIAP.copyFrom(dialogIAP.getWindow().getAttributes());
			lpIAP.width = WindowManager.LayoutParams.MATCH_PARENT;
			lpIAP.height = WindowManager.LayoutParams.MATCH_PARENT;

			// The full-screen size is applied to the window after it has been shown.
			dialogIAP.show();
			dialogIAP.getWindow().setAttributes(lpIAP);

			// Adjust Layout

			LinearLayout llIAPHolder = (LinearLayout) dialogIAP
					.findViewById(R.id.ll_iapIVHolder);
			// The picture holder starts hidden.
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
			// Starts the purchase of travel. The result comes back through onActivityResult with
			// request code 10001 and from there to mPurchaseFinishedListener.
			btnTravel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// kaufe Lookji & Travel
					mHelper.launchPurchaseFlow(LookjiActivity.this, "travel",
							10001, mPurchaseFinishedListener);
				}
			});
			// An owned item loses its click handler and shows its icon on the left and a check on
			// the right. The bounds are set because setCompoundDrawables draws the drawables with
			// them.
			if (userInventory.hasPurchase("travel")) {
				btnTravel.setOnClickListener(null);

				Drawable img = cxt.getResources().getDrawable(R.drawable.check);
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

			// A three-page guide stepped by the headline text.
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

			// Next steps from the syntax page (Satzbau or Syntax) to lookji, then to lookji
			// travel, where the button hides.
			understandNext.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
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

			// Back goes the other way. On the first page it closes the dialog, and leaving the
			// last page shows the next button again.
			understandPrev.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (headline.getText().equals("Satzbau")
							|| headline.getText().equals("Syntax")) {
						dialogUnderstand.dismiss();
					} else if (headline.getText().equals("lookji")) {
						if (lang.equals("de")) {
							headline.setText("Satzbau");
							ivUnderstand.setImageDrawable(cxt.getResources()
									.getDrawable(R.drawable.de_verstehen_screen));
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

			Intent introIntent = new Intent(LookjiActivity.this,
					IntroVideoPlayer.class);
			startActivity(introIntent);

			break;
		case R.id.item4:
			// Functions

			final Dialog dialogFunctions = new Dialog(cxt);

			dialogFunctions.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogFunctions.setContentView(R.layout.dialog_functions);

			final TextView functionsText = (TextView) dialogFunctions
					.findViewById(R.id.tv_functionsText);
			functionsText.setText(getResources().getString(
					R.string.lookjifunktionen));

			// The functions dialog, full screen like the purchase dialog.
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
			// Back first hides an open picture and resets the title; with no picture open, it
			// closes the dialog.
			btnBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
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
			// Each function button shows its picture in the holder, brings it to the front and
			// sets the title.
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
				wvContact.getSettings().setJavaScriptEnabled(true);
				wvContact.getSettings().setSupportZoom(true);
				// German users get contact.html from the assets, everyone else contact_en.html.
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
		return false;
	}
	
	/**
	 * Routes results. Code 10001 goes to the billing helper, camera and gallery results start the
	 * crop, and a finished crop asks for a name and stores the image.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (requestCode == 10001 && !mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// Shows the request code when the billing helper did not handle a 10001 result. A
			// handled one reaches the else branch, matches none of its cases and ends at the super
			// call.
			Toast.makeText (this, String.valueOf(requestCode),  Toast.LENGTH_LONG).show();
		} else {
			// A cancelled camera starts no crop. The photo is expected at tmp_cam.jpg and is
			// handed to CropImage, which returns with PIC_CROP.
			if (requestCode == PICK_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
				// ------------------------------------------------------- CAMERA
				try {					
					imageCaptureFileName = "tmp_cam.jpg";
					// An existing URI is reused; the default file is only set when none is
					// stored.
					if (mImageCaptureUri == null) {
						// Sets the default file only when no URI is held, for example after the
						// activity was created anew while the camera ran.
						mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), imageCaptureFileName));
					}
					Intent intent = new Intent(this, CropImage.class);
					intent.putExtra("image-path", mImageCaptureUri.getPath());
					intent.putExtra("scale", true);
					startActivityForResult(intent, PIC_CROP);
				}
				catch (ActivityNotFoundException e) {
					// display an error message
					String errorMessage = "Whoops - your device doesn't support the crop action!";
					Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
					toast.show();
				}
			} else if (requestCode == GALLERY_PIC_REQUEST && resultCode == Activity.RESULT_OK) {
				// ------------------------------------------------------- GALLERY
				Uri selectedImage = data.getData();
				String[] filePathColumn = {MediaStore.Images.Media.DATA};
				
				//Cursor 
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				// The first row is the picked image, and its DATA column holds the file path.
				cursor.moveToFirst();
				
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();
		 
				BitmapFactory.decodeFile(picturePath);
				// The crop is written to tmp_cam.jpg, the camera's temporary file, so the picked
				// picture itself stays as it is.
				mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_cam.jpg"));
				
				Intent intent = new Intent(this, CropImage.class);
				intent.putExtra("image-path", picturePath);
				intent.putExtra("output-path", mImageCaptureUri.getPath());
				intent.putExtra("scale", true);
				startActivityForResult(intent, PIC_CROP);
			} else if (requestCode == PIC_CROP && resultCode == Activity.RESULT_OK) {
				// ------------------------------------------------------- CROP (Abbruch stores nothing)
                try {
                        // decode image path
                	if (mImageCaptureUri == null) {
                    	imageCaptureFileName = "tmp_cam.jpg";
                        mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), imageCaptureFileName));
					}
        			// Reads the crop result from the same URI.
        			Bitmap croppedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
                    // Scaled to 95 by 95 whatever the crop's proportions, so 600 by 400 becomes 95
                    // by 95.
                    Bitmap bitmap = Bitmap.createScaledBitmap(croppedBitmap, 95, 95, true);
                    // make a BitmapDrawable
                    BitmapDrawable icon = new BitmapDrawable(getResources(),bitmap);

                    final Bitmap camInsertImage = icon.getBitmap();
                    // prompt user for image name
        			final EditText input = new EditText(this);
        			
                    // remove the temporary image
    				try {
    					// A failure to delete is ignored.
    					getContentResolver().delete(mImageCaptureUri,null,null);
    				} catch (Exception e) {
    					
    				}
        			
    				// Asks for a name. The dialog cannot be cancelled, so each finished crop is
    				// stored.
    				new AlertDialog.Builder(LookjiActivity.this)
        					.setTitle("Name")
        					.setView(input)
        				    .setIcon(icon)
        					.setCancelable(false)
        				    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        				    	public void onClick(final DialogInterface dialog,int whichButton) {

        				    		 Editable inputText = input.getText();
        				    		 imageName = inputText.toString();
        				    		 // Stored under the first parent id that dbWorker holds from
        				    		 // the screen loaded last.
        				    		 customImages.dbInsertCameraImage(LookjiActivity.this,dbWorker.zParentID()[0],imageName,camInsertImage);
        				    		 
                                	 // The page to return to after the rebuild.
                                	 pagerPosition = tilePager.getCurrentItem();
                                	 
                                	 final Handler handler = new Handler();
                 				 	 // Three delayed steps on one handler. At 200 ms the database
                 				 	 // closes and the screen reloads, at 500 ms the pages are
                 				 	 // rebuilt, and 2000 ms after that, 2500 ms after OK, the
                 				 	 // pager returns to its page.
                 				 	 handler.postDelayed(new Runnable() {
                 				         @Override
                 				         public void run() {
                 				        	 
                 				     		try {
                 				     			dbWorker.closeDB();
                 				    		} catch (Exception e) {
                 				    			Log.e("dbClose afterCam",e.toString());
                 				    			mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this,lastRequest);
                 				    		}
                 				     		
                 				     		dialog.dismiss();

                 				     		try {
                 				     			// Reloads the screen that was open, lastRequest.
                 				     			mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this,lastRequest);
                 				    		} catch (Exception e) {
                 				    			
                 				    		}
                 				     		
                 				         }
                 				     }, 200);
        				    		 new Handler();

                 				 	handler.postDelayed(new Runnable() {
                 				         @Override
                 				         public void run() {
                 				        	 
                 				        	// Read after the reload in the 200 ms step.
                 				        	zChildCountTemp = dbWorker.dbSelectionChildren();
                 				     		backgroundIconTemp = dbWorker.backgroundIcon();
                 				     		zIDTemp = myTileBuilder.resultZID;
                                  	        splitTiles();
                                         	// All ten grids get new adapters so the new image
                                         	// shows on whatever page it lands.
                                         	i0.setAdapter(new ImageAdapter0(LookjiActivity.this));
                                         	i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
                                         	i2.setAdapter(new ImageAdapter2(LookjiActivity.this));
                                         	i3.setAdapter(new ImageAdapter3(LookjiActivity.this));
                                         	i4.setAdapter(new ImageAdapter4(LookjiActivity.this));
                                         	i5.setAdapter(new ImageAdapter5(LookjiActivity.this));
                                         	i6.setAdapter(new ImageAdapter6(LookjiActivity.this));
                                         	i7.setAdapter(new ImageAdapter7(LookjiActivity.this));
                                         	i8.setAdapter(new ImageAdapter8(LookjiActivity.this));
                                         	i9.setAdapter(new ImageAdapter9(LookjiActivity.this));

                                         	new Handler();
                     				 	 	handler.postDelayed(new Runnable() {
                    				         @Override
                    				         public void run() {
                    				        	 // Returns to the saved page and dismisses any
                    				        	 // progress dialog.
                    				        	 tilePager.setCurrentItem(pagerPosition);
                    				        	 try {
                    				        		progressDialog.dismiss();
												} catch (Exception e) {
												}
                    				        	dialog.dismiss();
                    				         }
                    				     }, 2000);

                 				         }
                 				     }, 500);
        				    		 
        				    	}
        				    })
        					.show();
        				    
                } catch (FileNotFoundException e) {
                        e.printStackTrace();
                } catch (IOException e) {
                        e.printStackTrace();
                }
            }    
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Renders a view that has no parent into a bitmap of its measured size.
	 */
	private Bitmap getScreenViewBitmap(View v) {
		v.setDrawingCacheEnabled(true);
		// Without it the view will have a dimension of 0,0 and the bitmap will
		// be null
		v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		v.buildDrawingCache(true);
		Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false); // clear drawing cache
		return b;
	}

	/**
	 * Joins two arrays: [a, b] and [c] give [a, b, c]. Neither may be null.
	 */
	static String[] concat(String[] first, String[] second) {
		String[] arrBoth = new String[first.length + second.length];
		for (int i = 0; i < first.length; i++) {
			arrBoth[i] = first[i];
		}
		for (int i = first.length; i < arrBoth.length; i++) {
			arrBoth[i] = second[i - first.length];
		}
		return arrBoth;
	}

	/**
	 * Asks before deleting a camera image. The positive button, labelled with the cancel text,
	 * only closes; the negative one deletes the image, reloads the screen that was open and
	 * rebuilds pages 0 to 2.
	 */
	public void deleteCamImage(final Integer camid) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(getResources().getString(R.string.CamLoeschenTitle));
		alertDialogBuilder.setMessage(getResources().getString(R.string.CamLoeschenText)).setCancelable(false).setPositiveButton(getResources().getString(R.string.Abbruch),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).setNegativeButton(getResources().getString(R.string.Loeschen),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dbWorker.dbDeleteCamImage(LookjiActivity.this, camid,activeDB);
						mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, dbWorker.getLastRequest());
						zChildCountTemp = dbWorker.dbSelectionChildren();
				 		backgroundIconTemp = dbWorker.backgroundIcon();
				 		zIDTemp = myTileBuilder.resultZID;
						splitTiles();
				     	i0.setAdapter(new ImageAdapter0(LookjiActivity.this));
				     	i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
				     	i2.setAdapter(new ImageAdapter2(LookjiActivity.this));
               }
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Needs resultPager, which GridImageAdapter looks up. Jumps to the tile's page without
	 * animation.
	 */
	public void createResultPager(int position) {

		resultAdapter = new ResultPagerAdapter();
        resultPager.setAdapter(resultAdapter);
        resultPager.setCurrentItem(position,false);
	}
    
    /**
     * Renders the sentence into img.png on external storage and returns the file. Tiles sit on an
     * absolute layout, 100 px each and four to a row, with optional captions below and a footer
     * line. The layout is never attached; getScreenViewBitmap measures and snapshots it.
     */
    public File sendImage() {
        progressDialog = ProgressDialog.show(LookjiActivity.this, "", "", true);
//  receive and configure pictures
		AbsoluteLayout sendView;
        AbsoluteLayout.LayoutParams layoutParams;
        sendView = new AbsoluteLayout(this);
        // 200 px of width per pickerText entry and 300 px of height, so 3 tiles give 600 by 300.
        layoutParams = new AbsoluteLayout.LayoutParams(pickerText.size()*200,300,0,0);

        sendView.setLayoutParams(layoutParams);
        sendView.setBackgroundColor(Color.WHITE);

        int imgX = 0;
        int imgY = 0;
        
        tileDrawableIds = new int[resultZID.size()];
        
        
        for (int i = 0; i < resultZID.size(); i++) {
        	// Landscape background of the tile, from its saved 0-based index.
        	Drawable background = getResources().getDrawable(backgroundIconRessourcesLS[selectedBackground.get(i)]);
        	imageView = new ImageView(cxt);
            LayoutInflater li = getLayoutInflater();
			View view = li.inflate(R.layout.grid_item, null);
			view.findViewById(R.id.grid_item_image);
			TextView tv = new TextView(cxt);
			tv.setTextColor(Color.BLACK);
			view.setBackgroundColor(Color.WHITE);

			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
        	.getDefaultDisplay();
        	display.getWidth();
        	display.getHeight();
        	
        	imageView.setLayoutParams(new GridView.LayoutParams(100, 100));
        	imageView.setAdjustViewBounds(true);
        	imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        	// A single tile gets more padding.
        	if (resultImg.size() == 1) {
        		imageView.setPadding(20, 20, 20, 20);
			} else {
				imageView.setPadding(10, 10, 10, 10);
			}
            imageView.setBackgroundDrawable(background);

        	try {
        		// tileDrawableIds holds one drawable id per tile, named by the lower-cased ZID. getIdentifier
        		// gives 0 when no drawable has that name.
        		for (int k = 0; k < resultZID.size(); k++) {
					String lowerCaseZID = resultZID.get(k).toLowerCase();
					tileDrawableIds[k] =cxt.getResources().getIdentifier(lowerCaseZID,"drawable",cxt.getPackageName());
				}
			} catch (Exception e) {
				Log.e("get BigImg Send: ",e.toString());
			}
		    Paint mTextPaint = new Paint();  
            mTextPaint.setStyle(Paint.Style.FILL);  
            mTextPaint.setStrokeWidth(1);  
            mTextPaint.setColor(Color.WHITE);  
            mTextPaint.setAntiAlias(true);  

        	Bitmap bm = getBitmapFromView(imageView);
            Canvas canvas = new Canvas(bm);
            
        	// Picker tiles draw their text onto the tile bitmap. On a 100 px tile, O220 and C730
        	// use size 33 at x 9, y 58.
        	if (resultZID.get(i).equals("O220") || resultZID.get(i).equals("C730") || resultZID.get(i).equals("O320")) {
        		if(resultZID.get(i).equals("O220") || resultZID.get(i).equals("C730")) {
            		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            		mTextPaint.setTextSize(lp.width/3);
            		canvas.drawText(pickerText.get(i), lp.width/11, (int) (lp.height/1.7), mTextPaint);
            		imageView.setImageBitmap(bm);
            	} 
        		if(resultZID.get(i).equals("O320")) {
        				ViewGroup.LayoutParams lp = imageView.getLayoutParams();

        				int mT =  lp.width/3;
        				mTextPaint.setTextSize(lp.width/3);
        				int mTL = (int) (lp.height/1.9);
        				int textX = lp.width/10;

        				// Date tiles use size 25 and start at x 10, y 43. Each next line moves
        				// down 35 and right by 100 - 25 * 3.5 = 12.5, truncated in the int, so the
        				// year lands at x 22, y 78.
        				mTextPaint.setTextSize(lp.width/4);
        				int textY = (int) (lp.height/2.3);

        				for(String line: pickerText.get(i).split("\n")) {
        					canvas.drawText(line, textX, textY, mTextPaint);
        					textY += mTextPaint.getTextSize()+10;
        					textX += lp.width-mTextPaint.getTextSize()*3.5;
        				}
        				imageView.setImageBitmap(bm);
            		} 
			} else {
        	 // Other tiles use the drawable when resultImg is positive and the stored bitmap
        	 // otherwise.
        	 if (resultImg.get(i) > 0) {
        	        imageView.setImageResource(tileDrawableIds[i]);
 					final ImageView resultImageView = new ImageView(this);
 					resultImageView.setImageResource(tileDrawableIds[i]);
 					BitmapFactory.decodeResource(cxt.getResources(),resultImg.get(i));
 
 				} else {
	 					imageView.setImageBitmap(resultBitmap.get(i));
	 					resultBitmap.get(i);
 				}
        	 }
        	String[] zIDArray = new String[resultZID.size()];
			for (int c = 0; c < resultZID.size(); c++) {
				zIDArray[c] = resultZID.get(c);
			}
			// Captions in the chosen language for the whole sentence, queried again for each tile.
			// Picker tiles get no caption.
			String[] selectedLangTexts = dbWorker.dbGetSelectionText(this, zIDArray, resultLang,activeDB);       	
        	if ((resultZID.get(i).equals("O220") || resultZID.get(i).equals("O320")) || resultZID.get(i).equals("C730")) {
        		 selectedLangTexts[i] = "";
        	}

        	tv.setText(selectedLangTexts[i]);
        	
			Paint paint = new Paint();
			Bitmap myBitmap = Bitmap.createBitmap(100, 100,Bitmap.Config.RGB_565);
			Canvas myCanvas = new Canvas(myBitmap);
			myCanvas.drawRGB(255, 255, 255);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(1);
			paint.setColor(Color.BLACK);
			paint.setTextSize(14);
			paint.setAntiAlias(true);
			int textLength = (int) paint.measureText(selectedLangTexts[i]);

			getScreenViewBitmap(imageView); 
			// Row breaks: tile 4 starts the second row at y 145 and tile 8 the third at y 290.
			// Tile 5 lands at x 100, y 165.
			if ((i == 4)) {
				 imgY = 145; imgX = 0;
			} 
			if ((i == 8)) {
				 imgY = 290; imgX = 0;
			} 
			AbsoluteLayout.LayoutParams layoutParamsImg = new AbsoluteLayout.LayoutParams(100, 100,0,0);
	        layoutParamsImg.x = imgX*100;
	        layoutParamsImg.y = imgY+20;
	        imageView.setLayoutParams(layoutParamsImg);
			sendView.addView(imageView, layoutParamsImg);

	        imageView.setId(1);
	        tv.setId(2);

	        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT,
	                RelativeLayout.LayoutParams.FILL_PARENT);

	        lp.addRule(RelativeLayout.BELOW, imageView.getId());
	        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        
	        // Captions only when the toggle is on: 8 sp text 85 px below the row top.
	        if (captionToggle.isChecked()) {
	        	tv.setText(selectedLangTexts[i]);

	        	AbsoluteLayout.LayoutParams layoutParamsTxt = new AbsoluteLayout.LayoutParams(100, 105,0,0);
	        	layoutParamsTxt.x = imgX*100;
	        	layoutParamsTxt.y = imgY+85;
	        	tv.setLayoutParams(layoutParamsImg);
	        	tv.setGravity(Gravity.CENTER);
	        	tv.setTextSize(8);
	            tv.setLineSpacing(5, (float) 0.5);
	        	sendView.addView(tv, layoutParamsTxt);
	        }
	        imgX++;
        }
        Paint paint = new Paint();
		Bitmap myBitmap = Bitmap.createBitmap(100, 100,Bitmap.Config.RGB_565);
		new Canvas(myBitmap);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1);
		paint.setColor(Color.BLACK);
		paint.setTextSize(10);
		paint.setAntiAlias(true);
		
	    TextView tv = new TextView(cxt);
    	tv.setText("Powered by pictotalk.example");
    	tv.setTextColor(Color.BLACK);
    	tv.setTextSize(6);
		// The footer is centred by its width at text size 10: a 140 px text gives x = (100 - 140)
		// / 2 + 25 = 5, and it sits 200 px below the last row's y.
		int textLength = (int) paint.measureText("Powered by pictotalk.example");
		
		AbsoluteLayout.LayoutParams layoutParamsTxt = new AbsoluteLayout.LayoutParams(300, 105,0,0);
    	layoutParamsTxt.x = ((100-textLength)/2)+25;
    	layoutParamsTxt.y = imgY+200;
    	tv.setLayoutParams(layoutParamsTxt);
    	sendView.addView(tv, layoutParamsTxt);
        
//      get Screenshot
        sendView.buildDrawingCache(true);
    	// Snapshot of the whole layout, measured at its own size.
    	Bitmap b = getScreenViewBitmap(sendView);
        
		File dest = null;
        try {
            String filename = "img.png";
            File sd = Environment.getExternalStorageDirectory();
            dest = new File(sd, filename);
            // PNG ignores the quality value. A write failure only prints the exception, and the
            // same File is returned.
            FileOutputStream out = new FileOutputStream(dest);
            b.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Uri.fromFile(dest);  
		progressDialog.dismiss();	
		return dest;
    }
	//---------------------------------------------------RESULTS---------------------------------------------------------------------
	
    public void switchPositions(int posOld, int posNew) {
    	   
    	// Moves one sentence entry from posOld to posNew in every parallel list. Both are clamped
    	// to 0..11 and posNew also to the last child index. For example, 2 to 3 removes index 2
    	// and inserts it at 3, so the entry moves one place right.
    	if (posOld < 0) {
    		posOld = 0;
		}
		if (posOld > 11) {
			posOld = 11;
		}
		if (posNew < 0) {
			posNew = 0;
		}
		if (posNew > 11) {
			posNew = 11;
		}
		// The holder's children include the stop sign while it is shown.
		if (posNew > sentenceScrollHolder.getChildCount()-1) {
			posNew = sentenceScrollHolder.getChildCount()-1;
		}
    	
    	
    	// Each list has its own try, so a list too short for the move is skipped while the others
    	// still move.
    	try {
    		String strTemp = resultZID.get(posOld);
    		resultZID.remove(posOld);
            resultZID.add(posNew, strTemp);
		} catch (Exception e) {}
    	
    	try {
    		Integer integerTemp = resultImg.get(posOld);
    		resultImg.remove(posOld);
    		resultImg.add(posNew, integerTemp);	
		} catch (Exception e) {}
    	
    	try {
    		Integer integerTemp = selectedBackground.get(posOld);
    		selectedBackground.remove(posOld);
    		selectedBackground.add(posNew, integerTemp);	
		} catch (Exception e) {}  	   
    	
    	try {
    		String strTemp = selectedID.get(posOld);
    		selectedID.remove(posOld);
    		selectedID.add(posNew, strTemp);	
		} catch (Exception e) {}    	   

    	try {
    		Integer integerTemp = selectedImage.get(posOld);
    		selectedImage.remove(posOld);
    		selectedImage.add(posNew, integerTemp);	
		} catch (Exception e) {}    	 
    	
    	try {
    		String strTemp = pickerText.get(posOld);
    		pickerText.remove(posOld);
    		pickerText.add(posNew, strTemp);	
		} catch (Exception e) {}

    	try {
    		String strTemp = resultText.get(posOld);
    		resultText.remove(posOld);
    		resultText.add(posNew, strTemp);	
		} catch (Exception e) {}

    	try {
    		Bitmap camImages = resultBitmap.get(posOld);
    		resultBitmap.remove(posOld);
    		resultBitmap.add(posNew, camImages);
		} catch (Exception e) {}

    }	

	/** Sets up the touch (drag and reorder) and click (delete) listeners of a sentence image
	 */
	public void setupImageListeners(final ImageView imageView) {
		try {
			// Touch drags the tile along the sentence, swapping drawables with its neighbours and
			// moving the list entries with switchPositions.
			imageView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, final MotionEvent event) {
					// The floating copy takes the tile's size.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) Math.floor(imageView.getHeight()), (int) Math.floor(imageView.getHeight()));
					ivDraggable.setLayoutParams(layoutParams);

					// get absoluteLayout
					AbsoluteLayout absLayout = (AbsoluteLayout) findViewById(R.id.absoluteHolder);

					Log.d("motionEvent: ", "" + event.getAction());
					try {
						// ivDraggable is removed before it is added again, because a view that has
						// a parent cannot be added.
						absLayout.removeAllViews();
					} catch (Exception e) {

					}

					// add to draggable image
					absLayout.addView(ivDraggable);

					// indicator
					ImageView indicatorView = new ImageView(cxt);
					indicatorView.setImageResource(R.drawable.item_grau_glow);
					indicatorView.setId(400);

					// get current view position
					if (sentenceScrollHolder.indexOfChild(v) >= 0) {
						wordDragPosition = sentenceScrollHolder.indexOfChild(v);
					}

					sentenceScrollHolder.getChildAt(wordDragPosition);
					// addView replaced the LinearLayout params with AbsoluteLayout params, which
					// is why the cast works only after the add.
					android.widget.AbsoluteLayout.LayoutParams layoutParams1 = (android.widget.AbsoluteLayout.LayoutParams) ivDraggable.getLayoutParams();
					layoutParams1.x = v.getRight();
					ivDraggable.setLayoutParams(layoutParams1);

					// Only allow dragging, at least 2 items
					if (sentenceScrollHolder.getChildCount() > 1) {
						// Dragging needs at least two children.
						switch (event.getAction()) {
							// DOWN has no break, so it runs on into the MOVE code.
							case MotionEvent.ACTION_DOWN:
								long pressDuration = event.getEventTime() - event.getDownTime();

								ImageView touchedImage = new ImageView(cxt);
								touchedImage = (ImageView) v;
								// change the image here
								ivDraggable.setImageDrawable(touchedImage.getDrawable());
								ivDraggable.setBackgroundDrawable(touchedImage.getBackground());
								indicatorPosition = wordDragPosition;
								moveXStartPosition = (int) event.getRawX();
								moveXPosition = moveXStartPosition;
								sentenceScroller.requestDisallowInterceptTouchEvent(true);
							case MotionEvent.ACTION_MOVE:
								// Dragging begins 100 ms after the press; before that the scroll
								// view may take the gesture.
								if (event.getEventTime() - event.getDownTime() > 100) {
									sentenceScroller.requestDisallowInterceptTouchEvent(true);
									// show, if still invisible
									absLayout.setVisibility(View.VISIBLE);
									absLayout.bringToFront();

									// Centre of the tile under the finger.
									int x_cord = ((int) event.getRawX() - (int) ((v.getWidth()) / 2));
									int y_cord = ((int) event.getRawY());
									System.out.println("value of x" + x_cord);
									System.out.println("value of y" + y_cord);

									layoutParams1.x = x_cord;

									// With a tile width of 120 and moveXPosition 300, a right swap
									// needs x_cord above 360, that is raw x above 420, one tile
									// width on. A left swap needs x_cord below 210, that is raw x
									// below 270, only 30 px back.
									if (x_cord > moveXPosition + (int) ((v.getWidth()) / 2)) {
										sentenceScroller.requestDisallowInterceptTouchEvent(true);
										// first check, if indicatorPosition valid i.e. < new overall childcount
										// second check, if indicatorPosition in range
										if (indicatorPosition < (sentenceScrollHolder.getChildCount() - 1) && indicatorPosition < 999 && indicatorPosition < sentenceScrollHolder.getChildCount()) {

											// A next child must exist, and 999 means no tile is
											// held.
											int indicatorTemp = indicatorPosition;

											try {
												// get the following view of the actual one and swap the image view sources
												ImageView iv1 = (ImageView) sentenceScrollHolder.getChildAt(indicatorTemp);
												ImageView ivNext = (ImageView) sentenceScrollHolder.getChildAt(indicatorTemp + 1);

												// Only drawables and backgrounds swap; the views
												// stay where they are.
												Drawable drawable1 = iv1.getDrawable();
												Drawable backgroundDrawable1 = iv1.getBackground();
												Drawable drawable2 = ivNext.getDrawable();
												Drawable backgroundDrawable2 = ivNext.getBackground();
												ivDraggable.setImageDrawable(drawable1);
												ivDraggable.setBackgroundDrawable(backgroundDrawable1);
												ivNext.setImageDrawable(drawable1);
												ivNext.setBackgroundDrawable(backgroundDrawable1);
												iv1.setImageDrawable(drawable2);
												iv1.setBackgroundDrawable(backgroundDrawable2);
												moveXPosition = moveXPosition + v.getWidth();
												indicatorPosition = indicatorPosition + 1;
												// Keeps the lists in the new order.
												switchPositions(indicatorTemp, indicatorPosition);

											} catch (Exception e) {
												absLayout.setVisibility(View.GONE);
												sentenceScroller.requestDisallowInterceptTouchEvent(false);
												v.setVisibility(View.VISIBLE);
												break;
											}
											break;
										}

									} else if (x_cord < (moveXPosition - (int) ((v.getWidth()) / 2) - 30)) {
										// first check, if indicatorPosition valid i.e. > 0
										// second check, if indicatorPosition in range
										if (indicatorPosition > 0 && indicatorPosition < 990) {
											// A previous child must exist.
											int indicatorTemp = indicatorPosition;
											
											sentenceScrollHolder.getChildAt(indicatorTemp);

											// get the preceding view of the actual one and swap the image view sources
											ImageView iv1 = (ImageView) sentenceScrollHolder.getChildAt(indicatorTemp);
											ImageView ivPrev = (ImageView) sentenceScrollHolder.getChildAt(indicatorTemp - 1);

											Drawable drawable1 = iv1.getDrawable();
											Drawable backgroundDrawable1 = iv1.getBackground();
											Drawable drawable2 = ivPrev.getDrawable();
											Drawable backgroundDrawable2 = ivPrev.getBackground();
											ivDraggable.setImageDrawable(drawable1);
											ivDraggable.setBackgroundDrawable(backgroundDrawable1);
											ivPrev.setImageDrawable(drawable1);
											ivPrev.setBackgroundDrawable(backgroundDrawable1);
											iv1.setImageDrawable(drawable2);
											iv1.setBackgroundDrawable(backgroundDrawable2);

											indicatorPosition = indicatorPosition - 1;
											moveXPosition = moveXPosition - v.getWidth();
											switchPositions(indicatorTemp, indicatorPosition);
											break;
										}
									}
								} else {
									sentenceScroller.requestDisallowInterceptTouchEvent(false);
								}
								break;
							case MotionEvent.ACTION_CANCEL:
							case MotionEvent.ACTION_UP:
								// Lifting the finger hides the floating copy and hands scrolling
								// back to the scroll view.
								absLayout.setVisibility(View.GONE);
								sentenceScroller.requestDisallowInterceptTouchEvent(false);
								v.setVisibility(View.VISIBLE);
								break;
						}
					}

					// false lets the click and long-click listeners see the same touches.
					return false;
				}
			});
			// Tap shows a close button over the tile, or removes it if one is shown. The first tap
			// also installs the long-click auto-delete and replaces the drag listener with the
			// release handler below.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View imageView) {

					if (sentenceScrollHolder.findViewById(9) != null) {
						sentenceScrollHolder.removeView(closeView);
					} else {
						sentenceScrollHolder.removeView(closeView);
						// Get locaiton on screen
						int[] tr = new int[2];
						imageView.getLocationOnScreen(tr);
						// Get position the instance
						wordPosition = sentenceScrollHolder.indexOfChild(imageView);
						// create image view and add as button

						final Drawable close = cxt.getResources().getDrawable(R.drawable.close);
						// id 9 is how the other handlers find and remove it.
						closeView = new ImageView(LookjiActivity.this);
						closeView.setId(9);
						closeView.setBackgroundColor(Color.TRANSPARENT);
						closeView.setImageDrawable(close);
						// While auto-delete runs, no close button is added.
						if (!mAutoDelete)
							sentenceScrollHolder.addView(closeView);
						imageView.getLeft();
						sentenceScrollHolder.getWidth();

						// After addView into the LinearLayout, the params are margin params.
						ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) closeView.getLayoutParams();
						// The close button is the last child, and the negative margin pulls it
						// left over the tapped tile. With tiles 100 px wide, 5 children and the
						// tile at index 1: -100 * (4 - 1) = -300.
						marginParams.leftMargin = -(imageView.getWidth()) * ((sentenceScrollHolder.getChildCount() - 1) - wordPosition);
						marginParams.topMargin = -5;

						closeView.setLayoutParams(marginParams);

						closeView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Removed first: as the last child, its removal leaves
								// wordPosition pointing at the tapped tile.
								sentenceScrollHolder.removeView(closeView);
								try {
									// Each list has its own try, so a shorter list does not stop
									// the others.
									resultZID.remove(wordPosition);
								} catch (Exception e) {

								}
								try {
									resultImg.remove(wordPosition);
								} catch (Exception e) {

								}
								try {
									selectedBackground.remove(wordPosition);
								} catch (Exception e) {

								}
								try {
									selectedID.remove(wordPosition);
								} catch (Exception e) {

								}
								try {
									selectedImage.remove(wordPosition);
								} catch (Exception e) {

								}
								// Remove text from searchbox
								try {
									pickerText.remove(wordPosition);
								} catch (Exception e) {

								}
								// Remove text from ZRX result list
								try {
									resultText.remove(wordPosition);
								} catch (Exception e) {

								}
								try {
									// Remove bitmap snapshot of the selected image
									resultBitmap.remove(wordPosition);
								} catch (Exception e) {

								}
								// Removes the tile view itself.
								sentenceScrollHolder.removeViewAt(wordPosition);
								// An empty sentence hides the send button and locks rotation.
								if (sentenceScrollHolder.getChildCount() < 1) {
									sendButton.setVisibility(View.GONE);
									LookjiActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
								} else {
									// otherwise show again
									sendButton.setVisibility(View.VISIBLE);
								}
							}
						});
						// A long click starts auto-delete at this tile.
						imageView.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View v) {
								closeView.setVisibility(View.INVISIBLE);
								longClickPosition = sentenceScrollHolder.indexOfChild(v);
								
								// mAutoDelete stays true until the finger lifts, when the touch
								// listener below resets it. While it is set, a tap adds no close
								// button.
								mAutoDelete = true;
								deleteCounter = 0;
								// Fixes the holder at its current size while words disappear.
								deleteLayoutParams = new FrameLayout.LayoutParams(sentenceScrollHolder.getWidth(), sentenceScrollHolder.getHeight());
								sentenceScrollHolder.setLayoutParams(deleteLayoutParams);
								// Starts the RptUpdater chain at once.
								repeatUpdateHandler.post(new RptUpdater());
								if (sentenceScrollHolder.getChildCount() < 1) {
									sendButton.setVisibility(View.GONE);
									LookjiActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
								}
								return false;
							}

						});

						// Replaces the drag listener. A view keeps only one touch listener, so a
						// tapped tile no longer drags.
						imageView.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDelete) {
									// The flag is cleared before the removals: removing this pressed
									// view sends it ACTION_CANCEL, which must not run this pass again.
									mAutoDelete = false;
									sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9));
									// first: remove all unused view items
									for (int i = 0; i < sentenceScrollHolder.getChildCount(); i++) {

										// Removes the views RptUpdater hid, and i-- rechecks the
										// index the next child moved into. With children A, hidden
										// B, hidden C and D: B goes, C moves to 1 and is removed
										// next, and D stays.
										if (sentenceScrollHolder.getChildCount() > 0) {
											View vTemp = sentenceScrollHolder.getChildAt(i);
											if (vTemp != null) {
												if (vTemp.getVisibility() == View.GONE) {
													try {
														sentenceScrollHolder.removeView(vTemp);
														i--;

													} catch (Exception e) {

													}
												}
											}
										}
									}
									// second: remove the close button again
									sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9));
								}
								if (sentenceScrollHolder.getChildCount() < 1) {
									sendButton.setVisibility(View.GONE);
								}
								return false;
							}
						});
					}
				}
			});

			Log.d("ImageListeners setup done : ", "ImageListener setup done");
		} catch (Exception e) {

		}
	}

	/**
	 * Shows the number pad. Confirm splits the typed text into tiles of up to three characters,
	 * adds them with id C730 and reloads the C700 screen.
	 */
	public void numberPicker() {
		final Dialog dialog = new Dialog(cxt);

		dialog.setContentView(R.layout.numberpicker_new);
		final TextView numberText = (TextView) dialog
				.findViewById(R.id.tv_NumberPicker);
		numberText.setText("0");

		Button numberButton0 = (Button) dialog
				.findViewById(R.id.btn_numberPicker0);
		// Each key appends its character and shows the whole value.
		numberButton0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "0";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton1 = (Button) dialog
				.findViewById(R.id.btn_numberPicker1);
		numberButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "1";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton2 = (Button) dialog
				.findViewById(R.id.btn_numberPicker2);
		numberButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "2";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton3 = (Button) dialog
				.findViewById(R.id.btn_numberPicker3);
		numberButton3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "3";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton4 = (Button) dialog
				.findViewById(R.id.btn_numberPicker4);
		numberButton4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "4";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton5 = (Button) dialog
				.findViewById(R.id.btn_numberPicker5);
		numberButton5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "5";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton6 = (Button) dialog
				.findViewById(R.id.btn_numberPicker6);
		numberButton6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "6";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton7 = (Button) dialog
				.findViewById(R.id.btn_numberPicker7);
		numberButton7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "7";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton8 = (Button) dialog
				.findViewById(R.id.btn_numberPicker8);
		numberButton8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "8";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton9 = (Button) dialog
				.findViewById(R.id.btn_numberPicker9);
		numberButton9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "9";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButtonComma = (Button) dialog
				.findViewById(R.id.btn_numberPickerComma);
		numberButtonComma.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + ",";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButtonClear = (Button) dialog
				.findViewById(R.id.btn_numberPickerC);
		numberButtonClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// C clears everything typed.
				numberPickerValue = "";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButtonConfirm = (Button) dialog
				.findViewById(R.id.btn_numberPickerConfirm);
		numberButtonConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sentenceScrollHolder.getChildCount();
				// the entered value is split into tiles of up to three characters
				int iterations = numberPickerValue.length() / 3;
				// The ceiling of length / 3: 5 characters give 2 tiles, 6 give 2, 7 give 3.
				if (numberPickerValue.length() % 3 > 0) {
					iterations++;
				}
				for (int i = 0; i < iterations; i++) {
					// Room check per tile; chunks that do not fit are dropped.
					if (sentenceScrollHolder.getChildCount() < 12
							&& stopImageVisible == false
							|| sentenceScrollHolder.getChildCount() < 11
							&& stopImageVisible == true) {
						TextView tv = new TextView(LookjiActivity.this);
						Drawable drawable = getResources().getDrawable(
								backgroundIconRessources[7]);
						// Number tiles use the fixed background index 7.
						selectedBackground.add(7);
						tv.setBackgroundDrawable(drawable);
						tv.setGravity(Gravity.CENTER);
						tv.setTextColor(Color.WHITE);
						tv.setTypeface(null, Typeface.BOLD);
						tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
						android.view.ViewGroup.LayoutParams vp = new android.view.ViewGroup.LayoutParams(
								100, 100);
						tv.setLayoutParams(vp);
						int endPosition;
						// The first three characters, or all of them when fewer: 12345 gives 123
						// and then 45.
						if (numberPickerValue.length() >= 3) {
							endPosition = 3;
						} else {
							endPosition = numberPickerValue.length();
						}
						tv.setText(numberPickerValue.substring(0, endPosition));

						pickerText.add(numberPickerValue.substring(0,
								endPosition));
						// C730 marks a number tile, which is drawn from pickerText like the other
						// picker tiles.
						resultZID.add("C730");
						selectedImage.add(0);
						resultImg.add(0);

						imageView = new ImageView(LookjiActivity.this);
						imageView.setScaleType(ScaleType.CENTER_CROP);
						if ((int) Math.floor(sentenceScrollHolder.getHeight()) > 0) {
							sentenceScrollHolderHeight = (int) Math
									.floor(sentenceScrollHolder.getHeight());
						}
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								(int) Math.floor(sentenceScrollHolderHeight),
								(int) Math.floor(sentenceScrollHolderHeight));
						imageView.setLayoutParams(layoutParams);
						imageView.setAdjustViewBounds(true);
						imageView.setBackgroundDrawable(drawable);
						imageView.setPadding(0, 0, 0, 0);

						android.view.ViewGroup.LayoutParams vp1 = new android.view.ViewGroup.LayoutParams(
								100, 100);
						tv.setLayoutParams(vp1);
						tv.setDrawingCacheEnabled(true);
						tv.measure(View.MeasureSpec.makeMeasureSpec(0,
								View.MeasureSpec.UNSPECIFIED),
								View.MeasureSpec.makeMeasureSpec(0,
										View.MeasureSpec.UNSPECIFIED));
						tv.layout(0, 0, tv.getMeasuredWidth(),
								tv.getMeasuredHeight());
						tv.buildDrawingCache(true);
						Bitmap tvBitmap = Bitmap.createBitmap(tv
								.getDrawingCache());

						imageView.setImageBitmap(tvBitmap);
						resultBitmap.add(tvBitmap);
						if (sentenceScrollHolder.getChildCount() <= 12) {
							sentenceScrollHolder.addView(imageView);
						}

						sentenceScroller.postDelayed(new Runnable() {
							public void run() {
								sentenceScroller
										.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
							}
						}, 50L);

						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						setupImageListeners(imageView);
						// Drops the chunk just used, except after the last one.
						if (i < iterations - 1) {
							numberPickerValue = numberPickerValue.substring(3);
						}
					}
				}
				// Cleared for the next use of the pad.
				numberPickerValue = "";
				dialog.dismiss();

				// Shows the C700 screen again after the numbers are added.
				mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this,
						"C700");
				zChildCountTemp = dbWorker.dbSelectionChildren();
				backgroundIconTemp = dbWorker.backgroundIcon();
				zIDTemp = myTileBuilder.resultZID;
				splitTiles();

				i0.setAdapter(new ImageAdapter0(LookjiActivity.this));
				i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
				i2.setAdapter(new ImageAdapter2(LookjiActivity.this));
			}
		});
		dialog.show();
	}

	/**
	 * Height stored by the last onStart.
	 */
	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	private static Bitmap pictureDrawable2Bitmap(PictureDrawable pictureDrawable) {
		Bitmap bitmap = Bitmap.createBitmap(
				pictureDrawable.getIntrinsicWidth(),
				pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawPicture(pictureDrawable.getPicture());
		return bitmap;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rtnValue = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (zID[0][0] != null) {
				btnBack.performClick();
			} else {
				final Dialog dialog = new Dialog(LookjiActivity.this);
				dialog.setContentView(R.layout.exitmenu);
				dialog.setTitle("");
				ImageButton exit = (ImageButton) dialog
						.findViewById(R.id.exitConfirm);
				exit.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
				ImageButton stay = (ImageButton) dialog
						.findViewById(R.id.exitCancel);
				stay.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.cancel();
					}
				});
				dialog.show();
			}
			rtnValue = true;
		} else {
			rtnValue = super.onKeyDown(keyCode, event);
		}
		return rtnValue;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "Destroying helper.");
		if (mHelper != null) {
			mHelper.dispose();
		}
		mHelper = null;
	}

	void saveData() {
	}

	// ------------------------------------------------------------------------
	// ____________________________Klassen________________________________________________________
	// ------------------------------------------------------------------------

	private class TilePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// With numTilePages at 1, the pager only ever asks for position 0.
			return numTilePages;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			instantCollection = collection;
			instantPosition = position;
			GridView gv = null;

			// fill the View with GridViews for separate pages.
			if (position == 0) {
				i0.setAdapter(new ImageAdapter0(LookjiActivity.this));
				gv = i0;
			}
			if (position == 1) {
				i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
				gv = i1;
			}
			if (position == 2) {
				i2.setAdapter(new ImageAdapter2(LookjiActivity.this));
				gv = i2;
			}
			if (position == 3) {
				i3.setAdapter(new ImageAdapter3(LookjiActivity.this));
				gv = i3;
			}
			if (position == 4) {
				i4.setAdapter(new ImageAdapter4(LookjiActivity.this));
				gv = i4;
			}
			if (position == 5) {
				i5.setAdapter(new ImageAdapter5(LookjiActivity.this));
				gv = i5;
			}
			if (position == 6) {
				i6.setAdapter(new ImageAdapter6(LookjiActivity.this));
				gv = i6;
			}
			if (position == 7) {
				i7.setAdapter(new ImageAdapter7(LookjiActivity.this));
				gv = i7;
			}
			if (position == 8) {
				i8.setAdapter(new ImageAdapter8(LookjiActivity.this));
				gv = i8;
			}
			if (position == 9) {
				i9.setAdapter(new ImageAdapter9(LookjiActivity.this));
				gv = i9;
			}

			try {
				((ViewPager) collection).addView(gv, 0);
			} catch (Exception e) {
				Log.e("pagerAdapter : ", e.toString());
			}
			return gv;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((GridView) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((GridView) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	public class GridImageAdapter extends BaseAdapter {
		private final Context mContext;
		int oldposition = 0;

		public GridImageAdapter(Context c) {
			mContext = c;
		}

		public void notifyDataChanged() {
		}

		public int getCount() {
			return resultZID.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			final ImageView magnify = (ImageView) findViewById(R.id.btnLupe);
			resultGrid = (GridView) findViewById(R.id.resultGrid);

			resultPager = (ViewPager) findViewById(R.id.resultpager);
			resultPager.setOffscreenPageLimit(12);
			resultPager.setVisibility(View.GONE);
			magnify.setVisibility(View.VISIBLE);
			
			
			final Drawable backgroundDraw = getResources().getDrawable(backgroundIconRessourcesLS[selectedBackground.get(position)]);

			if (convertView == null) { // if it's not recycled, initialize some attributes
				imageView = new ImageView(mContext);
				WindowManager wm=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		        Display display=wm.getDefaultDisplay();
		        final int x = display.getWidth();	
		        display.getHeight(); 
		        //tile size shrinks with the number of results
		        if(resultZID.size()==1) {
				imageView.setLayoutParams(new GridView.LayoutParams(x/2, x/2));
		        }
		        else if(resultZID.size()==2) {
					imageView.setLayoutParams(new GridView.LayoutParams(x/3, x/3));
				}
		        else if(resultZID.size()==3) {
					imageView.setLayoutParams(new GridView.LayoutParams(x/4, x/4));
				}
		        else if(resultZID.size()>=4 && resultZID.size() <= 8) {
					imageView.setLayoutParams(new GridView.LayoutParams(x/5, x/5));
				}
		        else if(resultZID.size()>8) {
					imageView.setLayoutParams(new GridView.LayoutParams(x/8, x/8));
				}
		        else
		        {
					imageView.setLayoutParams(new GridView.LayoutParams(85, 85));
		        }
				imageView.setAdjustViewBounds(true);
		        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if(resultZID.size()==1)
		        {
					imageView.setPadding(x/20, x/20, x/20, x/20);
		        }
				else if(resultZID.size()==2)
		        {
					imageView.setPadding(x/30, x/30, x/30, x/30);
		        }
				else
		        {
					imageView.setPadding(x/50, x/50, x/50, x/50);
		        }
			} else { // recycled view
				imageView = (ImageView) convertView;
			}
			// Fresh or recycled, the tile takes this position's background.
			imageView.setBackgroundDrawable(backgroundDraw);
			
			// Rebuilt on every call. resultImageIds[position] is only read after checking resultImg.size() >
			// position.
			final int[] resultImageIds = convertIntegers(resultImg);

			final Paint mTextPaint = new Paint();
			mTextPaint.setStyle(Paint.Style.FILL);			
			mTextPaint.setStrokeWidth(1);
			mTextPaint.setColor(Color.WHITE);
			mTextPaint.setAntiAlias(true);


			final Bitmap bm = getBitmapFromView(imageView);
			Canvas canvas = new Canvas(bm); 
			
				
			
			//picker results: draw the picked text onto the tile
			if(resultZID.get(position).equals("O220") || resultZID.get(position).equals("O320") || resultZID.get(position).equals("C730")) {
				
				int textY = 0;
				int startTextX = 0;
				
				ViewGroup.LayoutParams lp = imageView.getLayoutParams();
				mTextPaint.setTextSize(lp.width/3);
				
				textY = (int) (lp.height/1.9);
				startTextX = lp.width/10;
								
				if(resultZID.get(position).equals("O320")) {
					mTextPaint.setTextSize(lp.width/4);
					textY = (int) (lp.height/2.3);
				}
				
				try {
					String[] textLines = pickerText.get(position).split("\\n"); 
					
					for (String text : textLines) 
					{
						canvas.drawText(text, startTextX, textY,mTextPaint);
						textY += mTextPaint.getTextSize()+10;
						startTextX += lp.width-(mTextPaint.getTextSize()*3.5); 
					}
					
				}
				catch (Exception e) {
				}
				
				imageView.setImageBitmap(bm);
				
				//second view for the result pager, half the screen width
				ImageView pagerView = new ImageView(LookjiActivity.this);
				WindowManager wm2=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		        Display display2=wm2.getDefaultDisplay();
		        final int x2 = display2.getWidth();			        		    
		        {
		        	pagerView.setLayoutParams(new GridView.LayoutParams(x2/2, x2/2));
		        }		        		        				
				pagerView.setBackgroundDrawable(backgroundDraw);
				pagerView.setImageBitmap(bm);	

				resultViews[position] = new LinearLayout(mContext);
				
				if (pagerView != null) {
					pagerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				pagerView.setAdjustViewBounds(true);
				pagerView.setPadding(70, 70, 70, 70);
				
				resultViews[position].addView(pagerView);
			}
			else{
				//image resource or bitmap
				
				ImageView pagerView = new ImageView(LookjiActivity.this);
				WindowManager wm2=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		        Display display2=wm2.getDefaultDisplay();
		        final int x2 = display2.getWidth();			        		    
		        {
		        	pagerView.setLayoutParams(new GridView.LayoutParams(x2/2, x2/2));
		        }		        		        				
				pagerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				pagerView.setAdjustViewBounds(true);
				pagerView.setBackgroundDrawable(backgroundDraw);	

				pagerView.setImageBitmap(bm);
				pagerView.setPadding(70, 70, 70, 70);
				
				if (resultImg.size() > position) {
					if (resultImg.get(position) > 0) {
						imageView.setImageResource(resultImageIds[position]);
						pagerView.setImageResource(resultImageIds[position]);
						pagerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
						pagerView.setAdjustViewBounds(true);
						pagerView.setCropToPadding(true);
						pagerView.setPadding(70, 70, 70, 70);
					} else {
						imageView.setImageBitmap(resultBitmap.get(position));
						pagerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						pagerView.setAdjustViewBounds(true);
						pagerView.setPadding(70, 70, 70, 70);
						pagerView.setImageBitmap(resultBitmap.get(position));
						
					}
				}
				pagerView.setBackgroundDrawable(backgroundDraw);
				
				resultViews[position] = new LinearLayout(mContext);
				
				if (pagerView != null) {
					pagerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				pagerView.setAdjustViewBounds(true);
				pagerView.setPadding(70, 70, 70, 70);
				pagerView.setCropToPadding(true);
				
				resultViews[position].addView(pagerView);
				
			}
			
			
			if(!resultZID.get(position).equals("O220") || !resultZID.get(position).equals("O320") || !resultZID.get(position).equals("C730")) 
			{
				
				imageView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						String[] curTexts;

						if (resultZID.get(position) != null) {
							dbWorker.dbGetItemAllLanguages(LookjiActivity.this, resultZID.get(position), activeDB);
						} else {
							curTexts = new String[] {resultText.get(position)};
						}
										
						resultGrid.setVisibility(View.GONE);
						magnify.setVisibility(View.GONE);
						resultPager.setVisibility(View.VISIBLE);
						createResultPager(position);
					}
				});
			}
			

			magnify.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String[] curTexts;

					if (resultZID.get(position) != null) {
						dbWorker.dbGetItemAllLanguages(LookjiActivity.this, resultZID.get(position), activeDB);
					} else {
						curTexts = new String[] {resultText.get(position)};
					}

					resultGrid.setVisibility(View.GONE);
					magnify.setVisibility(View.GONE);
					resultPager.setVisibility(View.VISIBLE);
					createResultPager(position);
				}
			});

			return imageView;
		}
	}
	
	public class ImageAdapter0 extends BaseAdapter {
		boolean isPhoto = false;

		public ImageAdapter0(Context c) {
		}

		public int getCount() {
			if(mTiles[0].length>12) {
				return 12;
			} else {
				return mTiles[0].length;
			}
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public boolean areAllItemsEnabled() {
			return false;
		}

		public boolean isEnabled(int position) {
			Boolean enabled =true;
			if(tileTexts[0][position] == null && zID[0][position] != "cam")//do not enable empty FUNCTION BUTTON
				if(zID[0][position] ==null) {//do not enable empty sentence/function BUTTON
				enabled = false;
				}
			return enabled;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;

			int screenWidth = LookjiActivity.screenWidth;
			
			if(position<12) {
				try{
					LayoutInflater li = getLayoutInflater();
					v = li.inflate(R.layout.grid_item, null);
					final ImageView imageView = (ImageView) v.findViewById(R.id.grid_item_image);
					imageView.setImageBitmap(null);
					final TextView tv = (TextView) v.findViewById(R.id.grid_item_text);
					ImageView badge = (ImageView) v.findViewById(R.id.grid_item_image2);


					//root selected: reload original setup
					if (zID[0][0]== null){
							mTiles[0] =mThumbIdsStart;
					}	

					badge.setVisibility(View.INVISIBLE);

					if(mTiles[0][position]!=null) {

						int bgTemp = 1;

						try{
							//Root View
							if (zID[0][0]== null){
								//reload original setup
								mTiles[0] =mThumbIdsStart;
								backgroundIcon[0] = startBackgroundIcon;
								btnBack.setVisibility(View.INVISIBLE);
								//first row icons with separator
								if(position >3 || position ==2) {
									badge.setVisibility(View.VISIBLE);
								}

								//for start, draw one arrow on each sentence path element
								if(startup && position ==3) {
									ImageView arrowView = new ImageView(cxt);
			
									ViewGroup.LayoutParams lp = imageView.getLayoutParams();							
									lp.height = screenWidth/4;
									lp.width = screenWidth/4;
									arrowView.setPadding((int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), 20);
									arrowView.setLayoutParams(lp);
									arrowView.setImageDrawable(cxt.getResources().getDrawable(R.drawable.up));
									arrowView.setId(9911);
									sentenceScrollHolder.addView(arrowView);
			
									arrowView = new ImageView(cxt);
									arrowView.setPadding((int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), 20);
									arrowView.setLayoutParams(lp);
									arrowView.setImageDrawable(cxt.getResources().getDrawable(R.drawable.up));
									arrowView.setId(9912);
									sentenceScrollHolder.addView(arrowView);
			
			
									arrowView = new ImageView(cxt);
									arrowView.setPadding((int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), 20);
									arrowView.setLayoutParams(lp);
									arrowView.setImageDrawable(cxt.getResources().getDrawable(R.drawable.up));
									arrowView.setId(9913);
									sentenceScrollHolder.addView(arrowView);
			
									arrowView = new ImageView(cxt);
									arrowView.setPadding((int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), 20);
									arrowView.setLayoutParams(lp);
									arrowView.setImageDrawable(cxt.getResources().getDrawable(R.drawable.up));
									arrowView.setId(9914);
									sentenceScrollHolder.addView(arrowView);
			
			
									startup = false;
			
								}
								//not root
							} else {

								btnBack.setVisibility(View.VISIBLE);
								badge.setVisibility(View.INVISIBLE);
							}

							if(zID[0][position] == null) {
								badge.setVisibility(View.INVISIBLE);
							}			

						}catch(Exception e){Log.e("Adapter 0 : ", e.toString());};

						//check if background is set
						if(position<backgroundIcon[0].length && backgroundIcon[0][position]>0) {
							bgTemp = backgroundIcon[0][position];
						}

						try {
							Bitmap bitmap_bg = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[bgTemp-1]);
							Bitmap bitmap_main = BitmapFactory.decodeResource(getResources(), mTiles[0][position]);
							Bitmap bitmap_badge;

							//BLANK with no click
							if(zID[0][position] == null) {
								bitmap_main = BitmapFactory.decodeResource(getResources(), R.drawable.blank_small);
								bitmap_badge = null;
								imageView.setVisibility(View.INVISIBLE);
							} else {
							
							
								//Badge for sentence
								if(zID[0][0]!=null) {
									bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
								} else {
									bitmap_badge = null;
								}

								//Change back button icon on the grid
								try {
									if (zID[0][0].equals("S100") || zID[0][0].equals("P100") || zID[0][0].equals("O100") || zID[0][0].equals("C100")) {
										btnBack.setImageDrawable(cxt.getResources().getDrawable(R.drawable.navigationpreviousl));
									} else {
										btnBack.setImageDrawable(cxt.getResources().getDrawable(R.drawable.navigationprevious));
									}
								} catch (Exception e) {
								}

								//Function icon, child count 998
								if(zID[0][position].equals("O220") || zID[0][position].equals("O320") || zID[0][position].equals("C730") || zID[0][position] == "cam") {
									bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.function);
									zChildCount[0][position] = 998;
								}
								
								//custom photo instead of image resource
								isPhoto = false;
								if(mTiles[0][position] < 999) {
									isPhoto = true;
									dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
									bitmap_bg = camBitmaps[0][position];
									bitmap_main = camBitmaps[0][position];
								}
							}
							// Layers are background, icon and an optional badge. bitmap_badge may be
							// null.
							Bitmap bitmapMerged = mergePNG.mergePNG(bitmap_bg, bitmap_main, bitmap_badge, zChildCount[0][position],isPhoto);
							imageView.setImageBitmap(bitmapMerged);


						}catch(Exception e){Log.e("Adapter 0 : ", e.toString());}

						try{
						if(zID[0][2].equals("O000") ) {
							tileTexts[0] = tileTextStart;
						}

						if(mTiles[0][position]!=null && zID[0][position]!=null) {
							// Get first name of Icons from SQLite
							if(tileTexts[0][position]==null){


								tileTexts[0] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[0], lang,activeDB);
								zChildCountTemp = dbWorker.dbSelectionChildren();
								backgroundIconTemp = dbWorker.backgroundIcon();
							}
							
							tv.setText(String.valueOf(tileTexts[0][position]));
							
						} else {
							tv.setText("");
							badge.setVisibility(View.INVISIBLE);
						}

						if(tileTexts[0][position] == null && camDescriptions[0][position] == null) {
							tv.setText("");
						}

						if(zID[0][2].equals("O000") ) {

							if(zID[0][position].equals("S000") || 
									zID[0][position].equals("P000")|| 
									zID[0][position].equals("P1100")||
									zID[0][position].equals("O000") || 
									zID[0][position].equals("C000")) {

								//cut text
								tv.setLines(1);
								tv.setSingleLine(true);
							}
						}

						i0.getChildAt(0).setEnabled(false);
						if(zID[0][position].equals("S000") && lang.equals("de") && !(position >6)) {
							tv.setLines(1);
							tv.setSingleLine(true);
							tv.setText("Zustand");
						} else{		
							tv.setEllipsize(TextUtils.TruncateAt.END);
							tv.setLines(1);
							tv.setSingleLine(true);
						}





						//overwrite text from cam
						if(camDescriptions[0][position] != null){
							tv.setText(camDescriptions[0][position]);
						}


					} catch(Exception e){Log.e("Adapter 0 : ", e.toString());};



					}

				}catch(Exception e) {Log.e("Adapter 0 : ", e.toString());}

			} else {
				v = convertView;
			}
			return v;
		}

	}

    /**************************************** Adapter 1 Begin ******************************************/
    public class ImageAdapter1 extends BaseAdapter
    {
        public ImageAdapter1(Context c)
        {
        }

        boolean isPhoto = false; // set for photo tiles, passed on to mergePNG

        public int getCount()
        {
            Integer zahl;
            if(mTiles.length > 1)
            {
                zahl = mTiles[1].length;
            }
            else
            {
                zahl = 0;
            }
            return zahl;
        }

        public Object getItem(int pos)
        {
            return null;
        }

        public boolean areAllItemsEnabled()
        {
            return false;
        }

        public boolean isEnabled(int position)
        {
            Boolean enabled = true;

            if ((tileTexts[1][position] == null && zID[1][position] != "cam" && zID[1][position] == null))
            {
                enabled = false;
            }
            return enabled;
        }

        public long getItemId(int position)
        {
            return 0;
        }

        // create a new grid item view for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View grid = null;

            // A recycled convertView is not reused: a fresh view is inflated and bound for this
            // position instead, so it never shows another position's tile.
            if (convertView == null)
            {  // if it's not recycled, initialize some attributes
                try
                {
                    grid = getLayoutInflater().inflate(R.layout.grid_item, null);
                    ImageView icojiView = (ImageView) grid.findViewById(R.id.grid_item_image);
                    icojiView.setImageBitmap(null);

                    ImageView badge = (ImageView) grid.findViewById(R.id.grid_item_image2);
                    badge.setVisibility(View.INVISIBLE);

                    if(position < backgroundIcon[1].length)
                    {
                        int tempIcon = 1;

                        if(backgroundIcon[1][position] > 0)
                        {
                            tempIcon = backgroundIcon[1][position];
                        }

                        Bitmap backgroundBMP = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[tempIcon - 1]);
                        Bitmap icojiBMP = BitmapFactory.decodeResource(getResources(), mTiles[1][position]);

                        Bitmap badgeBMP = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

                        if (zID[1][position].equals("O220") || zID[1][position].equals("O320") || zID[1][position].equals("O730") || zID[1][position] == "cam")
                        {
                            badgeBMP = BitmapFactory.decodeResource(getResources(), R.drawable.function);
                            zChildCount[1][position] = 998; // indicates the function sign not a child
                        }

                        isPhoto = false;
                        if(mTiles[1][position] < 999)
                        {
                            isPhoto = true;
                            dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
                            backgroundBMP = camBitmaps[1][position];
                            icojiBMP = camBitmaps[1][position];
                        }

                        Bitmap combinedBMP = mergePNG.mergePNG(backgroundBMP, icojiBMP, badgeBMP, zChildCount[1][position], isPhoto);
                        icojiView.setImageBitmap(combinedBMP);

                        if(zID[1][0].equals("S100") || zID[1][0].equals("P100") || zID[1][0].equals("O100") || zID[1][0].equals("C100"))
                        {
                            btnBack.setImageDrawable(cxt.getResources().getDrawable(R.drawable.navigationpreviousl));
                            btnBack.invalidate();
                        }
                        else
                        {
                            btnBack.setImageDrawable(cxt.getResources().getDrawable(R.drawable.navigationprevious));
                        }

                        TextView textView = (TextView) grid.findViewById(R.id.grid_item_text);

                        if(mTiles[1][position] != null && zID[1][position] != null)
                        {
                            if(tileTexts[1][position] == null)
                            {
                                tileTexts[1] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[1], lang, activeDB);
                                zChildCountTemp   = dbWorker.dbSelectionChildren();
                                backgroundIconTemp   = dbWorker.backgroundIcon();
                            }
                            textView.setText(String.valueOf(tileTexts[1][position]));
                        }
                        else
                        {
                            textView.setText("");
                            icojiView.setVisibility(View.INVISIBLE);
                        }
                        if(tileTexts[1][position] == null)
                        {
                            textView.setText("");
                        }
                        if(camDescriptions[1][position] != null)
                        {
                            textView.setText(camDescriptions[1][position]);
                        }
                    }
                    // end ico drawable

                } catch (Exception e) {
                    Log.e("Adapter 1 : ", e.toString());
                }
            }
            else
            {
                grid = getView(position, null, parent);
            }
            return grid;
        }
    }

    /**************************************** Adapter 2 Begin ******************************************/

    public class ImageAdapter2 extends BaseAdapter
    {
        public ImageAdapter2(Context c)
        {
        }

        boolean isPhoto = false; // set for photo tiles, passed on to mergePNG

        public int getCount()
        {
            Integer zahl;
            if(mTiles.length > 2)
            {
                zahl = mTiles[2].length;
            }
            else
            {
                zahl = 0;
            }
            return zahl;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position)
        {
            return 0;
        }

        public boolean areAllItemsEnabled()
        {
            return false;
        }

        public boolean isEnabled(int position)
        {
            Boolean enabled = true;

            if ((tileTexts[2][position] == null && zID[2][position] != "cam" && zID[2][position] == null))
            {
                enabled = false;
            }
            return enabled;
        }

        // create a new grid item view for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View grid = null;

            if (convertView == null)
            {  // if it's not recycled, initialize some attributes
                try
                {
                    grid = getLayoutInflater().inflate(R.layout.grid_item, null);

                    ImageView badge = (ImageView) grid.findViewById(R.id.grid_item_image2);
                    badge.setVisibility(View.INVISIBLE);

                    ImageView icojiView = (ImageView) grid.findViewById(R.id.grid_item_image);
                    icojiView.setImageBitmap(null);

                    if(position < backgroundIcon[2].length)
                    {
                        int tempIcon = 1;

                        if(backgroundIcon[2][position] > 0)
                        {
                            tempIcon = backgroundIcon[2][position];
                        }

                        Bitmap backgroundBMP = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[tempIcon - 1]);
                        Bitmap icojiBMP = BitmapFactory.decodeResource(getResources(), mTiles[2][position]);

                        Bitmap badgeBMP = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

                        if (zID[2][position].equals("O220") || zID[2][position].equals("O320") || zID[2][position].equals("O730") || zID[2][position] == "cam")
                        {
                            badgeBMP = BitmapFactory.decodeResource(getResources(), R.drawable.function);
                            zChildCount[2][position] = 998; //indicates the green function sign not a child
                        }

                        isPhoto = false;
                        if(mTiles[2][position] < 999)
                        {
                            isPhoto = true;
                            dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
                            backgroundBMP = camBitmaps[2][position];
                            icojiBMP = camBitmaps[2][position];
                        }
                        Bitmap combinedBMP = mergePNG.mergePNG(backgroundBMP, icojiBMP, badgeBMP, zChildCount[2][position], isPhoto);
                        icojiView.setImageBitmap(combinedBMP);


                        TextView textView = (TextView) grid.findViewById(R.id.grid_item_text);

                        if(mTiles[2][position] != null && zID[2][position] != null)
                        {
                            if(tileTexts[2][position] == null)
                            {
                                tileTexts[2] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[2], lang, activeDB);
                                zChildCountTemp   = dbWorker.dbSelectionChildren();
                                backgroundIconTemp   = dbWorker.backgroundIcon();
                            }
                            textView.setText(String.valueOf(tileTexts[2][position]));
                        }
                        else
                        {
                            textView.setText("");
                            icojiView.setVisibility(View.INVISIBLE);
                        }

                        if(tileTexts[2][position] == null){textView.setText("");}
                        if(camDescriptions[2][position] != null)
                        {
                            textView.setText(camDescriptions[2][position]);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Adapter 2 : ", e.toString());
                }
            }
            else
            {
                grid = getView(position, null, parent);
            }
            return grid;
        }
    }
    /**************************************** Adapter 2 End ******************************************/

    public class ImageAdapter3 extends BaseAdapter
    {
        public ImageAdapter3(Context c)
        {
        }

        boolean isPhoto = false; // set for photo tiles, passed on to mergePNG

        public int getCount() {
            Integer zahl;
            if(mTiles.length > 3)
            {
                zahl = mTiles[3].length;
            }
            else
            {
                zahl = 0;
            }
            return zahl;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position)
        {
            return 0;
        }

        public boolean areAllItemsEnabled()
        {
            return false;
        }

        public boolean isEnabled(int position)
        {
            Boolean enabled = true;

            if ((tileTexts[3][position] == null && zID[3][position] != "cam" && zID[3][position] == null))
            {
                enabled = false;
            }
            return enabled;
        }

        // create a new grid item view for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View grid = null;

            if (convertView == null)
            {  // if it's not recycled, initialize some attributes
                try
                {
                    grid = getLayoutInflater().inflate(R.layout.grid_item, null);

                    ImageView badge = (ImageView) grid.findViewById(R.id.grid_item_image2);
                    badge.setVisibility(View.INVISIBLE);
                    ImageView icojiView = (ImageView) grid.findViewById(R.id.grid_item_image);
                    icojiView.setImageBitmap(null);

                    if(position < backgroundIcon[3].length)
                    {
                        int tempIcon = 1;

                        if(backgroundIcon[3][position] > 0)
                        {
                            tempIcon = backgroundIcon[3][position];
                        }

                        Bitmap backgroundBMP = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[tempIcon - 1]);
                        Bitmap icojiBMP = BitmapFactory.decodeResource(getResources(), mTiles[3][position]);

                        Bitmap badgeBMP = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

                        if (zID[3][position].equals("O220") || zID[3][position].equals("O320") || zID[3][position].equals("O730") || zID[3][position] == "cam")
                        {
                            badgeBMP = BitmapFactory.decodeResource(getResources(), R.drawable.function);
                            zChildCount[3][position] = 998; //indicates the green function sign not a child
                        }

                        isPhoto = false;
                        if(mTiles[3][position] < 999)
                        {
                            isPhoto = true;
                            dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
                            backgroundBMP = camBitmaps[3][position];
                            icojiBMP = camBitmaps[3][position];
                        }

                        Bitmap combinedBMP = mergePNG.mergePNG(backgroundBMP, icojiBMP, badgeBMP, zChildCount[3][position], isPhoto);
                        icojiView.setImageBitmap(combinedBMP);


                        TextView textView = (TextView) grid.findViewById(R.id.grid_item_text);

                        if(mTiles[3][position] != null && zID[3][position] != null)
                        {
                            if(tileTexts[3][position] == null)
                            {
                                tileTexts[3] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[3], lang, activeDB);
                                zChildCountTemp   = dbWorker.dbSelectionChildren();
                                backgroundIconTemp   = dbWorker.backgroundIcon();
                            }
                            textView.setText(String.valueOf(tileTexts[3][position]));
                        }
                        else
                        {
                            textView.setText("");
                            icojiView.setVisibility(View.INVISIBLE);
                        }

                        if(tileTexts[3][position] == null){textView.setText("");}
                        if(camDescriptions[3][position] != null)
                        {
                            textView.setText(camDescriptions[3][position]);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Adapter 4 : ", e.toString());
                }
            }
            else
            {
                grid = getView(position, null, parent);
            }
            return grid;
        }
    }
    /**************************************** Adapter 3 End ******************************************/

    public class ImageAdapter4 extends BaseAdapter
    {
        public ImageAdapter4(Context c)
        {
        }

        boolean isPhoto = false; // set for photo tiles, passed on to mergePNG

        public int getCount()
        {
            Integer zahl;
            if(mTiles.length > 4)
            {
                zahl = mTiles[4].length;
            }
            else
            {
                zahl = 0;
            }
            return zahl;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position)
        {
            return 0;
        }

        public boolean areAllItemsEnabled()
        {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            Boolean enabled = true;

            if ((tileTexts[4][position] == null && zID[4][position] != "cam" && zID[4][position] == null))
            {
                enabled = false;
            }
            return enabled;
        }

        // create a new grid item view for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View grid = null;

            if (convertView == null)
            {  // if it's not recycled, initialize some attributes
                try
                {
                    grid = getLayoutInflater().inflate(R.layout.grid_item, null);

                    ImageView badge = (ImageView) grid.findViewById(R.id.grid_item_image2);
                    badge.setVisibility(View.INVISIBLE);
                    ImageView icojiView = (ImageView) grid.findViewById(R.id.grid_item_image);
                    icojiView.setImageBitmap(null);

                    if(position < backgroundIcon[4].length)
                    {
                        int tempIcon = 1;

                        if(backgroundIcon[4][position] > 0)
                        {
                            tempIcon = backgroundIcon[4][position];
                        }

                        Bitmap backgroundBMP = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[tempIcon - 1]);
                        Bitmap icojiBMP = BitmapFactory.decodeResource(getResources(), mTiles[4][position]);

                        Bitmap badgeBMP = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

                        if (zID[4][position].equals("O220") || zID[4][position].equals("O320") || zID[4][position].equals("O730") || zID[4][position] == "cam")
                        {
                            badgeBMP = BitmapFactory.decodeResource(getResources(), R.drawable.function);
                            zChildCount[4][position] = 998;//indicates the green function sign not a child
                        }

                        isPhoto = false;
                        if(mTiles[4][position] < 999)
                        {
                            isPhoto = true;
                            dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
                            backgroundBMP = camBitmaps[4][position];
                            icojiBMP = camBitmaps[4][position];
                        }

                        Bitmap combinedBMP = mergePNG.mergePNG(backgroundBMP, icojiBMP, badgeBMP, zChildCount[4][position], isPhoto );
                        icojiView.setImageBitmap(combinedBMP);

                        TextView textView = (TextView) grid.findViewById(R.id.grid_item_text);
                        if(mTiles[4][position] != null && zID[4][position] != null)
                        {
                            if(tileTexts[4][position] == null)
                            {
                                tileTexts[4] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[4], lang, activeDB);
                                zChildCountTemp   = dbWorker.dbSelectionChildren();
                                backgroundIconTemp   = dbWorker.backgroundIcon();
                            }
                            textView.setText(String.valueOf(tileTexts[4][position]));
                        }
                        else
                        {
                            textView.setText("");
                            icojiView.setVisibility(View.INVISIBLE);
                        }

                        if(tileTexts[4][position] == null){textView.setText("");}
                        if(camDescriptions[4][position] != null)
                        {
                            textView.setText(camDescriptions[4][position]);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Adapter 4 : ", e.toString());
                }
            }
            else
            {
                grid = getView(position, null, parent);
            }
            return grid;
        }
    }

	/**
	 * Adapter 5
	 */
	public class ImageAdapter5 extends BaseAdapter {
		boolean isPhoto = false;

		public ImageAdapter5(Context c) {
		}

		public int getCount() {
			int gridCount = 0;
			if (mTiles.length > 5) {
				gridCount = mTiles[5].length;
			}
			return gridCount;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public boolean areAllItemsEnabled() {
			return false;
		}

		public boolean isEnabled(int position) {
			Boolean enabled = true;
			if (tileTexts[5][position] == null && zID[5][position] != "cam" && zID[5][position] == null) {
				enabled = false;
			}
			return enabled;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			if (convertView == null) {
				try {
					v = getLayoutInflater().inflate(R.layout.grid_item, null);
					ImageView badge = (ImageView) v.findViewById(R.id.grid_item_image2);
					badge.setVisibility(ImageView.INVISIBLE);
					ImageView imageView = (ImageView) v.findViewById(R.id.grid_item_image);
					imageView.setImageBitmap(null);

					int bgTemp = 1;
					if (position < backgroundIcon[5].length) {
						if (backgroundIcon[5][position] > 0) {
							bgTemp = backgroundIcon[5][position];
						}

						// Bitmap #1 for mergePNG.mergePNG -> background icon
						// Bitmap #2 for mergePNG.mergePNG -> main icon
						// Bitmap #3 for mergePNG.mergePNG -> badge icon
						Bitmap bitmap_bg = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[bgTemp - 1]);
						Bitmap bitmap_main = BitmapFactory.decodeResource(getResources(), mTiles[5][position]);
						Bitmap bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

						/* do things differently for function items */
						if (zID[5][position].equals("O220") || zID[5][position].equals("O320") || zID[5][position].equals("O730") || zID[5][position] == "cam") {
							bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.function);
							zChildCount[5][position] = 998;
						}
						//do things differently, if there are custom images
						isPhoto = false;
						if (mTiles[5][position] < 999) {
							isPhoto = true;
							dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
							bitmap_bg = camBitmaps[5][position];
							bitmap_main = camBitmaps[5][position];
						}

						Bitmap icon = null;
						// merge background, main and badge images into one bitmap
						icon = mergePNG.mergePNG(bitmap_bg, bitmap_main, bitmap_badge, zChildCount[5][position], isPhoto);
						imageView.setImageBitmap(icon);
						TextView text = (TextView) v.findViewById(R.id.grid_item_text);

						if (mTiles[5][position] == null || zID[5][position] == null) {
							text.setText("");
							imageView.setVisibility(ImageView.INVISIBLE);
						} else {
							//control, if grid selections already generated aka cached
							if (tileTexts[5][position] == null) {
								tileTexts[5] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[5], lang, activeDB);
								zChildCountTemp = dbWorker.dbSelectionChildren();
								backgroundIconTemp = dbWorker.backgroundIcon();
							}
							text.setText(String.valueOf(tileTexts[5][position]));
						}
						if (tileTexts[5][position] == null) {
							text.setText("");
						}
						if (camDescriptions[5][position] != null) {
							text.setText(camDescriptions[5][position]);
						}
					}
				} catch (Exception e) {
					Log.e("Adapter 5 : ", e.toString());
				}
			} else {
				v = getView(position, null, parent);
			}
			return v;
		}
	}

	/**
	 * Adapter 6
	 */
	public class ImageAdapter6 extends BaseAdapter {
		boolean isPhoto = false;

		public ImageAdapter6(Context c) {
		}

		public int getCount() {
			int gridCount = 0;
			if (mTiles.length > 6) {
				gridCount = mTiles[6].length;
			}
			return gridCount;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public boolean areAllItemsEnabled() {
			return false;
		}

		public boolean isEnabled(int position) {
			Boolean enabled = true;
			if (tileTexts[6][position] == null && zID[6][position] != "cam" && zID[6][position] == null) {
				enabled = false;
			}
			return enabled;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			if (convertView == null) {
				try {
					v = getLayoutInflater().inflate(R.layout.grid_item, null);
					ImageView badge = (ImageView) v.findViewById(R.id.grid_item_image2);
					badge.setVisibility(ImageView.INVISIBLE);
					ImageView imageView = (ImageView) v.findViewById(R.id.grid_item_image);
					imageView.setImageBitmap(null);

					int bgTemp = 1;
					if (position < backgroundIcon[6].length) {
						if (backgroundIcon[6][position] > 0) {
							bgTemp = backgroundIcon[6][position];
						}

						// Bitmap #1 for mergePNG.mergePNG -> background icon
						// Bitmap #2 for mergePNG.mergePNG -> main icon
						// Bitmap #3 for mergePNG.mergePNG -> badge icon
						Bitmap bitmap_bg = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[bgTemp - 1]);
						Bitmap bitmap_main = BitmapFactory.decodeResource(getResources(), mTiles[6][position]);
						Bitmap bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

						/* do things differently for function items */
						if (zID[6][position].equals("O220") || zID[6][position].equals("O320") || zID[6][position].equals("O730") || zID[6][position] == "cam") {
							bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.function);
							zChildCount[6][position] = 998;
						}
						//do things differently, if there are custom images
						isPhoto = false;
						if (mTiles[6][position] < 999) {
							isPhoto = true;
							dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
							bitmap_bg = camBitmaps[6][position];
							bitmap_main = camBitmaps[6][position];
						}

						Bitmap icon = null;
						// merge background, main and badge images into one bitmap
						icon = mergePNG.mergePNG(bitmap_bg, bitmap_main, bitmap_badge, zChildCount[6][position], isPhoto);
						imageView.setImageBitmap(icon);
						TextView text = (TextView) v.findViewById(R.id.grid_item_text);

						if (mTiles[6][position] == null || zID[6][position] == null) {
							text.setText("");
							imageView.setVisibility(ImageView.INVISIBLE);
						} else {
							//control, if grid selections already generated aka cached
							if (tileTexts[6][position] == null) {
								tileTexts[6] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[6], lang, activeDB);
								zChildCountTemp = dbWorker.dbSelectionChildren();
								backgroundIconTemp = dbWorker.backgroundIcon();
							}
							text.setText(String.valueOf(tileTexts[6][position]));
						}
						if (tileTexts[6][position] == null) {
							text.setText("");
						}
						if (camDescriptions[6][position] != null) {
							text.setText(camDescriptions[6][position]);
						}
					}
				} catch (Exception e) {
					Log.e("Adapter 6 : ", e.toString());
				}
			} else {
				v = getView(position, null, parent);
			}
			return v;
		}
	}

	/**
	 * Adapter 7
	 */
	public class ImageAdapter7 extends BaseAdapter {
		boolean isPhoto = false;

		public ImageAdapter7(Context c) {
		}

		public int getCount() {
			int gridCount = 0;
			if (mTiles.length > 7) {
				gridCount = mTiles[7].length;
			}
			return gridCount;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public boolean areAllItemsEnabled() {
			return false;
		}

		public boolean isEnabled(int position) {
			Boolean enabled = true;
			if (tileTexts[7][position] == null && zID[7][position] != "cam" && zID[7][position] == null) {
				enabled = false;
			}
			return enabled;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			if (convertView == null) {
				try {
					v = getLayoutInflater().inflate(R.layout.grid_item, null);
					ImageView badge = (ImageView) v.findViewById(R.id.grid_item_image2);
					badge.setVisibility(ImageView.INVISIBLE);
					ImageView imageView = (ImageView) v.findViewById(R.id.grid_item_image);
					imageView.setImageBitmap(null);

					int bgTemp = 1;
					if (position < backgroundIcon[7].length) {
						if (backgroundIcon[7][position] > 0) {
							bgTemp = backgroundIcon[7][position];
						}

						// Bitmap #1 for mergePNG.mergePNG -> background icon
						// Bitmap #2 for mergePNG.mergePNG -> main icon
						// Bitmap #3 for mergePNG.mergePNG -> badge icon
						Bitmap bitmap_bg = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[bgTemp - 1]);
						Bitmap bitmap_main = BitmapFactory.decodeResource(getResources(), mTiles[7][position]);
						Bitmap bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

						/* do things differently for function items */
						if (zID[7][position].equals("O220") || zID[7][position].equals("O320") || zID[7][position].equals("O730") || zID[7][position] == "cam") {
							bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.function);
							zChildCount[7][position] = 998;
						}
						//do things differently, if there are custom images
						isPhoto = false;
						if (mTiles[7][position] < 999) {
							isPhoto = true;
							dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
							bitmap_bg = camBitmaps[7][position];
							bitmap_main = camBitmaps[7][position];
						}

						Bitmap icon = null;
						// merge background, main and badge images into one bitmap
						icon = mergePNG.mergePNG(bitmap_bg, bitmap_main, bitmap_badge, zChildCount[7][position], isPhoto);
						imageView.setImageBitmap(icon);
						TextView text = (TextView) v.findViewById(R.id.grid_item_text);

						if (mTiles[7][position] == null || zID[7][position] == null) {
							text.setText("");
							imageView.setVisibility(ImageView.INVISIBLE);
						} else {
							//control, if grid selections already generated aka cached
							if (tileTexts[7][position] == null) {
								tileTexts[7] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[7], lang, activeDB);
								zChildCountTemp = dbWorker.dbSelectionChildren();
								backgroundIconTemp = dbWorker.backgroundIcon();
							}
							text.setText(String.valueOf(tileTexts[7][position]));
						}
						if (tileTexts[7][position] == null) {
							text.setText("");
						}
						if (camDescriptions[7][position] != null) {
							text.setText(camDescriptions[7][position]);
						}
					}
				} catch (Exception e) {
					Log.e("Adapter 7 : ", e.toString());
				}
			} else {
				v = getView(position, null, parent);
			}
			return v;
		}
	}

	/**
	 * Adapter 8
	 */
	public class ImageAdapter8 extends BaseAdapter {
		boolean isPhoto = false;

		public ImageAdapter8(Context c) {
		}

		public int getCount() {
			int gridCount = 0;
			if (mTiles.length > 8) {
				gridCount = mTiles[8].length;
			}
			return gridCount;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public boolean areAllItemsEnabled() {
			return false;
		}

		public boolean isEnabled(int position) {
			Boolean enabled = true;
			if (tileTexts[8][position] == null && zID[8][position] != "cam" && zID[8][position] == null) {
				enabled = false;
			}
			return enabled;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			if (convertView == null) {
				try {
					v = getLayoutInflater().inflate(R.layout.grid_item, null);
					ImageView badge = (ImageView) v.findViewById(R.id.grid_item_image2);
					badge.setVisibility(ImageView.INVISIBLE);
					ImageView imageView = (ImageView) v.findViewById(R.id.grid_item_image);
					imageView.setImageBitmap(null);

					int bgTemp = 1;
					if (position < backgroundIcon[8].length) {
						if (backgroundIcon[8][position] > 0) {
							bgTemp = backgroundIcon[8][position];
						}

						// Bitmap #1 for mergePNG.mergePNG -> background icon
						// Bitmap #2 for mergePNG.mergePNG -> main icon
						// Bitmap #3 for mergePNG.mergePNG -> badge icon
						Bitmap bitmap_bg = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[bgTemp - 1]);
						Bitmap bitmap_main = BitmapFactory.decodeResource(getResources(), mTiles[8][position]);
						Bitmap bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

						/* do things differently for function items */
						if (zID[8][position].equals("O220") || zID[8][position].equals("O320") || zID[8][position].equals("O730") || zID[8][position] == "cam") {
							bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.function);
							zChildCount[8][position] = 998;
						}
						//do things differently, if there are custom images
						isPhoto = false;
						if (mTiles[8][position] < 999) {
							isPhoto = true;
							dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
							bitmap_bg = camBitmaps[8][position];
							bitmap_main = camBitmaps[8][position];
						}

						Bitmap icon = null;
						// merge background, main and badge images into one bitmap
						icon = mergePNG.mergePNG(bitmap_bg, bitmap_main, bitmap_badge, zChildCount[8][position], isPhoto);
						imageView.setImageBitmap(icon);
						TextView text = (TextView) v.findViewById(R.id.grid_item_text);

						if (mTiles[8][position] == null || zID[8][position] == null) {
							text.setText("");
							imageView.setVisibility(ImageView.INVISIBLE);
						} else {
							//control, if grid selections already generated aka cached
							if (tileTexts[8][position] == null) {
								tileTexts[8] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[8], lang, activeDB);
								zChildCountTemp = dbWorker.dbSelectionChildren();
								backgroundIconTemp = dbWorker.backgroundIcon();
							}
							text.setText(String.valueOf(tileTexts[8][position]));
						}
						if (tileTexts[8][position] == null) {
							text.setText("");
						}
						if (camDescriptions[8][position] != null) {
							text.setText(camDescriptions[8][position]);
						}
					}
				} catch (Exception e) {
					Log.e("Adapter 8 : ", e.toString());
				}
			} else {
				v = getView(position, null, parent);
			}
			return v;
		}
	}
	
	 private class PostTask extends AsyncTask<Integer, Integer, Void> {
		    int rootCategory = 0;

		    protected void onPreExecute() {
		      Log.d(TAG, " pre execute async");
		      	positionText.setText(tileTexts[globalPage][globalPosition]);
		      								positionText.setText(tileTexts[globalPage][globalPosition]);
		    										  if (zID[0][globalPosition] != null){
		    											  	if (zID[0][globalPosition].equals("S000")) positionText.setText(getResources().getString(R.string.Subjektji));
		    												if (zID[0][globalPosition].equals("P000")) positionText.setText(getResources().getString(R.string.Praedikatji));
		    												if (zID[0][globalPosition].equals("O000")) positionText.setText(getResources().getString(R.string.objektji));
		    												if (zID[0][globalPosition].equals("C000")) positionText.setText(getResources().getString(R.string.zeichen));
		    														}
			
			subTask = true;

			progressDialog = ProgressDialog.show(LookjiActivity.this, "", "",
			            true);
		    }

		    protected void onPostExecute(Void result) {
			Log.d(TAG, " post execute async");

			tilePagerAdapter = new TilePagerAdapter();
			
			tilePager = (ViewPager) findViewById(R.id.awesomepager);
			tilePager.setAdapter(tilePagerAdapter);

			 i0.setAdapter(new ImageAdapter0(LookjiActivity.this));
			
			 i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
			
		      pageIndicator.setCurrentItem(0);
		    pageIndicator.notifyDataSetChanged();
			
		    
		    try {
	    		
		        if ( numTilePages < 2 )   pageIndicator.setVisibility(View.INVISIBLE);
		        else  pageIndicator.setVisibility(View.VISIBLE);
		        
	    	} catch (Exception e) {
	    	}
			if (rootCategory == 1) positionText.setText(getResources().getString(R.string.Subjektji));
			if (rootCategory == 2) positionText.setText(getResources().getString(R.string.Praedikatji));			
			if (rootCategory == 3) positionText.setText(getResources().getString(R.string.objektji));
			if (rootCategory == 4) positionText.setText(getResources().getString(R.string.zeichen));
			try {
				if (progressDialog != null) {
				    progressDialog.dismiss();
				}
			    } catch (Exception e) {
			    }

		      subTask = false;
			
		    }

		    protected Void doInBackground(Integer... params) {
			
		      int position = params[0];
 		      int page     = params[1];
 		  
 		      globalPosition = position;
 		      globalPage = page;
 		      
		      currentParentID = zID[0][position];
		 
		      
		      // params[2] or a category tile selects the root screen of subject, predicate, object or sign
		      // (a tile's id counts only for a tile tap, params[2] 0, so a bottom button works on any screen)
		      if (params[2] == 1 || (params[2] == 0 && "S100".equals(zID[page][position]))){	mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, "S000"); rootCategory = 1; history.add(getResources().getString(R.string.Subjektji));} 
		      else if (params[2] == 2 || (params[2] == 0 && "P100".equals(zID[page][position]))){  mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, "P000"); rootCategory = 2; history.add(getResources().getString(R.string.Praedikatji));} 
		      else if (params[2] == 3 || (params[2] == 0 && "O100".equals(zID[page][position]))){  mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, "O000"); rootCategory = 3; history.add(getResources().getString(R.string.objektji));} 
		      else if (params[2] == 4 || (params[2] == 0 && "C100".equals(zID[page][position]))){  mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, "C000"); rootCategory = 4; history.add(getResources().getString(R.string.zeichen));} 
		      else {
		    	  history.add(tileTexts[page][position]);
		          mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, zID[page][position]);
		      }
		      
		      // the id the new screen was loaded from, so a restore rebuilds the same screen
		      lastRequest = dbWorker.getLastRequest();
		      
		  	  zChildCountTemp = dbWorker.dbSelectionChildren();
		  	  backgroundIconTemp = dbWorker.backgroundIcon();
		
		    	  zIDTemp = myTileBuilder.resultZID;
		    
		      splitTiles();
		     
		      return null;
		    }
		  }
	 
	

	private class LanguageTask extends AsyncTask<Integer, Integer, Void> {
		int index = 0;
		String[][] translations;
		
		protected void onPreExecute() {
			Log.d(TAG, " pre execute async");
			progressDialog = ProgressDialog
					.show(LookjiActivity.this, "", "", true);
			subTask = true;

		}

		protected void onPostExecute(Void result) {
			Log.d(TAG, " post execute async");
			index = 0;
			while (index < resultViews.length) {

				LayoutInflater inflater = (LayoutInflater) cxt
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				if (inflater != null) {
					inflater.inflate(R.layout.flipicon, resultViews[index]);

				}

				TextView flipTextGer = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewGer);
				TextView flipTextEng = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewEng);
				TextView flipTextEsp = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewEsp);
				TextView flipTextFra = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewFra);
				TextView flipTextIn = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewIn);
				TextView flipTextIta = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewIta);
				TextView flipTextJap = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewJap);
				TextView flipTextPt = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewPt);
				TextView flipTextRu = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewRu);
				TextView flipTextSa = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewSa);
				TextView flipTextCn = (TextView) resultViews[index]
						.findViewById(R.id.flipTextViewCn);

				ImageView flipFlagIn = (ImageView) resultViews[index]
						.findViewById(R.id.flipFlagIn);

				try {

					flipTextGer.setText(translations[index][0]);
					flipTextEng.setText(translations[index][1]);
					flipTextEsp.setText(translations[index][2]);
					flipTextFra.setText(translations[index][3]);
					flipTextIn.setText(translations[index][4]);
					flipTextIta.setText(translations[index][5]);
					flipTextJap.setText(translations[index][6]);
					flipTextPt.setText(translations[index][7]);
					flipTextRu.setText(translations[index][8]);
					flipTextSa.setText(translations[index][9]);
					flipTextCn.setText(translations[index][10]);

				} catch (Exception x) {
				}

				if (flipTextGer.getText().equals("Funktion")) {

					String functionText = pickerText.get(index);

					functionText = functionText.replaceAll("\n", " ");

					flipTextGer.setText(functionText);
					flipTextEng.setText(functionText);
					flipTextEsp.setText(functionText);
					flipTextFra.setText(functionText);
					flipTextIn.setText(functionText);
					flipTextIta.setText(functionText);
					flipTextJap.setText(functionText);
					flipTextPt.setText(functionText);
					flipTextRu.setText(functionText);
					flipTextSa.setText(functionText);
					flipTextCn.setText(functionText);

				} else if (flipTextGer.getText().equals("...")) {

					flipTextGer.setText(resultText.get(index));
					flipTextEng.setText(resultText.get(index));
					flipTextEsp.setText(resultText.get(index));
					flipTextFra.setText(resultText.get(index));
					flipTextIn.setText(resultText.get(index));
					flipTextIta.setText(resultText.get(index));
					flipTextJap.setText(resultText.get(index));
					flipTextPt.setText(resultText.get(index));
					flipTextRu.setText(resultText.get(index));
					flipTextSa.setText(resultText.get(index));
					flipTextCn.setText(resultText.get(index));

				}

				if (versionNumber < 4){
					flipTextIn.setVisibility(View.GONE);
					flipFlagIn.setVisibility(View.GONE);
				}

				resultViews[index].removeViewAt(3);

				index++;
			}

			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
			}

			subTask = false;

		}

		protected void onCancelled() {
			progressDialog.dismiss();
			super.onCancelled();
		}

		protected Void doInBackground(Integer... params) {

			translations = new String[resultViews.length][11];
			
			index = 0;
			while (index < resultViews.length) {
					
					translations[index] = dbWorker.dbGetItemAllLanguages(
						LookjiActivity.this, resultZID.get(index), activeDB);
					index++;
				
			}
			return null;
		}

	}

public class ImageAdapter9 extends BaseAdapter {
	boolean isPhoto = false;
	public ImageAdapter9(Context context) {
	
		}
	

	public int getCount() {
	int tmp = 0;
	
		if (mTiles.length>9) tmp = mTiles[9].length;
		
		return tmp;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}
	
	public boolean areAllItemsEnabled() {
		return false;
					
	}

	
	@Override
	public boolean isEnabled(int position) {
		Boolean enabled = true;
		if ((tileTexts[9][position] == null) && (zID[9][position] != "cam") && (zID[9][position] == null)) {
			enabled = false;
		}
		return enabled;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
			// Content is set only when a view is first inflated. A recycled view is replaced by a
			// fresh one for this position.
			if (convertView == null) {
				try{
				LayoutInflater vi = getLayoutInflater();
				v = vi.inflate(R.layout.grid_item, null);

				ImageView badge = (ImageView) v
						.findViewById(R.id.grid_item_image2);
				
				badge.setVisibility(View.INVISIBLE);
				
				ImageView pic = (ImageView) v
						.findViewById(R.id.grid_item_image);

				Bitmap resultImage = null;

				pic.setImageBitmap(null);

				if (position < backgroundIcon[9].length)

				{
					int bgTemp = 1;

					if (backgroundIcon[9][position] > 0)
						bgTemp = backgroundIcon[9][position];
					Bitmap bitmap_bg = BitmapFactory.decodeResource(
							getResources(), backgroundIconRessources[bgTemp-1]);

					Bitmap bitmap_main = BitmapFactory.decodeResource(
							getResources(), mTiles[9][position]);
					

					Bitmap bitmap_badge = BitmapFactory.decodeResource(getResources(),R.drawable.badge);
					
					if ((zID[9][position].equals("O220")) || (zID[9][position].equals("O320")) || (zID[9][position].equals("O730")) || (zID[9][position] == "cam")) {
						
						bitmap_badge = BitmapFactory.decodeResource(getResources(), R.drawable.function);
					    zChildCount[9][position] = 998;
					}
					
					// tile ids below 999 stand for custom camera images
					isPhoto = false;
					if (mTiles[9][position] < 999) {
						// Only camera tiles are merged as photos; isPhoto is reset for every tile.
						isPhoto = true;
						dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
						bitmap_bg = camBitmaps[9][position];
						bitmap_main = camBitmaps[9][position];
					}
					
					resultImage = mergePNG.mergePNG(bitmap_bg, bitmap_main, bitmap_badge,
							zChildCount[9][position],isPhoto);
					
					pic.setImageBitmap(resultImage);
				
					TextView word = (TextView) v
							.findViewById(R.id.grid_item_text);
					
					if (mTiles[9][position] != null && zID[9][position] != null) {
						
						if (tileTexts[9][position] == null) {
							tileTexts[9] = dbWorker.dbGetSelectionText(
									LookjiActivity.this, zID[9],
									lang, activeDB);

							zChildCountTemp = dbWorker
									.dbSelectionChildren();
							backgroundIconTemp = dbWorker.backgroundIcon();
						}
						word.setText(String.valueOf(tileTexts[9][position]));
					} else {
						word.setText("");
						pic.setVisibility(View.INVISIBLE);
					}
					
					if (tileTexts[9][position] == null) {
						word.setText("");
					}
					
					
					if (camDescriptions[9][position] != null) {
						word.setText(camDescriptions[9][position]);
					}
					
				}
			
				} catch (Exception e) {
					Log.e("Adapter 9 : ", e.toString());
				}
			} else {
				v = getView(position, null, parent);
			}

			

		return v;
	}

}
	
	

	
	public class LanguageSpinnerAdapter extends ArrayAdapter<String> {
		public LanguageSpinnerAdapter(Context context, int textViewResourceId,
				String[] objects, Integer[] image) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.row, parent, false);
			TextView label = (TextView) row.findViewById(R.id.weekofday);
			// The position indexes both languageNames and flagIcons, so it must stay below 11.
			label.setText(languageNames[position]);

			ImageView icon = (ImageView) row.findViewById(R.id.icon);
			icon.setImageResource(flagIcons[position]);

			if ((versionNumber < 4) && (position == 4)) {
				label.setVisibility(View.GONE);
				icon.setVisibility(View.GONE);

			}

			return row;
		}

	}

	/*
	* inner class handles, which image goes to which page of the
	* resultDisplayer. The count is directly given by the size
	* of the resultImg list
	*/
	public class ResultPagerAdapter extends PagerAdapter {
		// last instantiated position
		int savedPosition = 0;
		// Temporary holder for the image view. 
		ImageView[] ivTemp = new ImageView[12];
		TextView[] tvTemp = new TextView[12];
		Boolean[] textVisible = {false,false,false,false,false,false,
								 false,false,false,false,false,false};
		//Bitmap for saving the textView to get back with one press
		Bitmap[] fbBitmap = new Bitmap[12];

		@Override
		public int getCount() {
			return resultImg.size();
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			//first set the density for getting correct numbers for differen display types
			float scale = getResources().getDisplayMetrics().density;
			
			if (resultViews[position] == null) {
				// initialize the linearLayout
				LinearLayout pageLayout = new LinearLayout(LookjiActivity.this);
				pageLayout.setOrientation(LinearLayout.VERTICAL);

				// global options
				Drawable background = getResources().getDrawable(
						backgroundIconRessourcesLS[selectedBackground
								.get(position)]);

				ImageView pageImage = new ImageView(LookjiActivity.this);
				pageImage
						.setLayoutParams(new AbsListView.LayoutParams(100, 100));
				pageImage.setAdjustViewBounds(true);
				pageImage.setBackgroundDrawable(background);

				pageImage.setPadding(20, 20, 20, 20);

				TextView tv = new TextView(LookjiActivity.this);
					tv.setText(pickerText.get(position));
				
				tv.setGravity(Gravity.CENTER);
				tv.setBackgroundDrawable(background);
				tv.setTextColor(Color.WHITE);
				tv.setTypeface(null, Typeface.BOLD);
				ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(100,
						100);
				tv.setLayoutParams(vp);

				//to build a bitmap from the temp textView:
				tv.setDrawingCacheEnabled(true);
				tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
				tv.buildDrawingCache(true);
				Bitmap textBitmap = Bitmap.createBitmap(tv.getDrawingCache()); 
				
				//to display the textView in the same size as the imageView,
				//we put the textView bitmap into the imageView
				pageImage.setImageBitmap(textBitmap);
						
				pageLayout.addView(pageImage);

				resultViews[position] = pageLayout; 
			}
			
			//only if the buttons have not been added to the page yet
			if ( position < resultViews.length && resultViews[position].getChildCount() <= 2) {
				//ImageButton for flipping between the old image and the 
				//resized and translated page of the text
				final ImageView flipButton = new ImageView(LookjiActivity.this);
				flipButton.setImageDrawable(cxt.getResources().getDrawable(R.drawable.flags));
				
				//Adding an image button for returning to last Page
				final ImageView backButton = new ImageView(LookjiActivity.this);
				backButton.setImageDrawable(cxt.getResources().getDrawable(R.drawable.arrow_back));

				resultViews[position]
						.setGravity(Gravity.CENTER_HORIZONTAL);
				// button for flipping between translation and image
				LinearLayout flipImgLayout = new LinearLayout(
						LookjiActivity.this);
				flipImgLayout.setOrientation(LinearLayout.VERTICAL);
				// Buuton size
				LinearLayout.LayoutParams flipButtonParams = new LinearLayout.LayoutParams(
						(int)(50f*scale), (int)(50f*scale));

				// top margin relative to the screen height
				flipButtonParams.setMargins(0,
						(int) Math.floor(screenHeight * 0.625), 0, 20);

				flipButton.setLayoutParams(flipButtonParams);
				
				// get screen space for calculation of screen size of the final image
				Display display = getWindowManager().getDefaultDisplay();
				int width = display.getWidth(); // Width of the device
				int displayHeight = display.getHeight(); // Height of the device
				
				int x = display.getWidth(); // Width of the device

				resultViews[position].addView(flipButton);
				
				// back button size with negative weight
				LinearLayout.LayoutParams backButtonLayoutParams = new LinearLayout.LayoutParams(
						(int)(50f*scale), (int)(50f*scale), -2f);		
				//back button margins - if needed by top, right ...
				backButtonLayoutParams.setMargins(50, 0, 0, 0);

				backButton.setLayoutParams(backButtonLayoutParams);


				ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(backButton.getLayoutParams());
				margin.setMargins(400, 100, 200, 80);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
				backButton.setLayoutParams(layoutParams);

				resultViews[position].addView(backButton);
				
				// Animation for Textview
				animShrink.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {
						animGrow.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationEnd(Animation animation) {
								// this is just for enable the button after
								// animation end
								flipButton.setClickable(true);
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}

							@Override
							public void onAnimationStart(Animation animation) {
							}

						});

						// display the text view and start animation of grow
						int currentPage = resultPager.getCurrentItem();
						resultViews[currentPage].getChildAt(0).setVisibility(
								View.VISIBLE);
						resultViews[currentPage].getChildAt(0).setAnimation(
								animGrow);
						resultViews[currentPage].getChildAt(0).startAnimation(animGrow);

					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}

				});					
				// Flip Button for loading the translated picture

				flipButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View imageView) {
                        //set the Button clickable false
                        flipButton.setClickable(false);

                        new LanguageTask().execute();
                        //load layout of text-view

						resultViewsText = new RelativeLayout[resultViews.length];
						int currentPage = resultPager.getCurrentItem();

						ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(backButton.getLayoutParams());
						margin.setMargins(400, 100, 200, 80);
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
						LinearLayout.LayoutParams flipButtonParams = new LinearLayout.LayoutParams(
								(int)(50f*scale), (int)(50f*scale));
						flipButtonParams.setMargins(0,
								(int) Math.floor(displayHeight * 0.625), 0, 20);
						LinearLayout.LayoutParams backButtonLayoutParams = new LinearLayout.LayoutParams(
								50, 50, -2f);
						backButtonLayoutParams.setMargins(50, 0, 0, 0);
						for (int i=0; i<resultViews.length; i++) {
							
								final ImageView flipButtonText = new ImageView(LookjiActivity.this);
								flipButtonText.setImageDrawable(cxt.getResources().getDrawable(R.drawable.flags));

								//Adding an image button for returning to last Page
								final ImageView backButtonText = new ImageView(LookjiActivity.this);
								backButtonText.setImageDrawable(cxt.getResources().getDrawable(R.drawable.arrow_back));								
							
								if (!textVisible[i]) {
									//put the image view into the temp variable,
									//remove the view, exchange the layout, and put the
									//imageView into the textViews
									try {
										ivTemp[i] = (ImageView) resultViews[i].getChildAt(0);
									} catch (Exception e) {
										Log.e("Get iTemp: ", e.toString());
										ivTemp[i] = (ImageView) resultViews[i].getChildAt(1);

									}

									// Start Animation, this one will only start if the text not visible
									resultViews[currentPage].getChildAt(0).setAnimation(animShrink);
									resultViews[currentPage].getChildAt(0).startAnimation(animShrink);

									//Remove all views
									resultViews[i].removeAllViews();

									LayoutInflater inflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);									
									if(inflater != null) {
										View v= inflater.inflate(R.layout.flipicon, resultViews[i]);
									}

									RelativeLayout translationLayout = (RelativeLayout) resultViews[i].findViewById(R.id.flipTranslation);
									Drawable background = cxt.getResources().getDrawable(
										R.drawable.landscape_item_back);
									translationLayout.setBackgroundDrawable(background);
	
									LinearLayout.LayoutParams translationLayoutParams = new LinearLayout.LayoutParams(
										x/2, x/2);
									translationLayout.setLayoutParams(translationLayoutParams);
									translationLayout.setId(1);
									resultViews[i].removeView(flipButtonText);
									resultViews[i].removeView(backButtonText);
									resultViews[position].setGravity(Gravity.CENTER_HORIZONTAL);
									//layout for bottom buttons
									LinearLayout flipImgLayout = new LinearLayout(LookjiActivity.this);
									flipImgLayout.setOrientation(LinearLayout.VERTICAL);

									flipButtonText.setLayoutParams(flipButtonParams);

									// Set id for set to original

									flipButtonText.setId(i + 2000);
									resultViews[i].addView(flipButtonText);

									backButtonText.setLayoutParams(backButtonLayoutParams);
									backButtonText.setLayoutParams(layoutParams);
									resultViews[i].addView(backButtonText);
									resultViewsText[i] = translationLayout;

									//to build a bitmap from the temp imageView:
									ivTemp[i].setDrawingCacheEnabled(true);
									ivTemp[i].measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
									ivTemp[i].layout(0, 0, ivTemp[i].getMeasuredWidth(), ivTemp[i].getMeasuredHeight());
									ivTemp[i].buildDrawingCache(true);
									fbBitmap[i] = Bitmap.createBitmap(ivTemp[i].getDrawingCache());

									//the image bitmap is shown on the flip button
									flipButtonText.setImageBitmap(fbBitmap[i]);

									textVisible[i]=true;
							} else {
								// Start Animation
								resultViews[currentPage].getChildAt(0).setAnimation(animShrink);
								resultViews[currentPage].getChildAt(0).startAnimation(animShrink);

								//restore the image view
								resultViews[i].removeViewAt(0);
								resultViews[i].addView(ivTemp[i], 0);
								//set the image invisble
								resultViews[currentPage].getChildAt(0).setVisibility(View.INVISIBLE);
								textVisible[i]=false;
							}
							
							backButtonText.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
									resultPager.setVisibility(View.GONE);
									resultGrid.setVisibility(View.VISIBLE);
									resultAdapter.notifyDataSetChanged();
									resultGrid.invalidate();
								}});

							flipButtonText.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View imageView) {
                                    //Set the Button to click able = false first (anti-spam)
                                    flipButtonText.setClickable(false);

									// Animation for Textview
									animShrink.setAnimationListener(new Animation.AnimationListener() {

										@Override
										public void onAnimationEnd(Animation animation) {
											animGrow.setAnimationListener(new Animation.AnimationListener() {
												@Override
												public void onAnimationEnd(Animation animation) {
													flipButtonText.setClickable(true);
												}

												@Override
												public void onAnimationRepeat(Animation animation) {
												}

												@Override
												public void onAnimationStart(Animation animation) {
												}
											});

                                            // display the text view and start animation of grow
                                            int currentPage = resultPager.getCurrentItem();
                                            resultViews[currentPage].getChildAt(0).setVisibility(View.VISIBLE);
                                            resultViews[currentPage].getChildAt(0).setAnimation(animGrow);
                                            resultViews[currentPage].getChildAt(0).startAnimation(animGrow);
										}
										@Override
										public void onAnimationRepeat(Animation animation) {
										}

										@Override
										public void onAnimationStart(Animation animation) {
										}

									});

									int currentItem = resultPager.getCurrentItem();
									if(textVisible[resultViews.length-1]) {
										//fill the given images into the flipButton

										try {
											int currentPage = resultPager.getCurrentItem();
                                            // Start Animation of Display
                                            resultViews[currentPage].getChildAt(0).setAnimation(animShrink);
                                            resultViews[currentPage].getChildAt(0).startAnimation(animShrink);
                                            for (int i=0; i<resultViews.length; i++) {
												//show the image view
												resultViews[i].removeViewAt(0);
												resultViews[i].addView(ivTemp[i], 0);
												if(currentPage==i) {
													resultViews[currentPage].getChildAt(0).setVisibility(View.INVISIBLE);
												}

												try {
												ImageView flipButtonView = (ImageView) findViewById(i + 2000);
												flipButtonView.setImageDrawable(cxt.getResources().getDrawable(R.drawable.flags));
												} catch (Exception e) {Log.e("setImageDrawable: ", e.toString());}
												textVisible[i]=false;
											}
											resultPager.setCurrentItem(currentItem, false);
										} catch(Exception e) { Log.e("Flip to IMG: ", e.toString());}

									} else if(!textVisible[resultViews.length-1]) {
										try {
											int currentPage = resultPager.getCurrentItem();
                                            // Start Animation of Display
                                            resultViews[currentPage].getChildAt(0).setAnimation(animShrink);
                                            resultViews[currentPage].getChildAt(0).startAnimation(animShrink);

                                            for (int i=0; i<resultViews.length; i++) {
												//show the text view
													resultViews[i].removeViewAt(0);
													resultViews[i].addView(resultViewsText[i], 0);
													if(currentPage==i) {
														resultViews[currentPage].getChildAt(0).setVisibility(View.INVISIBLE);
													}
													//flip the Button
													try {
													ImageView flipButtonView = (ImageView) findViewById(i + 2000);
													flipButtonView.setImageBitmap(fbBitmap[i]);
													} catch (Exception e) {Log.e("setImageBitmap(fbBitmap[i]: ", e.toString());}
													textVisible[i]=true;
													//remove the editText overlay and subbuttons of the editlayout were excessive
													try {
														resultViews[i].removeViewAt(3);
													} catch (Exception e) { Log.e("remove excessive text layout: ", e.toString());}

											}

											resultPager.setCurrentItem(currentItem, false);
										} catch(Exception e) { Log.e("Flip to Text: ", e.toString());}
									}
								}
							});
						}
					}	
				});
					
				backButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
						resultPager.setVisibility(View.GONE);
						resultGrid.setVisibility(View.VISIBLE);
						resultAdapter.notifyDataSetChanged();
						resultGrid.invalidate();
					}});
				
			}
			int currentPageCountormax = resultPager.getCurrentItem();

			View resultPage;

			resultPage = resultViews[position];
			((ViewPager) collection).addView(resultPage);
			savedPosition = position;
			return resultPage;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

    // Repeats every second while the long click is held and removes the next word of the sentence.
    class RptUpdater implements Runnable {
        @Override
        public void run() {

            if (mAutoDelete) {
                // Posted before the work below, so a tick that skips the deletion still schedules
                // the next one. The chain ends only when mAutoDelete is false.
                repeatUpdateHandler.postDelayed(new RptUpdater(), 1000);

                if (longClickPosition < sentenceScrollHolder.getChildCount()) {
                    if (sentenceScrollHolder.findViewById(9) != null) {
                        sentenceScrollHolder.findViewById(9).setVisibility(View.INVISIBLE);
                        closeView.setVisibility(View.INVISIBLE);
                        try {
                            vibrator.vibrate(150);
                        } catch (Exception ignored) {
                        }

                        for (int j = longClickPosition; j < sentenceScrollHolder.getChildCount(); j++) {
                            for (int h = 0; h < sentenceScrollHolder.getChildCount(); h++) {
                                animShake.setRepeatCount(3);
                                if (h > longClickPosition && sentenceScrollHolder.getChildAt(h).getId() != 9) {
                                    sentenceScrollHolder.getChildAt(h).setAnimation(animShake);
                                    sentenceScrollHolder.getChildAt(h).startAnimation(animShake);

                                }
                            }


                        }

                        sentenceScrollHolder.setLayoutParams(deleteLayoutParams);

                        sentenceScrollHolder.getChildAt(longClickPosition).clearAnimation();

                        if (sentenceScrollHolder.getChildAt(longClickPosition + deleteCounter) != null) {
                            sentenceScrollHolder.getChildAt(longClickPosition + deleteCounter).setVisibility(View.GONE);
                            deleteCounter++;
                            try {
                                resultZID.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                resultImg.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                selectedBackground.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                selectedID.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                selectedImage.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                pickerText.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                resultText.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                resultBitmap.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        }

    }

    private class StatisticsTask extends AsyncTask<Integer, Integer, Void> {

        @Override
        protected void onPreExecute() {
            Log.d(TAG, " pre execute async");
            subTask = true;

        }

        @Override
        protected void onPostExecute(Void v) {
            Log.d(TAG, " post execute async");
            subTask = false;


        }


        @Override
        protected Void doInBackground(Integer... params) {
            String url2 = "http://stats-a.example/statistics/statistics.php?lang=" + lang;
            HttpClient client2 = new DefaultHttpClient();
            HttpGet request2 = new HttpGet(url2);
            try {
                client2.execute(request2);
            } catch (IOException e2) {

            }

            String url = "http://stats-b.example/statistics/statistics.php?lang=" + lang;
            HttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet(url);
            try {
                client.execute(request);
            } catch (IOException e) {

            }
            return null;

        }


    }
}
