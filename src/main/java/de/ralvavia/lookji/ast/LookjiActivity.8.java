package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import de.ralvavia.lookji.ast.util.IabHelper;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class LookjiActivity extends Activity {
	ImageView imageView;
	ToggleButton myToggleButton;
	LinearLayout sentenceScrollHolder;
	ProgressDialog progressDialog;
	static String activeDB = "look.db";

	IabHelper mHelper;
	
	//resultPager
	private ArrayList<String> pickerText;
	/**
	 * These lists are parallel and indexed by tile position, together with pickerText, resultText,
	 * selectedID, selectedImage, selectedBackground and resultBitmap. Any reorder must move all of
	 * them alike, as switchPositions does.
	 */
	private ArrayList<String> resultZID;
	private ArrayList<String> resultText;
	private ArrayList<Integer> resultImg;
	private int[][] backgroundIcon;

	private ArrayList<String> selectedID;
	private ArrayList<Integer> selectedImage;
	private ArrayList<Integer> selectedBackground;
	public int[] backgroundIconRessourcesLS;
	
	private ArrayList<Bitmap> resultBitmap;
	private ResultPagerAdapter resultAdapter;

	private Context cxt;
	private String resultLang; 

	//imageGrid0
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

	
	TileBuilder myTileBuilder; 
	CustomImages customImages;
	DataBaseWorker dbWorker;
	
	int GALLERY_PIC_REQUEST;
	private Integer[] mTilesTemp;
	public int[] temp;
	public String lastRequest;
	private int[] zChildCountTemp;
	private int[] backgroundIconTemp;
	private String[] zIDTemp;
	public int pagerPosition;
	private String ImageCaptureUriString;
	private Uri mImageCaptureUri;
	private String imageName;
	
	//initial ViewPager
	private ViewPager resultPager;
	private ViewPager awesomePager;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (requestCode == 10001 && !mHelper.handleActivityResult(requestCode, resultCode, data)) {
			Toast.makeText (this, String.valueOf(requestCode),  Toast.LENGTH_LONG).show();
		} else {
			// The camera result is not checked. The photo is expected at tmp_cam.jpg and is handed
			// to CropImage, which returns with request code 2.
			if (requestCode == 1) {
				// ------------------------------------------------------- CAMERA
				try {					
					ImageCaptureUriString = "tmp_cam.jpg";
					// An existing URI, such as one kept from the gallery, is reused; the default
					// file is only set when none is stored.
					if (mImageCaptureUri == null) {
						mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), ImageCaptureUriString));
					}
					Intent intent = new Intent(this, CropImage.class);
					intent.putExtra("image-path", mImageCaptureUri.getPath());
					intent.putExtra("scale", true);
					startActivityForResult(intent, 2);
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
				cursor.moveToFirst();
				
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();
		 
				BitmapFactory.decodeFile(picturePath);
				// The crop step reads its bitmap from this URI.
				mImageCaptureUri = selectedImage;
				
				Intent intent = new Intent(this, CropImage.class);
				intent.putExtra("image-path", picturePath);
				intent.putExtra("scale", true);
				startActivityForResult(intent, 2);
			} else if (requestCode == 2) {
				// ------------------------------------------------------- CROP
                try {
                        // decode image path
                	if (mImageCaptureUri == null) {
                    	ImageCaptureUriString = "tmp_cam.jpg";
                        mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), ImageCaptureUriString));
					}
        			Bitmap some = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
                    // The cropped image becomes a 95x95 icon for the dialog and the database
                    // insert.
                    Bitmap bitmap = Bitmap.createScaledBitmap(some, 95, 95, true);
                    // make a BitmapDrawable
                    BitmapDrawable icon = new BitmapDrawable(getResources(),bitmap);

                    final Bitmap camInsertImage = icon.getBitmap();
                    // prompt user for image name
        			final EditText input = new EditText(this);
        			
                    // remove the temporary image
    				try {
    					// Failures are ignored so the name dialog still opens.
    					getContentResolver().delete(mImageCaptureUri,null,null);
    				} catch (Exception e) {
    					
    				}
        			
    				// Not cancelable, so the image is only stored through Ok.
    				new AlertDialog.Builder(LookjiActivity.this)
        					.setTitle("Name")
        					.setView(input)
        				    .setIcon(icon)
        					.setCancelable(false)
        				    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        				    	public void onClick(final DialogInterface dialog,int whichButton) {

        				    		 Editable YouEditTextValue = input.getText();
        				    		 imageName = YouEditTextValue.toString();
        				    		 // The image is stored under the first parent ID with the name
        				    		 // as typed.
        				    		 customImages.dbInsertCameraImage(LookjiActivity.this,dbWorker.zParentID()[0],imageName,camInsertImage);
        				    		 
                                	 // Saved before the grids are rebuilt so the delayed step can
                                	 // return the pager to the same page.
                                	 pagerPosition = awesomePager.getCurrentItem();
                                	 
                                	 final Handler handler = new Handler();
                 				 	 // Three steps share this handler. At 200 ms the database is
                 				 	 // closed and the screen rebuilt. At 500 ms the arrays are
                 				 	 // reloaded and the grids re-adapted. The last step is posted
                 				 	 // from inside the 500 ms step, so it runs about 2500 ms after
                 				 	 // Ok. The reload must follow the rebuild, because it reads
                 				 	 // the arrays the rebuild produced.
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
                 				     			mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this,lastRequest);
                 				    		} catch (Exception e) {
                 				    			
                 				    		}
                 				     		
                 				         }
                 				     }, 200);
        				    		 new Handler();

                 				 	handler.postDelayed(new Runnable() {
                 				         @Override
                 				         public void run() {
                 				        	 
                 				        	// These three arrays feed splitTiles, so they must be
                 				        	// refreshed before it runs.
                 				        	zChildCountTemp = dbWorker.dbSelectionChildren();
                 				     		backgroundIconTemp = dbWorker.backgroundIcon();
                 				     		zIDTemp = myTileBuilder.resultZID;
                                  	        splitTiles();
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
                    				        	 awesomePager.setCurrentItem(pagerPosition);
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
	 * The view is measured without limits and laid out at its own size before the cache is read.
	 * The cache is copied first, because disabling it clears the cached bitmap.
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
	 * Returns the elements of first followed by those of second; {"a"} and {"b","c"} give
	 * {"a","b","c"}.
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

	public void deleteCamImage(final Integer camid) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(getResources().getString(R.string.CamLoeschenTitle));
		// The positive button (R.string.Abbruch) only closes the dialog; the negative button
		// (R.string.Loeschen) deletes.
		alertDialogBuilder.setMessage(getResources().getString(R.string.CamLoeschenText)).setCancelable(false).setPositiveButton(getResources().getString(R.string.Abbruch),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).setNegativeButton(getResources().getString(R.string.Loeschen),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dbWorker.dbDeleteCamImage(LookjiActivity.this, camid,activeDB);
						// The screen is rebuilt from the database's last request, then only the
						// first three grids get new adapters.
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

	public void createResultPager(int position) {

		resultAdapter = new ResultPagerAdapter();
        resultPager.setAdapter(resultAdapter);
        // false jumps straight to the page without a scroll animation.
        resultPager.setCurrentItem(position,false);
	}
    
    public File sendImage() {
        // Shown for the whole build and dismissed just before returning.
        progressDialog = ProgressDialog.show(LookjiActivity.this, "", "", true);
//  receive and configure pictures
		AbsoluteLayout sendView;
        AbsoluteLayout.LayoutParams layoutParams;
        sendView = new AbsoluteLayout(this);
        // The canvas is 200 px wide per picked item and 300 px high.
        layoutParams = new AbsoluteLayout.LayoutParams(pickerText.size()*200,300,0,0);

        sendView.setLayoutParams(layoutParams);
        sendView.setBackgroundColor(Color.WHITE);

        int imgX = 0;
        int imgY = 0;
        
        temp = new int[resultZID.size()];
        
        
        for (int i = 0; i < resultZID.size(); i++) {
        	// selectedBackground values are indices into backgroundIconRessourcesLS and must stay
        	// within its length.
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

        	if (resultImg.size() == 1) {
        		imageView.setPadding(20, 20, 20, 20);
			} else {
				imageView.setPadding(10, 10, 10, 10);
			}
            imageView.setBackgroundDrawable(background);

        	try {
        		// temp holds one drawable id per tile, named by the lower-cased ZID. getIdentifier
        		// gives 0 when no drawable has that name.
        		for (int k = 0; k < resultZID.size(); k++) {
					String lowerCaseZID = resultZID.get(k).toLowerCase();
					temp[k] =cxt.getResources().getIdentifier(lowerCaseZID,"drawable",cxt.getPackageName());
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
            
        	if (resultZID.get(i).equals("O220") || resultZID.get(i).equals("C730") || resultZID.get(i).equals("O320")) {
        		if(resultZID.get(i).equals("O220") || resultZID.get(i).equals("C730")) {
            		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            		// These tiles get their picker text painted onto the bitmap. With the 100x100
            		// params set above the size is 33, x is 9 and y is 58 (100/1.7 truncated).
            		mTextPaint.setTextSize(lp.width/3);
            		canvas.drawText(pickerText.get(i), lp.width/11, (int) (lp.height/1.7), mTextPaint);
            		imageView.setImageBitmap(bm);
            	} 
        		if(resultZID.get(i).equals("O320")) {
        				ViewGroup.LayoutParams lp = imageView.getLayoutParams();

        				// The text size is set twice, and the second value (width/4, 25 for a 100
        				// px tile) is the one used for drawing.
        				int mT =  lp.width/3;
        				mTextPaint.setTextSize(lp.width/3);
        				int mTL = (int) (lp.height/1.9);
        				int mL = lp.width/10;

        				mTextPaint.setTextSize(lp.width/4);
        				int mTT = (int) (lp.height/2.3);

        				// Each extra line moves down by text size plus 10 and right by width minus
        				// 3.5 times text size, both kept as int: with width 100 the first line is
        				// at (10, 43) and the second at (22, 78).
        				for(String line: pickerText.get(i).split("\n")) {
        					canvas.drawText(line, mL, mTT, mTextPaint);
        					mTT += mTextPaint.getTextSize()+10;
        					mL += lp.width-mTextPaint.getTextSize()*3.5;
        				}
        				imageView.setImageBitmap(bm);
            		} 
			} else {
        	 // A positive resultImg uses the bundled drawable. Otherwise the tile's bitmap from
        	 // resultBitmap is shown, so that list needs an entry at i.
        	 if (resultImg.get(i) > 0) {
        	        imageView.setImageResource(temp[i]);
 					final ImageView resultImageView = new ImageView(this);
 					resultImageView.setImageResource(temp[i]);
 					BitmapFactory.decodeResource(cxt.getResources(),resultImg.get(i));
 
 				} else {
	 					imageView.setImageBitmap(resultBitmap.get(i));
	 					resultBitmap.get(i);
 				}
        	 }
        	String[] textTemp = new String[resultZID.size()];
			for (int c = 0; c < resultZID.size(); c++) {
				textTemp[c] = resultZID.get(c);
			}
			// Texts come back in resultLang, in the same order as resultZID, so index i matches
			// the tile.
			String[] selectedLangTexts = dbWorker.dbGetSelectionText(this, textTemp, resultLang,activeDB);       	
        	// Text tiles already carry their words in the image, so their caption is blanked.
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
			// Tiles are laid out four per row. Rows start at y 20, 165 and 310, and x is the
			// column times 100.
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
	        
	        if (myToggleButton.isChecked()) {
	        	tv.setText(selectedLangTexts[i]);

	        	AbsoluteLayout.LayoutParams layoutParamsTxt = new AbsoluteLayout.LayoutParams(100, 105,0,0);
	        	layoutParamsTxt.x = imgX*100;
	        	// Captions sit 65 px below the top of their image and are only added when the
	        	// toggle is checked.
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
		int textLength = (int) paint.measureText("Powered by pictotalk.example");
		
		AbsoluteLayout.LayoutParams layoutParamsTxt = new AbsoluteLayout.LayoutParams(300, 105,0,0);
    	// The footer goes 200 px below the top offset of the last row used. For three tiles that
    	// is y = 200.
    	layoutParamsTxt.x = ((100-textLength)/2)+25;
    	layoutParamsTxt.y = imgY+200;
    	tv.setLayoutParams(layoutParamsTxt);
    	sendView.addView(tv, layoutParamsTxt);
        
//      get Screenshot
        sendView.buildDrawingCache(true);
    	Bitmap b = getScreenViewBitmap(sendView);
        
		File dest = null;
        try {
            // Always writes to the same img.png, replacing an earlier one. PNG is lossless, so the
            // quality argument has no effect.
            String filename = "img.png";
            File sd = Environment.getExternalStorageDirectory();
            dest = new File(sd, filename);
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
    	   
    	// Both positions are clamped to 0..11 (twelve slots). posNew is then also held to the last
    	// child of sentenceScrollHolder.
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
		if (posNew > sentenceScrollHolder.getChildCount()-1) {
			posNew = sentenceScrollHolder.getChildCount()-1;
		}
    	
    	
    	// Each list is moved by removing and re-inserting at posNew in the shortened list. For
    	// [a,b,c], switch(0,2) gives [b,c,a]. A failure in one list is swallowed and the other
    	// lists are still moved.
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
    		Bitmap bitmapTemp = resultBitmap.get(posOld);
    		resultBitmap.remove(posOld);
    		resultBitmap.add(posNew, bitmapTemp);
		} catch (Exception e) {}

    }	
}
