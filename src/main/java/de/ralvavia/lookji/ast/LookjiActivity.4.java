package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.ralvavia.lookji.ast.util.IabHelper;
import de.ralvavia.lookji.ast.util.IabResult;
import java.util.ArrayList;
import java.util.Locale;

public class LookjiActivity extends Activity
{

	Vibrator vibrator;
	public String lastRequest;
	HorizontalScrollView sentenceScroller;
	LinearLayout sentenceScrollHolder;
	public static int sentenceScrollHolderHeight;
	int windowwidth,windowheight;
	int scrollWatcher;

	int globalPage, globalPosition;
	ImageView sendButton;
	private Context cxt;
	LinearLayout mainLayout;
	public LinearLayout resultImage;
	LinearLayout datepickerLayout;
	public GridView resultGrid;
	ImageButton btnSubjectji, btnPredicateji, btnObjectji, btnCharacter; //bottom buttons
	private ImageButton btnBack;
	GridView gridview;
	private LinearLayout[] resultViews;


	//######################### ImageAdapter create                     ###################
	//#######################################################################
	GridView i0, i1, i2, i3, i4, i5,
				i6, i7, i8, i9;

	//######################## String[] and other lists              ####################
	//#######################################################################
	public String[] tileTextStart;
	String[] camDescriptionsTemp;
	public String[] zIDStart; // for the starting image grid
	public Integer[] mThumbIdsStart; // for the starting image grid
	public int[] zChildCountStart; // for the new image grid after selection
	public String[] tileTextStartDe, tileTextStartEn, tileTextStartFr, tileTextStartEs, tileTextStartIt,
					tileTextStartJa, tileTextStartZh, tileTextStartRu, tileTextStartIn, tileTextStartSa,tileTextStartPt;
	public int[] backgroundIconRessources;


	private String[] zIDTemp;
	private Integer[] mTilesTemp;
	private int[] zChildCountTemp;
	private int[] backgroundIconTemp;
	public int langCode;

	//######################### Result lists                            ###################
	//#######################################################################
	private ArrayList<String> 	resultZID; // List for selected zid's
	private ArrayList<String> 	resultText; // List for selected text
	private ArrayList<Integer> 	resultImg; // List for selected picture
	private ArrayList<Bitmap> 	resultBitmap; // List for selected Bitmaps
	private ArrayList<Integer> 	selectedBackground; // List for selected background
	private ArrayList<String> 	selectedID; // List for selectedID
	private ArrayList<Integer> 	selectedImage; // List for selectedImages
	private ArrayList<String> 	pickerText; // List for selected DatePicker text

	private String				currentID;

	//######################### Images and icons                            ###################
	//#######################################################################
	ImageView imageView, ivDraggable;


	//######################### pagers for image grids                         ###################
	//#######################################################################
	// Your ViewPager
	private ViewPager awesomePager;

	// Your PagerAdapter
	private AwesomePagerAdapter awesomeAdapter;


	CirclePageIndicator pageIndicator;

	//######################### cancellation animations                      ###################
	//#######################################################################
	private Animation animShake, animShrink, animGrow;

	//######################### inapp billing                                ###################
	//#######################################################################
	IabHelper mHelper;
	private String base64EncodedPublicKey;
	String TAG;
	int versionNumber;
	String version;

	//######################### array of data for image grids                ###################
	//#######################################################################
	// Array of int holding the resources of the menu buttons
	// Referenced with [page][position]
	private Integer[][] mTiles;
	private String[][] zID;
	private int[][] backgroundIcon;
	private int[][] zChildCount;


	//######################### steps back                                   ###################
	//#######################################################################
	private ArrayList<String> history;
	public String lastHeadlineText;
	TileBuilder myTileBuilder;
	DataBaseWorker dbWorker;
	private String lang;
	Boolean startup;

	//######################### Listener for inappbilling                     ###################
	//#######################################################################
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		//######################### Screen, style & size settings                 ###################
		//#######################################################################
		version = Build.VERSION.RELEASE;
		// Only the first character of the release string is parsed, so "4.4.2" gives 4.
		versionNumber = Integer.parseInt(version.substring(0, 1));
		// Window-Style: no Titlebar
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		cxt = this;

		ivDraggable = new ImageView(cxt);
		ivDraggable.setImageResource(R.drawable.item_grau_glow);

		//######################### start inapp billing setup                        ###################
		//#######################################################################
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.enableDebugLogging(true);
		Log.d(TAG, "Starting setup.");
		// Setup runs asynchronously. The inventory is queried only from the success branch of this
		// callback.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up in-app billing: " + result);
				} else {
					Log.d(TAG, "Setup successful. Querying inventory.");
					try {
						mHelper.queryInventoryAsync(mGotInventoryListener);
					} catch (Exception e) {
						// Any exception from starting the inventory query ends the callback
						// silently, without retrying.
						return;
					}
				}
			}
		});
		//######################### end inapp billing setup                          ###################
		//#######################################################################
		lang = Locale.getDefault().getLanguage();
		// Each supported language gets its own langCode from 0 to 10. The codes follow the
		// alphabetical order of the stored lang value: de 0, en 1, es 2, fr 3, in 4, it 5, ja 6,
		// pt 7, ru 8, sa 9, zh 10. Any other language falls back to "en" with code 1.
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
			// lang is rewritten as well, so later code sees "sa" rather than "ar".
			lang = "sa";
			langCode=9;
			tileTextStart = tileTextStartSa;
		} else	if (lang.equals("pt")) {
			tileTextStart = tileTextStartPt;
			langCode=7;
		} else if(lang.equals("hi")){
			// "hi" shares the "in" texts and code 4, and lang is rewritten to "in" to match.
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

		// Only the first two grids get adapters on a fresh start. The rest are set up on restore,
		// depending on the page count.
		i0.setAdapter(new ImageAdapter0(this));
		i1.setAdapter(new ImageAdapter1(this));

		// Every page grid uses 4 columns.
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
		awesomeAdapter = new AwesomePagerAdapter();
		// Get your viewpager and set it's adapter
		awesomePager = (ViewPager)findViewById(R.id.awesomepager);
		// The adapter is set before the indicator is attached, so the indicator finds a populated
		// pager.
		awesomePager.setAdapter(awesomeAdapter);
		// Get the PageIndicator and set it's viewpager
		pageIndicator = (CirclePageIndicator)findViewById(R.id.titles);
		pageIndicator.setViewPager(awesomePager);
		//hide until something is expanded
		pageIndicator.setVisibility(View.INVISIBLE);

		//######################### end view pager                                     ###################
		//#######################################################################


		//######################### preset screen parameters & get screen pixel        ###################
		//#######################################################################

		windowwidth=getWindowManager().getDefaultDisplay().getWidth();
		windowheight=getWindowManager().getDefaultDisplay().getHeight();

		sentenceScrollHolder = (LinearLayout)findViewById(R.id.sentenceScrollHolder);


		// During onCreate the view has not been laid out yet, so getHeight() is normally 0. Only a
		// positive height replaces the static value, which otherwise keeps what an earlier
		// instance stored.
		if((int)Math.floor(sentenceScrollHolder.getHeight()) >0){
			sentenceScrollHolderHeight = (int)Math.floor(sentenceScrollHolder.getHeight());
		}

		// "vibrator" is the value of Context.VIBRATOR_SERVICE.
		vibrator = (Vibrator) getSystemService("vibrator");

		//######################### preset cancellation Animations                    ###################
		//#######################################################################

		animShake = AnimationUtils.loadAnimation(this, R.anim.shake);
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

		// The first page is filled from the start arrays. A restore below replaces it with the
		// saved page.
		mTiles[0] = mThumbIdsStart;
		zChildCount[0] = zChildCountStart;
		zID[0] = zIDStart;

		//start restore from savedstate
		sentenceScroller = (HorizontalScrollView)findViewById(R.id.sentenceScrollView);
		if (savedInstanceState != null)
		{
			try {
				startup = false;
				// A saved height of 0 or less is ignored, so the static value from the check above
				// stays in use.
				if(savedInstanceState.getInt("sentenceScrollHolderHeight")>0){
					sentenceScrollHolderHeight =savedInstanceState.getInt("sentenceScrollHolderHeight");
				}
				lastRequest = savedInstanceState.getString("lastRequest");
				resultZID = savedInstanceState.getStringArrayList("resultZID");
				resultImg = savedInstanceState.getIntegerArrayList("resultImg");
				selectedBackground = savedInstanceState.getIntegerArrayList("selectedBackground");
				selectedID = savedInstanceState.getStringArrayList("resultZID");
				selectedImage = savedInstanceState.getIntegerArrayList("selectedImage");
				pickerText = savedInstanceState.getStringArrayList("pickerText");
				currentID = savedInstanceState.getString("currentID");
				resultBitmap = savedInstanceState.getParcelableArrayList("resultBitmap");
				resultText = savedInstanceState.getStringArrayList("resultText");
				camDescriptionsTemp = savedInstanceState.getStringArray("camDescriptionsTemp");
				history = savedInstanceState.getStringArrayList("history");

				savedInstanceState.getIntArray("mTiles");

				// One slot per restored sentence entry. This needs resultZID to have been
				// restored.
				resultViews = new LinearLayout[resultZID.size()];
				// selectedID is rebuilt as its own list holding the same entries as resultZID, so
				// later changes to one list do not affect the other.
				selectedID = new ArrayList<String>();
				selectedID.addAll(resultZID);
				int a = 0;
				// The saved int[] is boxed into an Integer[] of the same length, because the tile
				// pages hold Integer values.
				Integer[] bInteger = new Integer[savedInstanceState.getIntArray("mTiles").length];
				for (Integer b : savedInstanceState.getIntArray("mTiles")) {
					if (Integer.valueOf(b) != null) {
						bInteger[a] = b.intValue();
						a++;
					}
				}

				mTiles[0] = bInteger;
				mTilesTemp = bInteger;

				zID[0] = savedInstanceState.getStringArray("zID");
				backgroundIcon[0] = savedInstanceState.getIntArray("backgroundIcon");

				lastHeadlineText = savedInstanceState.getString("lastHeadlineText");

			} catch (Exception e) {
				// A failure while restoring is only logged. Fields read before the failure keep
				// their restored values, and the rest keep their previous ones.
				Log.e("Restore SaveState : ",e.toString());
			}


			((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

			//  ####################################################
			// define a LayoutParams which are used for all pictures
			LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams((int)Math.floor(sentenceScrollHolderHeight), (int)Math.floor(sentenceScrollHolderHeight));

			// Records the child count before the restored entries are added back.
			scrollWatcher =sentenceScrollHolder.getChildCount();
			sentenceScroller.setVisibility(View.VISIBLE);
			// resultZID, selectedImage, selectedBackground, pickerText and resultBitmap are
			// parallel lists, so index p must exist in each one it reads. A failure on one entry
			// is logged and only that entry is skipped.
			for (int p = 0; p < resultZID.size(); p++) {
				try {

					imageView = new ImageView(this);
					imageView.setImageResource(selectedImage.get(p));
					// selectedBackground stores indexes into backgroundIconRessources, not
					// drawable ids.
					Drawable ic = getResources().getDrawable(backgroundIconRessources[selectedBackground.get(p)]);
					imageView.setAdjustViewBounds(true);
					imageView.setBackgroundDrawable(ic);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.setPadding(10, 10, 10, 10);
					imageView.setLayoutParams(layoutParams);

					Paint mTextPaint = new Paint();
					mTextPaint.setStyle(Paint.Style.FILL);
					mTextPaint.setStrokeWidth(1);
					mTextPaint.setColor(Color.WHITE);
					mTextPaint.setAntiAlias(true);

					Bitmap bm = getBitmapFromView(imageView);
					new Canvas(bm);
					// These three IDs are shown as rendered pickerText instead of a stored image.
					// The padding is dropped so the text fills the tile.
					if (resultZID.get(p).equals("O220") || resultZID.get(p).equals("O320") || resultZID.get(p).equals("C730")) {
						// picker entries are drawn as text rendered into a bitmap
						imageView.setAdjustViewBounds(true);
						imageView.setBackgroundDrawable(ic);
						imageView.setPadding(0,0,0,0);
						// The text size is given in dp and converted to pixels for the current
						// screen, e.g. 24 dp at density 2.0 gives 48 px. "O320" uses 20 dp
						// instead.
						int fontsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
						if (resultZID.get(p).equals("O320")) {
							fontsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
						}
						mTextPaint.setTextSize(fontsize);
						TextView tv = new TextView(this);
						if(resultZID.get(p).equals("O320")){
							tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
						} else {
							tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
						}
						tv.setText(pickerText.get(p));
						tv.setGravity(Gravity.CENTER);
						tv.setBackgroundDrawable(ic);
						tv.setTextColor(Color.WHITE);
						tv.setTypeface(null, Typeface.BOLD);
						ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(100, 100);
						tv.setLayoutParams(vp);
						tv.setDrawingCacheEnabled(true);
						// The view is measured unconstrained and then laid out at its measured
						// size. Without a non-zero size the drawing cache would have no bitmap to
						// copy.
						tv.measure(
								View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
								View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
						tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

						tv.buildDrawingCache(true);

						Bitmap tvBitmap = Bitmap.createBitmap(tv.getDrawingCache());

						imageView.setImageBitmap(tvBitmap);
						imageView.setAdjustViewBounds(true);
						imageView.setBackgroundDrawable(ic);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView.setLayoutParams(layoutParams);

						// The strip takes new children only while it holds 12 or fewer, so it tops
						// out at 13. A view past that limit is built but not added.
						if(sentenceScrollHolder.getChildCount()<=12)sentenceScrollHolder.addView(imageView);

					} else {
						// IDs with four or more characters use the resource from selectedImage.
						// Shorter IDs use the bitmap stored at the same position in resultBitmap.
						if(resultZID.get(p).length()>=4) {
							imageView.setImageResource(selectedImage.get(p));
						} else {
							imageView.setImageBitmap(resultBitmap.get(p));
							imageView.setBackgroundDrawable(ic);
							imageView.setAdjustViewBounds(true);
							imageView.setBackgroundDrawable(ic);
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageView.setPadding(10, 10, 10, 10);
							imageView.setLayoutParams(layoutParams);
						}

						if(sentenceScrollHolder.getChildCount()<=12) {
							imageView.setLayoutParams(layoutParams);
							sentenceScrollHolder.addView(imageView);
						}
					}

					// Listeners are attached even when the strip was full and the view was not
					// added.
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

			// Picker entries reopen their parent screen: C730 goes back to C700, and O220 and O320
			// go back to O200. The literal string "null" means the start tiles.
			if(lastRequest.equals("C730")){
				mTilesTemp = myTileBuilder.getNewScreen(this, "C700");
			} else if(lastRequest.equals("O220")||lastRequest.equals("O320")){
				mTilesTemp=myTileBuilder.getNewScreen(this, "O200");
			} else{
				if(lastRequest.equals("null")){
					mTilesTemp=mThumbIdsStart;
				} else mTilesTemp = myTileBuilder.getNewScreen(this, lastRequest);
			}

			zChildCountTemp = dbWorker.dbSelectionChildren();
			backgroundIconTemp = dbWorker.backgroundIcon();
			zIDTemp = myTileBuilder.resultZID;

			// splitTiles runs only after all the Temp arrays above have been filled.
			splitTiles();
			i0.setAdapter(new ImageAdapter0(this));
			i1.setAdapter(new ImageAdapter1(this));
			// Grid i gets an adapter only when mTiles has more than i pages. i0 and i1 always get
			// one.
			if (mTiles.length>2)i2.setAdapter(new ImageAdapter2(this));
			if (mTiles.length>3)i3.setAdapter(new ImageAdapter3(this));
			if (mTiles.length>4)i4.setAdapter(new ImageAdapter4(this));
			if (mTiles.length>5)i5.setAdapter(new ImageAdapter5(this));
			if (mTiles.length>6)i6.setAdapter(new ImageAdapter6(this));
			if (mTiles.length>7)i7.setAdapter(new ImageAdapter7(this));
			if (mTiles.length>8)i8.setAdapter(new ImageAdapter8(this));
			if (mTiles.length>9)i9.setAdapter(new ImageAdapter9(this));
			// The pager must be notified after the grid adapters change, or it keeps showing the
			// old pages.
			awesomeAdapter.notifyDataSetChanged();
		} else {
			// Only a fresh start locks the orientation and hides the send button. The restore path
			// leaves both as they are.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			sendButton.setVisibility(View.INVISIBLE);
		}

		btnBack = (ImageButton) this.findViewById(R.id.btn_Back);
		btnBack.setVisibility(View.INVISIBLE);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		display.getWidth();
		display.getHeight();

		btnSubjectji = (ImageButton) this.findViewById(R.id.ib_subjectji);
		final TextView tvSubjectjii = (TextView) findViewById(R.id.tv_Subjectji);

		btnSubjectji.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// 0x00003a6c has an alpha byte of 0, so this sets a fully transparent background
				// rather than a visible tint. The listener returns false so the click listener
				// below still gets the event.
				btnSubjectji.setBackgroundColor(0x00003a6c);

				tvSubjectjii.setBackgroundColor(0x00003a6c);
				return false;
			}
		});
		btnSubjectji.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				int page0=0;
				int position0=0;
				globalPage=page0; globalPosition=position0;
				// Also alpha 0, so transparent. Only the subject button sets this second value on
				// click; the other three reuse the touch color.
				btnSubjectji.setBackgroundColor(0x00ffd305);
				tvSubjectjii.setBackgroundColor(0x00003a6c);
				// The arguments are page, position and a button number: 1 subject, 2 predicate, 3
				// object, 4 character.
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
		// Up to 3 results use one column per result, e.g. 2 results give 2 columns. Any larger
		// count uses 4 columns.
		if (resultImg.size() <= 3) gridview.setNumColumns(resultImg.size());
		else if(resultImg.size() == 4)gridview.setNumColumns(4);
		else if(resultImg.size() == 5)gridview.setNumColumns(4);
		else if(resultImg.size() == 6)gridview.setNumColumns(4);
		else if(resultImg.size() == 7)gridview.setNumColumns(4);
		else if(resultImg.size() == 8)gridview.setNumColumns(4);
		else if(resultImg.size() >= 9) gridview.setNumColumns(4);

		gridview.setAdapter(new GridImageAdapter(this));


		//######################## resultGrid onclick (no action)                     ############################

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		}
		});

	}


}
