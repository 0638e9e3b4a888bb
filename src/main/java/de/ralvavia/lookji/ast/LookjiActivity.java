package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import de.ralvavia.lookji.ast.util.IabHelper;
import de.ralvavia.lookji.ast.util.Inventory;
import java.util.ArrayList;

public class LookjiActivity extends Activity {
    public int langCode;
    /**
     * Boxed Boolean. Only this one starts as false; the other Boolean fields below start as null,
     * and unboxing them in a condition before assignment throws NullPointerException.
     */
    Boolean subTask = false;
    int deleteCounter;

    int globalPosition;
    int globalPage;
    int scrollWatcher ;
    long timestampTime;
    long timestampTimeOld;

    public int[][] zIcons; //array of pictures for every tile/every page
    public String[] zFileName; //array of filenanems for every tile
    public String[] zIDStart; //array of ID's

    public Integer[] images; //array of pictures
    public Integer[] mThumbIdsStart;
    public Integer[] startChildCount;
    public Integer[] mThumbIds;
    public String[] tileTextStart ;
    private Integer[][] mTiles;
    private String[][] zID;
    private Integer[][] camIDs;

    private static final int PICK_FROM_CAMERA = 1;
    private String[][] tileTexts;

    public int[] zChildCountStart;
    private int[] zChildCountTemp;
    private String[] zIDTemp;
    String[] camDescriptionsTemp;
    private String[][] camDescriptions;
    private Integer[] mTilesTemp;
    public String[] tileTextStartDe;
    public String[] tileTextStartEn;
    public String[] tileTextStartFr;
    public String[] tileTextStartEs;
    public String[] tileTextStartIt;
    public String[] tileTextStartJa;
    public String[] tileTextStartZh;
    public String[] tileTextStartRu;
    public String[] tileTextStartIn;
    public String[] tileTextStartSa;
    public String[] tileTextStartPt;
    public int[] startBackgroundIcon;
    public int[] backgroundIconRessources;
    public int[] backgroundIconRessourcesLS;
    private int[] backgroundIconTemp;
    public String[] languageCode;
    private Bitmap[][] camBitmaps;



    String[] DayOfWeek;
    private int[][] backgroundIcon;
    int versionNumber;
    String version;



    CirclePageIndicator pageIndicator;
    private int numPages;
    public String lastHeadlineText;
    public GridView resultGrid;

    private Context cxt;

    int windowwidth;
    int windowheight;
    int wordPosition;
    private String currentID;
    private String currentParentID;
    /**
     * Not final, so the page count can be changed while the activity runs.
     */
    private int NUM_AWESOME_VIEWS = 1;




    public LinearLayout resultImage;

    private LinearLayout[] resultViews;

    /**
     * The lists below are null until created; adding to one before that throws
     * NullPointerException.
     */
    private ArrayList<String> selectedID ;
    private ArrayList<String> resultZID ;
    private ArrayList<Integer> selectedImage ;
    private ArrayList<Integer> resultImg;
    private ArrayList<Bitmap> resultBitmap;
    private ArrayList<Integer> selectedBackground ;
    private ArrayList<String> history;
    private ArrayList<String> pickerText;

    private ArrayList<String> resultText ;
    private RelativeLayout[] resultViewsText;
    private Animation animGrow;
    private Animation animShrink;

    private ResultPagerAdapter resultAdapter;
    private String resultLang;

    private ViewPager resultPager;
    private ViewPager awesomePager;
    private AwesomePagerAdapter awesomeAdapter;
    private int moveXStartPosition;
    public String lastRequest;

    /**
     * Dialog ids must stay distinct from DATE_DIALOG_ID, or the two dialogs cannot be told apart.
     */
    static final int TIME_DIALOG_ID = 906;

    public int pagerPosition;
    int indicatorPosition;

    TileBuilder myTileBuilder;
    DataBaseWorker dbWorker;
    MergePNG mergePNG;

    private Uri mImageCaptureUri;
    private String ImageCaptureUriString;
    private String imageName;
    public String numberPickerValue;
    CustomImages customImages;

    int moveXPosition;
    GridView gridview;
    private int wordDragPosition;

    /**
     * Static, so every instance of this activity shares one database name, and the value survives
     * the activity being recreated within the same process.
     */
    static String activeDB = "look.db";
    private int[][] zChildCount; //array of children for every tile

    /**
     * Eleven drawables; a lookup by index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
     */
    private static Integer[] flagIcons = {
            R.drawable.o643_small, R.drawable.o645_small, R.drawable.o648_small,
            R.drawable.o646_small, R.drawable.flagin, R.drawable.o647_small,
            R.drawable.o649_small, R.drawable.flagpt, R.drawable.flagru,
            R.drawable.flagsa , R.drawable.o6410_small};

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

    static final int DATE_DIALOG_ID = 909; // Dialog for date
    LinearLayout mainLayout;
    LinearLayout sentenceScrollHolder;
    HorizontalScrollView sentenceScroller;
    ProgressDialog progressDialog;

    /**
     * Static sizes are shared by all instances and outlive a single activity instance, so a new
     * instance sees the last values written until it sets its own.
     */
    public static int screenHeight;
    public static int screenWidth;
    public static int sentenceScrollHolderHeight;
    LinearLayout datepickerLayout;
    private TextView positionText;
    private int longClickPosition;
    ImageButton btnCharacter;
    private int hour;
    private int minute;
    private int day;
    private int month;
    private int year;
    Button btnChangeDate;
    View instantCollection;
    int instantPosition;
    ImageView ivDraggable; //link to moved item
    ImageView sendButton; // image button
    int positionChange;
    FrameLayout.LayoutParams deleteLayoutParams;
    ImageView closeView ;


    //real inapp
    IabHelper mHelper;


    private String base64EncodedPublicKey; //public key
    String TAG;
    Inventory userInventory;


    private String lang;
    Uri mUri;
    private boolean mAutoIncrement;

    /**
     * Starts as null, not false; assign it before using it in a condition.
     */
    Boolean stopImageVisible ;
    Boolean itemLongClick ;

    Boolean startup ;


    private Handler repeatUpdateHandler;

    Spinner mySpinner ;
    ToggleButton myToggleButton ;

    Vibrator vibrator;

    public int mValue;
    /**
     * As a blank final field, this must be assigned exactly once in every constructor or an
     * instance initializer, and cannot be reassigned afterwards.
     */
    final int PIC_CROP;
    /**
     * Not final and not initialised here, so both request codes are 0 until assigned; while they
     * are equal, results from the camera and the gallery cannot be told apart.
     */
    int CAMERA_PIC_REQUEST;
    int GALLERY_PIC_REQUEST;


    private ImageButton btnBack;
    ImageButton btnSubjectji;
    ImageButton btnPredicateji;
    ImageButton btnObjectji;

    private Animation animShake;

    ImageView imageView ;

    public int temp[];

    public ImageView dummy;

    ImageView testView;

    private DatePickerDialog.OnDateSetListener datePickerListener;
    private TimePickerDialog.OnTimeSetListener timePickerListener;

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener;
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;

}
