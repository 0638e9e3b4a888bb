package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LookjiActivity extends Activity {
    
    public static int sentenceScrollHolderHeight;
    static String activeDB = "look.db";
    private String lang;
    int GALLERY_PIC_REQUEST;
    private int NUM_AWESOME_VIEWS = 1;
    private TextView positionText;
    LinearLayout sentenceScrollHolder;
    private LinearLayout[] resultViews;
    public String lastHeadlineText;

    Boolean subTask = false;

    //cameraji
    private Uri mImageCaptureUri;
    private String ImageCaptureUriString;
    private String currentID;

    public String lastRequest;

    private int[] backgroundIconTemp;
    private Integer[] mTilesTemp;
    private String[] zIDTemp;
    private int[] zChildCountTemp;

    private String[][] camDescriptions;
    String[] camDescriptionsTemp;

    private Integer[][] mTiles;   
	private int[][] backgroundIcon;
    private int[][] zChildCount;
    private String[][] tileTexts;
    private Bitmap[][] camBitmaps;
    private Integer[][] camIDs;
    private String[][] zID;

    private Context cxt;


    private ArrayList<String> resultZID, resultText;
    private ArrayList<Integer> resultImg;
    private ArrayList<Bitmap> resultBitmap;

    private ArrayList<String> selectedID;
    private ArrayList<Integer> selectedImage;
    private ArrayList<Integer> selectedBackground;
    private ArrayList<String> history;
    private ArrayList<String> pickerText;

    DataBaseWorker dbWorker;
    TileBuilder myTileBuilder;

    private void startCameraji(final String current ) {

        final Dialog dialog = new Dialog(LookjiActivity.this);
        dialog.setContentView(R.layout.cammenu);
        dialog.setTitle("cameraji");

        Button cameraButton = (Button) dialog.findViewById(R.id.btnCam);

        cameraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
           
            	Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

                // The camera writes to tmp_cam.jpg on external storage. mImageCaptureUri keeps
                // that location so the result for request 1 can find the file.
                ImageCaptureUriString = "tmp_cam.jpg";
                try {
                    mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            ImageCaptureUriString));
                }
                catch(Exception e) {
                    mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            ImageCaptureUriString));
                }

                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                dialog.dismiss();

                try {
                    // The picture is expected in the EXTRA_OUTPUT file, not as data in the result
                    // intent.
                    intent.putExtra("return-data", false);
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        Button galleryButton = (Button) dialog.findViewById(R.id.btnGallery);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            	Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                dialog.dismiss();
                // GALLERY_PIC_REQUEST tells the gallery result apart from the camera (1) and crop
                // (2) results.
                startActivityForResult(intent, GALLERY_PIC_REQUEST);
            }
        });

        Button googleButton = (Button) dialog.findViewById(R.id.btnGoogle);
        googleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            WebViewClient yourWebClient = new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView  view, String url){
                    // links outside the image search are not loaded
                    if ( ! url.contains("images.google.com"))
                        return true ;
                    // ... open this link in our WebView
                    return false;
                }
            };


            final Dialog dialogGoogle = new Dialog(cxt);
            dialogGoogle.setContentView(R.layout.dialog_webview);
            final WebView webView = (WebView) dialogGoogle.findViewById(R.id.webView);
            final ImageButton webButton = (ImageButton) dialogGoogle.findViewById(R.id.webViewCam);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);

            webView.setWebViewClient(yourWebClient);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.loadUrl("http://images.google.com/");
            webButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                Picture picture = webView.capturePicture();
                int pageHeight=webView.getContentHeight();
                webView.getLayoutParams();

                // The WebView is stretched to its content height before the drawing cache is read,
                // so the capture covers the whole page.
                webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, pageHeight));
                webView.setDrawingCacheEnabled(true);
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
                    // The saved file holds the drawing-cache bitmap at JPEG quality 90; the other
                    // bitmaps built above are not written.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, mByteArrayOpStream);
                    String filename = "webView.jpg";
                    File sd = Environment.getExternalStorageDirectory();
               
                    File dest = new File(sd, filename);
                    // A failed write is only logged; the crop activity is still started with the
                    // same path.
                    try {
                        FileOutputStream fos = new FileOutputStream(dest);
                        fos.write(mByteArrayOpStream.toByteArray()); 
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }       
                    Uri picUri = Uri.fromFile(dest);
                    // The screenshot replaces any earlier camera URI as the current image.
                    mImageCaptureUri = picUri;

                    Intent intent = new Intent(LookjiActivity.this, CropImage.class);
                    intent.putExtra("image-path", picUri.getPath());
                    intent.putExtra("scale", true);

                    // Both dialogs close before the crop starts, so the result for request 2 comes
                    // back to the bare activity.
                    dialog.dismiss();
                    dialogGoogle.dismiss();

                    startActivityForResult(intent, 2);
                }
            }
            });

            dialogGoogle.show();
            }
    });

        

        dialog.show();
        
    }
    
    public String[] getZFileName(){
    	String[] zFileName;
    	
    	DataBaseWorker dbWorker = new DataBaseWorker();
        zFileName =  dbWorker.zFName();
        return zFileName;
    }

    public String[] zFileName;

    public void splitTiles(){
    	
    	 try {
			String[] tileTextsTemp;
			 int t = 0;
				String[] test2 = new String[zIDTemp.length+myTileBuilder.camDrawable.length];
				
				tileTextsTemp = dbWorker.dbGetSelectionText(this, zIDTemp, lang, activeDB);
				  //add the ImageDescriptions
		    	tileTextsTemp = concat(tileTextsTemp,dbWorker.dbCamImageDescription());
		    	int[] camIDsTemp = new int[dbWorker.dbCamImageID().length];
		    	camIDsTemp = dbWorker.dbCamImageID();
		    	
		    	camDescriptionsTemp = new String[dbWorker.dbCamImageDescription().length];
		    	
		    	camDescriptionsTemp = dbWorker.dbCamImageDescription();
		    	
		    	// Integer division runs before Math.ceil, so this is a floor; e.g. 30 tiles plus 5
		    	// camera drawables give 35 / 12 = 2, and 30 % 12 = 6 adds one page for 3.
		    	numPages = (int) Math.ceil((mTilesTemp.length+myTileBuilder.camDrawable.length) / 12);
		    	if((mTilesTemp.length % 12) > 0)numPages++;
		    	// Up to 24 tiles always means 2 pages, and up to 12 means 1, whatever the sum
		    	// above gave.
		    	if(mTilesTemp.length <= 24) numPages = 2;
		    	if(mTilesTemp.length <= 12) numPages = 1;

		    	// Every grid is numPages x 12, and slot [i][x] takes flat index t = i * 12 + x.
		    	// Slots past the last tile keep null or 0.
		    	mTiles = new Integer[numPages][12];
		    	tileTexts = new String[numPages][12];
		    	camIDs = new Integer[numPages][12];
		    	camDescriptions = new String[numPages][12];
		    	camBitmaps = new Bitmap[numPages][12];
		    	zID = new String[numPages][12];
		    	backgroundIcon = new int[numPages][12];
		    	zChildCount = new int[numPages][12];

		    	

		    	 // An empty background list falls back to startBackgroundIcon, which must be set
		    	 // before this runs.
		    	 if(backgroundIconTemp.length == 0){
		    		   backgroundIconTemp = startBackgroundIcon;
		    	   }
		    	// Camera data is used in order, one entry per tile below 999. The camera IDs,
		    	// descriptions and drawables must be in the same order as those tiles.
		    	int camCounter=0;
		    	for(int i =0; i< numPages;i++){

		    		for(int x = 0; x < 12; x++){
			    		if( t <= mTilesTemp.length-1){
			        		mTiles[i][x] = mTilesTemp[t];
			        		zID[i][x] = zIDTemp[t];

			        		// When a source array is shorter than mTilesTemp, the slot keeps its
			        		// default (0 or null) and the loop goes on.
			        		try{
				        	backgroundIcon[i][x] = backgroundIconTemp[t];
				        	}
				        	catch(Exception e){
				        	}

			        		try{
			        		zChildCount[i][x] = zChildCountTemp[t];
			        		}
			        		catch(Exception e){
			        		}
			        		try{
			        		tileTexts[i][x] = tileTextsTemp[t];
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
				    		t++;
			    		
			    		}
		    		}
		    		}

		    	NUM_AWESOME_VIEWS = numPages;
    	// With subTask set, only the grids and page count are rebuilt; the pager and indicator are
    	// left as they are.
    	if (subTask)return;
    	try{
        	awesomeAdapter.notifyDataSetChanged();
        	awesomePager.setCurrentItem(0);
        	pageIndicator.notifyDataSetChanged();
        	// The page indicator only shows when there are at least two pages to swipe between.
        	if(numPages < 2){
        		pageIndicator.setVisibility(View.INVISIBLE);}
        	else {
        		pageIndicator.setVisibility(View.VISIBLE);}
    		}
    	catch(Exception e){
		}
		}

		catch(Exception e){

    	Log.e("SplitTiles : ", e.toString());
    	}
    }
    public int[] startBackgroundIcon;
    
    @Override protected void onSaveInstanceState(Bundle outState){
    	super.onSaveInstanceState(outState);

        try{
		// The orientation request is only made when the sentence holder has no children.
		if(sentenceScrollHolder.getChildCount()<1)setRequestedOrientation(5);
        // The height is stored only when positive, and the headline only when non-empty, so a
        // restore can tell "never set" from a real value.
        if (sentenceScrollHolderHeight > 0)outState.putInt("sentenceScrollHolderHeight",sentenceScrollHolderHeight);
        String posTextTemp = String.valueOf(positionText.getText());
        if(posTextTemp.length() > 0)outState.putString("lastHeadlineText",posTextTemp);
        if (lastRequest != null)outState.putString("lastRequest", lastRequest);

        outState.putStringArrayList("resultZID", (ArrayList<String>) resultZID);
        outState.putIntegerArrayList("resultImg", (ArrayList<Integer>) resultImg);
        outState.putIntegerArrayList("selectedBackground", (ArrayList<Integer>) selectedBackground);
        outState.putStringArrayList("selectedID", (ArrayList<String>) selectedID);
        outState.putIntegerArrayList("selectedImage", (ArrayList<Integer>) selectedImage);
        outState.putStringArrayList("pickerText", (ArrayList<String>) pickerText);
        outState.putStringArrayList("history", (ArrayList<String>) history);
        outState.putString("currentID", (String) currentID);
        outState.putStringArrayList("resultText",(ArrayList<String>) resultText);
        outState.putStringArray("camDescriptionsTemp", camDescriptionsTemp);
        }
        	catch(Exception e){
        		Log.e("Save Instance 1", e.toString());

        	}
        
        ///main tiles outstate
        try{
         	// A Bundle takes int[] but not Integer[], so the tiles are unboxed here; a null entry
         	// becomes 0.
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
         // Only the first page of zID and backgroundIcon is saved. The separate try blocks let a
         // failure in one group still save the others.
         try{
	        outState.putStringArray("zID",(String[]) zID[0]);
	        outState.putIntArray("backgroundIcon", backgroundIcon[0]);
	        outState.putParcelableArrayList("resultBitmap", resultBitmap);
            }catch(Exception e){Log.e("Save Instance 2b", e.toString());
   	}
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        try{

            if(savedInstanceState != null) {
                lastRequest = savedInstanceState.getString("lastRequest");
                resultZID = savedInstanceState.getStringArrayList("resultZID");
                resultImg = savedInstanceState.getIntegerArrayList("resultImg");
                selectedBackground = savedInstanceState.getIntegerArrayList("selectedBackground");
                selectedID = savedInstanceState.getStringArrayList("resultZID");
                selectedImage = savedInstanceState.getIntegerArrayList("selectedImage");
                pickerText = savedInstanceState.getStringArrayList("pickerText");
                currentID = ((String) savedInstanceState.getString("currentID"));
                resultBitmap = (ArrayList<Bitmap>) savedInstanceState.getParcelableArrayList("resultBitmap");
                resultText = (ArrayList<String>) savedInstanceState.getStringArrayList("resultText");
                camDescriptionsTemp = savedInstanceState.getStringArray("camDescriptionsTemp");
                history = savedInstanceState.getStringArrayList("history");
                savedInstanceState.getIntArray("mTiles");

                // Any missing key yields null and throws here. The catch then skips everything
                // after it, so the remaining fields keep their old values.
                resultViews = new LinearLayout[resultZID.size()];
                // selectedID ends up as a copy of resultZID, not a shared reference.
                selectedID = new ArrayList<String>();
                selectedID.addAll(resultZID);
                
                //main tiles restore
                Integer[] tempTiles = new Integer[savedInstanceState.getIntArray("mTiles").length];
                int counter = 0;
                // Unboxed ints are never null, so counter always equals the loop position.
                for(Integer i : savedInstanceState.getIntArray("mTiles")) {
                 	if(i != null) tempTiles[counter++] = i;
                }
                
                // mTiles, zID and backgroundIcon must already be allocated by splitTiles;
                // otherwise the restore stops here.
                mTiles[0] = tempTiles;
                mTilesTemp = tempTiles;
                zID[0] = (String[]) savedInstanceState.getStringArray("zID");
                backgroundIcon[0] = savedInstanceState.getIntArray("backgroundIcon");
                lastHeadlineText = savedInstanceState.getString("lastHeadlineText");
                								                
            }
        }catch(Exception e){
		Log.e("Restore SaveState : ",e.toString());
        } 	
    }	

	
    /**
     * Order is kept. A null element throws a NullPointerException when it is unboxed.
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
	public static Bitmap getBitmapFromView(View view) {

	    int w, h;
	    ViewGroup.LayoutParams lp = view.getLayoutParams();

	    //If the view is not added to a parent which can give us its dimensions,
	    //we take default value of 100x100.
	    if(lp == null) {
	        // Layout params must hold explicit positive sizes. MATCH_PARENT and WRAP_CONTENT are
	        // negative, and createBitmap rejects width or height below 1.
	        w = 100; h = 100;
	    } else {
	        w = lp.width;
	        h = lp.height;
	    }

	    //Create the bitmap with proper dimensions
	    Bitmap returnedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

	    //Render this view to the given bitmap
	    Canvas canvas = new Canvas(returnedBitmap);
	    // The background is drawn first so the view's content paints over it; white stands in when
	    // there is none.
	    Drawable bgDrawable = view.getBackground();
	    if (bgDrawable != null)
	        bgDrawable.draw(canvas);
	    else
	        canvas.drawColor(Color.WHITE);
	    view.draw(canvas);

	    return returnedBitmap;
	}

    private int numPages;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    private ViewPager awesomePager;
    CirclePageIndicator pageIndicator;
    private AwesomePagerAdapter awesomeAdapter;


}
