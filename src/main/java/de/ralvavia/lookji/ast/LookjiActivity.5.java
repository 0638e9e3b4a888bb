package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Activity that builds a sentence from picture tiles chosen on paged grids and sends it by email,
 * MMS or a share chooser. The handler on grid i<n> reads row n of the per-page arrays.
 */
public class LookjiActivity extends Activity {
	private Context						cxt;
	/**
	 * Static fields written from onStart and the item handlers. sentenceScrollHolderHeight only
	 * ever receives positive heights.
	 */
	public static int					screenHeight, screenWidth, sentenceScrollHolderHeight;
	private String[]					zIDTemp;
	/**
	 * selectedID, resultZID, resultImg, resultBitmap, selectedImage and selectedBackground each
	 * grow by one entry per tile added to the sentence. resultText and pickerText follow their own
	 * rules in the item handlers.
	 */
	private ArrayList<String>			resultZID, resultText, selectedID, pickerText, history;
	private Integer[]					mTilesTemp;
	private ArrayList<Integer>			selectedImage, resultImg, selectedBackground;
	/**
	 * Per-page arrays indexed [page][position]. Each zID row holds the page's parent id at
	 * position 0, which the camera branch reads directly.
	 */
	private Integer[][]					mTiles, camIDs;
	private String[][]					zID, tileTexts, camDescriptions;
	private int[]						zChildCountTemp, backgroundIconTemp;
	public int[]						backgroundIconRessources;
	private int[][]						zChildCount, backgroundIcon;
	private Bitmap[][]					camBitmaps;
	private ArrayList<Bitmap>			resultBitmap;

	private ImageButton					btnBack;
	private TextView					positionText;
	public ImageView					dummy;

	private AwesomePagerAdapter			awesomeAdapter;
	private ViewPager					awesomePager;
	CirclePageIndicator					pageIndicator;
	DataBaseWorker						dbWorker;
	TileBuilder							myTileBuilder;
	GridView							gridview, i0, i1, i2, i3, i4, i5, i6, i7, i8, i9;
	ImageView							imageView;
	ImageView							sendButton;
	public int[]						temp;
	LinearLayout						sentenceScrollHolder;
	HorizontalScrollView				sentenceScroller;
	Spinner								mySpinner;
	ToggleButton						myToggleButton;
	public String[]						languageCode;

	/**
	 * One flag per spinner row. The order must match DayOfWeek and languageCode, because a row's
	 * position picks its language code.
	 */
	private static Integer[]			flagIcons		= {R.drawable.o643_small, R.drawable.o645_small,
																R.drawable.o648_small, R.drawable.o646_small,
																R.drawable.flagin, R.drawable.o647_small,
																R.drawable.o649_small, R.drawable.flagpt,
																R.drawable.flagru,
																R.drawable.flagsa, R.drawable.o6410_small};

	public int							langCode;
	private String						currentID, resultLang, lang;
	int									globalPage, globalPosition;
	ProgressDialog						progressDialog;
	Boolean								startup, stopImageVisible;
	public String						lastHeadlineText;
	String[]							DayOfWeek;

	
	/**
	 * Runs on every start. It rebinds the sentence views, reads the display size and reinstalls
	 * every listener. i0 to i9, btnBack, sendButton, myTileBuilder, dbWorker and the per-page
	 * arrays must already be set when this runs.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		sentenceScrollHolder = (LinearLayout) findViewById(R.id.sentenceScrollHolder); // container innerhalb der scrollview
		sentenceScroller = (HorizontalScrollView) findViewById(R.id.sentenceScrollView); // die scrollview selbst
		positionText = (TextView) findViewById(R.id.positionText);
		// Restores the headline kept in lastHeadlineText.
		positionText.setText(lastHeadlineText);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE); 
		Display display = wm.getDefaultDisplay(); 
		// Pixel size of the default display at this moment. The values change with rotation and
		// are refreshed on each start.
		int x = display.getWidth(); 
		int y = display.getHeight(); 
		screenWidth=x; 
		screenHeight=y; 

		LayoutParams tileLayout = new LinearLayout.LayoutParams(100, 100);
		
		i0.setSelector(R.drawable.backselect);
		// Returning false lets the click listener still run after the yellow touch highlight, and
		// that listener resets the background to 0.
		btnBack.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				btnBack.setBackgroundColor(0xffffd305);
				return false;
			}
		});

		btnBack.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				btnBack.setBackgroundColor(0);
				// The parent screen is built from the first id of the page last opened. The
				// children counts, background icons and ids are then read into the *Temp fields,
				// and only after that does splitTiles() run.
				mTilesTemp = myTileBuilder.getParentScreen(LookjiActivity.this,
						zID[globalPage][0]);
				zChildCountTemp = dbWorker.dbSelectionChildren();
				backgroundIconTemp = dbWorker.backgroundIcon();
				zIDTemp = dbWorker.zID();

				
				// history always keeps at least one entry. Only a longer history loses its last
				// entry, and the headline then shows the new last entry; with a single entry the
				// headline is left as it was.
				if (history.size()>1){
					history.remove(history.size()-1);
					positionText.setText(history.get(history.size()-1));
				}

				// At one of the four root ids, an empty sentence locks the orientation with
				// NOSENSOR, while a non-empty one keeps the sentence strip visible. The null check
				// comes first because equals on a null id would throw.
				if (zID[0][0]!=null)
					if(zID[0][0].equals("S100")||zID[0][0].equals("P100")||zID[0][0].equals("O100")||zID[0][0].equals("C100")){
						positionText.setText("lookji");
						if (sentenceScrollHolder.getChildCount()<1)
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
						else
							sentenceScroller.setVisibility(View.VISIBLE);
					}
				
				splitTiles();
				// A new pager adapter is created on every back press. The pager and indicator are
				// moved to globalPage, and only i0 and i1 get fresh adapters here.
				awesomeAdapter = new AwesomePagerAdapter();

				awesomePager = (ViewPager) findViewById(R.id.awesomepager);

				awesomePager.setAdapter(awesomeAdapter);
				i0.setAdapter(new ImageAdapter0(LookjiActivity.this));
				i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
				pageIndicator.setCurrentItem(globalPage);
				awesomePager.setCurrentItem(globalPage);
				pageIndicator.notifyDataSetChanged();
				// For the same four root ids this overwrites the "lookji" headline set above, so
				// the localized string is what remains.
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

		// Returning false lets the click listener still fire after the highlight. The click
		// handler then clears the background to fully transparent.
		sendButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				sendButton.setBackgroundColor(0xffffd305);
				return false;
			}
		});
		

		sendButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// A new dialog is built on every press of the send button, so its spinner and
				// buttons are rewired each time.
				final Dialog dialog = new Dialog(LookjiActivity.this);
				dialog.setContentView(R.layout.sendmenu);
				dialog.setTitle(getResources().getString(R.string.senden));
				sendButton.setBackgroundColor(0x00ffd305);
				mySpinner = (Spinner) dialog.findViewById(R.id.spLanguage);
				mySpinner.setAdapter(new MyCustomAdapter(LookjiActivity.this, R.layout.row, DayOfWeek, flagIcons));
				// The spinner starts at langCode, and each selection copies languageCode[pos] into
				// resultLang. languageCode needs at least as many entries as DayOfWeek.
				mySpinner.setSelection(langCode);
				mySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
						resultLang = languageCode[pos];
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				myToggleButton = (ToggleButton) dialog.findViewById(R.id.tbLanguage);
				myToggleButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
					}
				});

				final Button sendMail = (Button) dialog.findViewById(R.id.btnSendEmail);
				sendMail.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent picMessageIntent = new Intent(android.content.Intent.ACTION_SEND);
						picMessageIntent.setType("text/html");
						File file = sendImage();
						// progressDialog is dismissed right after sendImage() returns. It must be
						// non-null by this point, or this line throws.
						progressDialog.dismiss();
						picMessageIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri
								.fromFile(file));
						picMessageIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });

						String footerText = getResources().getString(R.string.EmailFooter);

						picMessageIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "lookji").putExtra(
								android.content.Intent.EXTRA_TEXT, footerText);
						// Both statistics requests run synchronously inside this click handler, so
						// the chooser opens only after each has returned or failed. An IOException
						// is ignored, so a failed request never blocks sending.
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
						
						// The chooser starts only after the attachment, subject, footer text and
						// both statistics requests are done.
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
						// opposite order.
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
						// Sharing reports statistics through StatisticsTask with (0, 0, 1) instead
						// of issuing the requests inline.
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



		// Item listeners for the page grids are installed only outside landscape. In landscape,
		// onStart leaves the grids without item handlers.
		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE){
			// A non-null camIDs entry marks a camera image, which is deleted on long press. Any
			// exception, including a position beyond the row, is swallowed. Returning true
			// consumes the press, so no item click follows.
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
	
			i0.setOnItemClickListener(new OnItemClickListener() {
	
				public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
					// View id 9 is taken out of the sentence strip before every tile tap. Any
					// exception is swallowed so the tap is still processed.
					try{
						View closeViewSelector = (View) sentenceScrollHolder.findViewById(9);
						sentenceScrollHolder.removeView(closeViewSelector);
					}catch (Exception e){}
					
	                // startup becomes false only if all four removals return without throwing. Any
	                // exception skips the remaining removals and leaves startup unchanged.
	                try{
	                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9911));
	                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9912));
	                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9913));
	                	sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9914));
	                	startup = false;
					} catch (Exception e){}
						
					sentenceScrollHolder.getChildCount();
					if (zID[0][position]!=null){
						sentenceScroller.setVisibility(View.VISIBLE);
	
						// On page 0 these three ids trigger their dialog or picker before the
						// capacity check, so they fire even when the sentence is full. The tile is
						// still appended afterwards if it qualifies.
						if (zID[0][position].equals("O320")){
							showDialog(909);
						}else
							if (zID[0][position].equals("O220")){
								showDialog(906);
						}else
							if (zID[0][position].equals("C730")){
							   numberPicker();
						}
		
						// The camera branch passes the row's parent id at position 0, not the
						// tapped id. Otherwise a tile with no children (zChildCount of 0 or less)
						// is appended to the sentence. A tile with children opens the next level
						// through PostTask in the final else branch.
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
								// again. On this page a null is added to pickerText only when no
								// sign was removed.
								if (stopImageVisible){
								sentenceScrollHolder.removeViewAt(sentenceScrollHolder.getChildCount() - 1);
								stopImageVisible=false;
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[0][position]);
								Bitmap[] bitmapTemp = myTileBuilder.camImages;
								// Ids of four or more characters are built-in tiles: their large
								// drawable is looked up by the lowercased id, so "S100" looks for
								// a drawable named "s100", and getIdentifier yields 0 when no such
								// drawable exists. Shorter ids are camera images, whose data comes
								// from the camIDs, camBitmaps and camDescriptions rows at the same
								// position.
								if(zID[0][position].length() >= 4) {
									resultZID.add(zID[0][position]);
									String lower = zID[0][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									// For a built-in tile on this page, resultBitmap receives
									// null, which keeps it one entry per tile alongside resultZID
									// and resultImg.
									try{
									Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(null);
									} catch (Exception e){}
								} else {
									// Camera tiles on page 0 take their bitmap from camBitmaps[0].
									// The other pages take it from camImages through the mTiles
									// index.
									resultZID.add(camIDs[0][position].toString());
									resultBitmap.add(camBitmaps[0][position]);
									resultImg.add(0);
									resultText.add(camDescriptions[0][position]);
								}
	                            // A tile's text is appended only when it is non-null, and camera
	                            // tiles have already added their description. resultText can
	                            // therefore gain zero, one or two entries per tile, and its
	                            // positions do not line up with resultZID.
	                            if (tileTexts[0][position] != null){
	                                    resultText.add(tileTexts[0][position]);
	                            }
		
								// Adding a tile returns orientation to the sensor, which lifts the
								// NOSENSOR lock set by the back button on an empty sentence. It
								// also shows the send button.
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
								sendButton.setVisibility(View.VISIBLE);
								gridview.invalidateViews();
								// A fresh GridImageAdapter is set so gridview reflects the lists
								// that just grew.
								gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
								selectedImage.add(mTiles[0][position]);
								
								// Each tile is a square whose side equals the strip's current
								// height, which is 0 if the strip has not been laid out yet. Page
								// 0 also copies a positive height into the static
								// sentenceScrollHolderHeight, which keeps the last non-zero value.
								LayoutParams tileLayout = new LinearLayout.LayoutParams(
									(int) Math.floor(sentenceScrollHolder.getHeight()),
									(int) Math.floor(sentenceScrollHolder.getHeight()));
									if ((int) Math.floor(sentenceScrollHolder.getHeight()) > 0)
										sentenceScrollHolderHeight = (int) Math.floor(sentenceScrollHolder.getHeight());
								imageView.setLayoutParams(tileLayout);
								if(zID[0][position].length() >= 4) {
									imageView.setImageResource(mTiles[0][position]);
								} else {
									// For camera tiles, mTiles holds an index into
									// myTileBuilder.camImages rather than a drawable resource id.
									// This is why the image is set from a bitmap here and from a
									// resource for built-in tiles.
									imageView.setImageBitmap(bitmapTemp[mTiles[0][position].intValue()]);
								} 
		
								// backgroundIcon values are 1-based indices into
								// backgroundIconRessources, and selectedBackground stores the
								// 0-based index; a value of 3 selects entry 2. A value of 0 or
								// less falls back to page 0's first tile. That fallback value must
								// itself be at least 1, or the lookup uses index -1 and throws.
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
								// dummy always refers to the most recently built tile view,
								// whether or not it was attached.
								dummy = imageView;
								// The tile is attached only while the strip has at most 12
								// children.
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								// On this page the stop sign is appended only when the child count
								// is exactly 11 after the add, and it gets view id 1. In every
								// other case the new view is marked GONE and never attached.
								ImageView stopImage = new ImageView(LookjiActivity.this);
								if (sentenceScrollHolder.getChildCount()==11){
									stopImage.setAdjustViewBounds(true);
									stopImage.setScaleType(ScaleType.CENTER_CROP);
									stopImage.setPadding(10,10,10,10);
									Drawable stopSignDrawable = cxt.getResources().getDrawable(R.drawable.sentence_stop);
									stopImage.setImageDrawable(stopSignDrawable);
									sentenceScrollHolder.addView(stopImage); 
									stopImageVisible=true;
									stopImage.setId(1);
								}else{
									stopImage.setVisibility(View.GONE);
								}
								// The scroll to the right end is delayed by 50 ms so it runs after
								// the new child has been measured. Scrolling at once would stop
								// short at the old width.
								sentenceScroller.postDelayed(new Runnable() {
									public void run() {
										sentenceScroller.invalidate();
										sentenceScroller.requestLayout();
										sentenceScroller.fullScroll(ScrollView.FOCUS_RIGHT);
									}
								}, 50L);
								// Each attached tile gets its own listeners from
								// setupImageListeners.
								setupImageListeners(imageView);
							}
		
						} else {
							// globalPage and globalPosition are written before PostTask starts.
							// The back button later reads globalPage to find the parent screen
							// through zID[globalPage][0]. PostTask receives (position, page, 0).
							try{
		                        if (zID[0][position] != null) {
		                                globalPage = 0;
		                                globalPosition = position;
		                                new PostTask().execute(position, 0, 0);
		                        }
								GridView gView = new GridView(LookjiActivity.this);
							} catch (Exception e){
								Log.e("Position 0 : ", e.toString());
							}
						}
					}
				}
			});
			
			try {
				i1.getCount();
				
				// i1 gets ImageAdapter1 with four columns. A failure while setting up this page is
				// logged and does not stop the remaining pages.
				i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
				i1.setNumColumns(4);
				i1.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
						 try {
				                Integer longClickedCam = camIDs[1][position];
				                if(longClickedCam != null){
				                    deleteCamImage(longClickedCam);
				                } 
						 } catch(Exception e) {
		                }
						return true;
					}
				});
	
				i1.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
						try{
							View closeViewSelector = (View) sentenceScrollHolder.findViewById(9);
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
								// On pages 1 to 9 the two dialog ids are handled only after the
								// capacity check and the stop-sign removal, and pickerText gets a
								// null only for other ids. C730 has no special case on these
								// pages.
								if (zID[1][position].equals("O320")){
									showDialog(909);
									showDialog(909);
								}else
									if (zID[1][position].equals("O220")){
										showDialog(906);
										showDialog(906);							
								
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[1][position]);
								Bitmap[] bitmapTemp = myTileBuilder.camImages;
								if(zID[1][position].length() >= 4) {
									resultZID.add(zID[1][position]);
									String lower = zID[1][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(temp);
								} else {
									resultZID.add(camIDs[1][position].toString());
									resultBitmap.add(bitmapTemp[mTiles[1][position].intValue()]);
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
									imageView.setImageBitmap(bitmapTemp[mTiles[1][position].intValue()]);
								} 
		
								int bgTemp = backgroundIcon[1][position];
								Drawable background;
								if (bgTemp > 0) {
									selectedBackground.add(bgTemp - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[bgTemp - 1]);
								} else {
									// The fallback background always comes from page 0's first
									// tile, whichever page was tapped.
									selectedBackground.add(backgroundIcon[0][0] - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[backgroundIcon[0][0]-1]);
									}
								imageView.setBackgroundDrawable(background);
								imageView.setAdjustViewBounds(true);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setPadding(10, 10, 10, 10);
								dummy = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								
								// On this page, and on pages 2 to 9, the stop sign is appended
								// only when the child count is 13 or more after the add, and it is
								// given no id.
								if (sentenceScrollHolder.getChildCount()>=13){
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
		                                new PostTask().execute(position, 1, 0);
		                        }
		                        GridView gView = new GridView(LookjiActivity.this);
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
				
				// Grids i2 to i9 all start with ImageAdapter2. After a tap, each swaps in its own
				// adapter when mTiles has enough rows.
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
	
				i2.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
		
						try{
							View closeViewSelector = (View) sentenceScrollHolder.findViewById(9);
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
									showDialog(909);
									showDialog(909);
								}else
									if (zID[2][position].equals("O220")){
										showDialog(906);
										showDialog(906);							
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[2][position]);
								Bitmap[] bitmapTemp = myTileBuilder.camImages;
								if(zID[2][position].length() >= 4) {
									resultZID.add(zID[2][position]);
									String lower = zID[2][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(temp);
								} else {
									resultZID.add(camIDs[2][position].toString());
									resultBitmap.add(bitmapTemp[mTiles[2][position].intValue()]);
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
									imageView.setImageBitmap(bitmapTemp[mTiles[2][position].intValue()]);
								} 
						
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
								dummy = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()>=13){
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
			                                new PostTask().execute(position, 2, 0);
			                        }
			                        GridView gView = new GridView(LookjiActivity.this);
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

				i3.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long i) {

						try{
							View closeViewSelector = (View) sentenceScrollHolder.findViewById(9);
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
									showDialog(909);
									showDialog(909);
								}else
									if (zID[3][position].equals("O220")){
										showDialog(906);
										showDialog(906);							
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
		                        selectedID.add(zID[3][position]);
		                        Bitmap[] bitmapTemp = myTileBuilder.camImages;
		                        if(zID[3][position].length() >= 4) {
		                                resultZID.add(zID[3][position]);
		                                String lower = zID[3][position].toLowerCase();
		                                int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
		                                resultImg.add(imgBigResource);
		                                Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
		                                resultBitmap.add(temp);
		                        } else {
		                                resultZID.add(camIDs[3][position].toString());
		                                resultBitmap.add(bitmapTemp[mTiles[3][position].intValue()]);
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
		                                imageView.setImageBitmap(bitmapTemp[mTiles[3][position].intValue()]);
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
								dummy = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()>=13){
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
			                                new PostTask().execute(position, 3, 0);
			                        }
			                        GridView gView = new GridView(LookjiActivity.this);
								} catch (Exception e){
									Log.e("Position 3 : ", e.toString());
								}
							}
							
							// After every tap on this grid, its adapter is replaced with
							// ImageAdapter3, but only when mTiles has more than three rows, so row
							// 3 exists.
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
	
				i4.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
						try{
							View closeViewSelector = (View) sentenceScrollHolder.findViewById(9);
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
									showDialog(909);
									showDialog(909);
								}else
									if (zID[4][position].equals("O220")){
										showDialog(906);
										showDialog(906);							
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[4][position]);
								Bitmap[] bitmapTemp = myTileBuilder.camImages;
								if(zID[4][position].length() >= 4) {
									resultZID.add(zID[4][position]);
									String lower = zID[4][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(temp);
								} else {
									resultZID.add(camIDs[4][position].toString());
									resultBitmap.add(bitmapTemp[mTiles[4][position].intValue()]);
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
									imageView.setImageBitmap(bitmapTemp[mTiles[4][position].intValue()]);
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
								dummy = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()>=13){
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
			                                new PostTask().execute(position, 4, 0);
			                        }
			                        GridView gView = new GridView(LookjiActivity.this);
								} catch (Exception e){
									Log.e("Position 4 : ", e.toString());
								}
							}
							
							i4.getCount();
							if(mTiles.length > 4)
								i4.setAdapter(new ImageAdapter4(LookjiActivity.this));
					}
				});

			} catch (Exception e) {
	
				Log.e("Position 4 : ", e.toString());
	
			} // Fin i4
	
			try {
	
				i5.getCount();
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

				i5.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
					// Pages 5 to 9 remove only view id 9 before handling the click. Ids 9911 to
					// 9914 stay in the strip, and startup is left unchanged.
					try{
						View closeViewSelector = (View) sentenceScrollHolder.findViewById(9);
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
								showDialog(909);
								showDialog(909);
							}else
								if (zID[5][position].equals("O220")){
									showDialog(906);
									showDialog(906);							
							}
							else
								pickerText.add(null);
							
							imageView = new ImageView(LookjiActivity.this);
							selectedID.add(zID[5][position]);
							Bitmap[] bitmapTemp = myTileBuilder.camImages;
							if(zID[5][position].length() >= 4) {
								resultZID.add(zID[5][position]);
								String lower = zID[5][position].toLowerCase();
		                        int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
		                        resultImg.add(imgBigResource);
		                        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
		                        resultBitmap.add(temp);
		                    } else {
		                            resultZID.add(camIDs[5][position].toString());
		                            resultBitmap.add(bitmapTemp[mTiles[5][position].intValue()]);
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
								imageView.setImageBitmap(bitmapTemp[mTiles[5][position].intValue()]);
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
							dummy = imageView;
							if (sentenceScrollHolder.getChildCount()<=12){
								sentenceScrollHolder.addView(imageView);
							}
							sentenceScroller.setVisibility(View.VISIBLE);
							if (sentenceScrollHolder.getChildCount()>=13){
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
		                                new PostTask().execute(position, 5, 0);
		                        }
		                        GridView gView = new GridView(LookjiActivity.this);
							} catch (Exception e){
								Log.e("Position 5 : ", e.toString());
							}
						}
						i5.getCount();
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

				i6.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
		
						try{
							View closeViewSelector = (View) sentenceScrollHolder.findViewById(9);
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
									showDialog(909);
									showDialog(909);
								}else
									if (zID[6][position].equals("O220")){
										showDialog(906);
										showDialog(906);							
								}
								else
									pickerText.add(null);
							
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[6][position]);
								Bitmap[] bitmapTemp = myTileBuilder.camImages;
								if(zID[6][position].length() >= 4) {
									resultZID.add(zID[6][position]);
									String lower = zID[6][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(temp);
								} else {
									resultZID.add(camIDs[6][position].toString());
									resultBitmap.add(bitmapTemp[mTiles[6][position].intValue()]);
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
									imageView.setImageBitmap(bitmapTemp[mTiles[6][position].intValue()]);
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
								dummy = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()>=13){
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
			                                new PostTask().execute(position, 6, 0);
			                        }
			                        GridView gView = new GridView(LookjiActivity.this);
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

				i7.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
		
						try{
							View closeViewSelector = (View) sentenceScrollHolder.findViewById(9);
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
									showDialog(909);
									showDialog(909);
								}else
									if (zID[7][position].equals("O220")){
										showDialog(906);
										showDialog(906);							
								}
								else
									pickerText.add(null);
								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[7][position]);
								Bitmap[] bitmapTemp = myTileBuilder.camImages;
								if(zID[7][position].length() >= 4) {
									resultZID.add(zID[7][position]);
									String lower = zID[7][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(temp);
								} else {
									resultZID.add(camIDs[7][position].toString());
									resultBitmap.add(bitmapTemp[mTiles[7][position].intValue()]);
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
									imageView.setImageBitmap(bitmapTemp[mTiles[7][position].intValue()]);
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
								dummy = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()>=13){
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
			                                new PostTask().execute(position, 7, 0);
			                        }
			                        GridView gView = new GridView(LookjiActivity.this);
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
	
	
				i8.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
						try{
							View closeViewSelector = (View) sentenceScrollHolder.findViewById(9);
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
									showDialog(909);
									showDialog(909);
								}else
									if (zID[8][position].equals("O220")){
										showDialog(906);
										showDialog(906);							
								}
								else
									pickerText.add(null);

								
								imageView = new ImageView(LookjiActivity.this);
								selectedID.add(zID[8][position]);
								Bitmap[] bitmapTemp = myTileBuilder.camImages;
								if(zID[8][position].length() >= 4) {
									resultZID.add(zID[8][position]);
									String lower = zID[8][position].toLowerCase();
									int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
									resultImg.add(imgBigResource);
									Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
									resultBitmap.add(temp);
								} else {
									resultZID.add(camIDs[8][position].toString());
									resultBitmap.add(bitmapTemp[mTiles[8][position].intValue()]);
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
									imageView.setImageBitmap(bitmapTemp[mTiles[8][position].intValue()]);
								} 
							
								int bgTemp = backgroundIcon[8][position];
								Drawable background;
								if (bgTemp > 0) {
									selectedBackground.add(bgTemp - 1);
									background = getResources()
											.getDrawable(backgroundIconRessources[bgTemp - 1]);
								} else {
									// Page 8 uses a fixed fallback: index 7 is recorded in
									// selectedBackground while entry 8 is drawn.
									// backgroundIconRessources therefore needs at least nine
									// entries.
									selectedBackground.add(7);
									background = getResources()
											.getDrawable(backgroundIconRessources[8]);
								}
								imageView.setBackgroundDrawable(background);
								imageView.setAdjustViewBounds(true);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setPadding(10, 10, 10, 10);
								dummy = imageView;
								if (sentenceScrollHolder.getChildCount()<=12){
									sentenceScrollHolder.addView(imageView);
								}
								sentenceScroller.setVisibility(View.VISIBLE);
								if (sentenceScrollHolder.getChildCount()>=13){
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
			                                new PostTask().execute(position, 8, 0);
			                        }
			                        GridView gView = new GridView(LookjiActivity.this);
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

			// Grid i9 is wired only when mTiles has more than nine rows. The two
			// notifyDataSetChanged calls at the end sit inside this block, so they run only in
			// that case.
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



					i9.setOnItemClickListener(new OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
							
							try{
								View closeViewSelector = (View) sentenceScrollHolder.findViewById(9);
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
										showDialog(909);
										showDialog(909);
									}else
										if (zID[9][position].equals("O220")){
											showDialog(906);
											showDialog(906);							
									}
									else
										pickerText.add(null);

									imageView = new ImageView(LookjiActivity.this);
									selectedID.add(zID[9][position]);
									Bitmap[] bitmapTemp = myTileBuilder.camImages;
									if(zID[9][position].length() >= 4) {
										resultZID.add(zID[9][position]);
										String lower = zID[9][position].toLowerCase();
										int imgBigResource = cxt.getResources().getIdentifier(lower, "drawable", cxt.getPackageName());
										resultImg.add(imgBigResource);
										Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
										resultBitmap.add(temp);
									} else {
										resultZID.add(camIDs[9][position].toString());
										resultBitmap.add(bitmapTemp[mTiles[9][position].intValue()]);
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
										imageView.setImageBitmap(bitmapTemp[mTiles[9][position].intValue()]);
									} 

									int bgTemp = backgroundIcon[9][position];
									Drawable background;
									if (bgTemp > 0) {
										selectedBackground.add(bgTemp - 1);
										background = getResources()
												.getDrawable(backgroundIconRessources[bgTemp - 1]);
									} else {
										// Page 9 uses a fixed fallback: index 7 is recorded while
										// entry 9 is drawn. backgroundIconRessources therefore
										// needs at least ten entries.
										selectedBackground.add(7);
										background = getResources()
												.getDrawable(backgroundIconRessources[9]);
									}
									imageView.setBackgroundDrawable(background);
									imageView.setAdjustViewBounds(true);
									imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
									imageView.setPadding(10, 10, 10, 10);
									dummy = imageView;
									if (sentenceScrollHolder.getChildCount()<=12){
										sentenceScrollHolder.addView(imageView);
									}
									sentenceScroller.setVisibility(View.VISIBLE);
									if (sentenceScrollHolder.getChildCount()>=13){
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
										new PostTask().execute(position, 9, 0);
									}
									GridView gView = new GridView(LookjiActivity.this);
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

				// The pager adapter and page indicator are refreshed only after all page grids
				// have their adapters and listeners.
				awesomeAdapter.notifyDataSetChanged();
				pageIndicator.notifyDataSetChanged();
			}// mTiles-length
		}
	}//Onstart
	
}
