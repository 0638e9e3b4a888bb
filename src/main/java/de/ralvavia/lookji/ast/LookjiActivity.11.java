package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;

public class LookjiActivity extends Activity {
	//bitmap merging of background, icon and badge layers
	MergePNG mergePNG;

	/*##################################
	 Global VIEWS
	 #################################*/

	GridView i0;
	ImageView imageView;
	public GridView resultGrid;
	LinearLayout sentenceScrollHolder;
	private ViewPager resultPager;
	
	Boolean startup;
	private ImageButton btnBack;

	/*##################################
	 Tile data per level
	 #################################*/

	private Integer[][] mTiles;
	private String[][] zID;
	private String[][] tileTexts;
	private String[][] camDescriptions;
	private int[][] zChildCount;
	private int[][] backgroundIcon;

	//result views built by the result adapter
	private LinearLayout[] resultViews;
	private Bitmap[][] camBitmaps;

	public int[] temp;
	private ArrayList<Integer> selectedBackground;
	private ArrayList<String> pickerText;

	//results
	private ArrayList<Integer> resultImg;
	private ArrayList<Bitmap> resultBitmap;
	private ArrayList<String> resultText;
	private ArrayList<String> resultZID;

	//config resources SEQUENCE or LS
	public int[] startBackgroundIcon;
	public int[] backgroundIconRessources; //SEQUENCE
	public int[] backgroundIconRessourcesLS; //LS

	//startup gridItem layout
	public Integer[] mThumbIdsStart;

	public String[] tileTextStart;

	// language for database selection
	private String lang;
	static String activeDB = "look.db";
	private Context cxt;

	private int[] backgroundIconTemp;
	private int[] zChildCountTemp;

	DataBaseWorker dbWorker;
	private String currentParentID;

	public static int screenWidth;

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
			// Keeps up to 12 pages on each side of the current page alive, so paging through the
			// results does not rebuild them.
			resultPager.setOffscreenPageLimit(12);
			resultPager.setVisibility(View.GONE);
			magnify.setVisibility(View.VISIBLE);
			
			
			// The background comes from selectedBackground at the same position, so that list
			// needs an entry for every result, and each value must be a valid index into
			// backgroundIconRessourcesLS.
			final Drawable backgroundDraw = getResources().getDrawable(backgroundIconRessourcesLS[selectedBackground.get(position)]);

			if (convertView == null) { // if it's not recycled, initialize some attributes
				imageView = new ImageView(mContext);
				WindowManager wm=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		        Display display=wm.getDefaultDisplay();
		        final int x = display.getWidth();	
		        display.getHeight(); 
		        //tile size shrinks with the number of results
		        if(resultZID.size()==1) {
				// Fewer results give bigger tiles. On a 1080 px wide display: 1 result gives 540
				// px, 2 give 360, 3 give 270, 4 to 8 give 216, and more than 8 give 135.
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
					// Only reached when the result list is empty.
					imageView.setLayoutParams(new GridView.LayoutParams(85, 85));
		        }
				imageView.setAdjustViewBounds(true);
		        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if(resultZID.size()==1)
		        {
					// Padding also shrinks with the result count. At 1080 px: 54 px for one
					// result, 36 for two, 21 otherwise.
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
				imageView.setBackgroundDrawable(backgroundDraw);
			} else { // recycled view
				imageView = (ImageView) convertView;
			}
			
			// Rebuilt on every call. temp[position] is only read after checking resultImg.size() >
			// position.
			final int[] temp = convertIntegers(resultImg);

			final Paint mTextPaint = new Paint();
			mTextPaint.setStyle(Paint.Style.FILL);			
			mTextPaint.setStrokeWidth(1);
			mTextPaint.setColor(0xFFFFFFFF);
			mTextPaint.setAntiAlias(true);


			final Bitmap bm = getBitmapFromView(imageView);
			Canvas canvas = new Canvas(bm); 
			
				
			
			//picker results: draw the picked text onto the tile
			if(resultZID.get(position).equals("O220") || resultZID.get(position).equals("O320") || resultZID.get(position).equals("C730")) {
				
				int textY = 0;
				int startTextX = 0;
				
				ViewGroup.LayoutParams lp = imageView.getLayoutParams();
				// Text scales with the tile. At 270 px the text is 90 px with the baseline at 142
				// px. O320 uses width/4 (67 px) with the baseline at 117 px.
				mTextPaint.setTextSize(lp.width/3);
				
				textY = (int) (lp.height/1.9);
				startTextX = lp.width/10;
								
				if(resultZID.get(position).equals("O320")) {
					mTextPaint.setTextSize(lp.width/4);
					textY = (int) (lp.height/2.3);
				}
				
				// A missing or null pickerText entry ends up here. The tile then shows the bitmap
				// without any text.
				try {
					// Each line moves down by the text size plus 10 px, and sideways by width -
					// 3.5 * text size. At 270 px with a size of 90, that shift is -45 px, so each
					// line starts further left. For O320 (size 67) the shift is about +35 px.
					String[] splited = pickerText.get(position).split("\\n"); 
					
					for (String text : splited) 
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
				ImageView imageView2 = new ImageView(LookjiActivity.this);
				WindowManager wm2=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		        Display display2=wm2.getDefaultDisplay();
		        final int x2 = display2.getWidth();			        		    
		        {
		        	imageView2.setLayoutParams(new GridView.LayoutParams(x2/2, x2/2));
		        }		        		        				
				imageView2.setBackgroundDrawable(backgroundDraw);
				imageView2.setImageBitmap(bm);	

				// Replaced every time this position is bound. resultViews needs at least
				// getCount() slots.
				resultViews[position] = new LinearLayout(mContext);
				
				if (imageView2 != null) {
					imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				imageView2.setAdjustViewBounds(true);
				imageView2.setPadding(70, 70, 70, 70);
				
				resultViews[position].addView(imageView2);
			}
			else{
				//image resource or bitmap
				
				ImageView imageView2 = new ImageView(LookjiActivity.this);
				WindowManager wm2=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		        Display display2=wm2.getDefaultDisplay();
		        final int x2 = display2.getWidth();			        		    
		        {
		        	imageView2.setLayoutParams(new GridView.LayoutParams(x2/2, x2/2));
		        }		        		        				
				imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView2.setAdjustViewBounds(true);
				imageView2.setBackgroundDrawable(backgroundDraw);	

				imageView2.setImageBitmap(bm);
				imageView2.setPadding(70, 70, 70, 70);
				
				// When resultImg has no entry for this position, the grid tile keeps bm or the
				// recycled image.
				if (resultImg.size() > position) {
					// A positive value is a drawable resource id. Otherwise the bitmap at the same
					// index in resultBitmap is used, so both lists must line up by position.
					if (resultImg.get(position) > 0) {
						imageView.setImageResource(temp[position]);
						imageView2.setImageResource(temp[position]);
						imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
						imageView2.setAdjustViewBounds(true);
						imageView2.setCropToPadding(true);
						imageView2.setPadding(70, 70, 70, 70);
					} else {
						imageView.setImageBitmap(resultBitmap.get(position));
						imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView2.setAdjustViewBounds(true);
						imageView2.setPadding(70, 70, 70, 70);
						imageView2.setImageBitmap(resultBitmap.get(position));
						
					}
				}
				imageView2.setBackgroundDrawable(backgroundDraw);
				
				resultViews[position] = new LinearLayout(mContext);
				
				if (imageView2 != null) {
					// This runs after the branch above, so the pager view always ends as
					// CENTER_CROP with 70 px padding.
					imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				imageView2.setAdjustViewBounds(true);
				imageView2.setPadding(70, 70, 70, 70);
				imageView2.setCropToPadding(true);
				
				resultViews[position].addView(imageView2);
				
			}
			
			
			if(!resultZID.get(position).equals("O220") || !resultZID.get(position).equals("O320") || !resultZID.get(position).equals("C730")) 
			{
				
				imageView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View aStartView) {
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
			

			// Reassigned on every bind, so the magnifier opens the pager at whichever position was
			// bound last.
			magnify.setOnClickListener(new View.OnClickListener() {
				public void onClick(View aStartView) {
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
			// At most 12 tiles. getView hands back convertView unchanged for any position from 12
			// up.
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

		/**
		 * A tile is disabled only when both its text and its id are null.
		 */
		public boolean isEnabled(int position) {
			Boolean bl =true;
			if(tileTexts[0][position] == null && zID[0][position] != "cam")//do not enable empty FUNCTION BUTTON
				if(zID[0][position] ==null) {//do not enable empty sentence/function BUTTON
				bl = false;
				}
			return bl;
		}

		/**
		 * Inflates a fresh item on every call below position 12. convertView is not reused there.
		 */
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
					ImageView iv2 = (ImageView) v.findViewById(R.id.grid_item_image2);


					//root selected: reload original setup
					if (zID[0][0]== null){
							// A null first id marks the root level, so the start tiles are
							// restored.
							mTiles[0] =mThumbIdsStart;
					}	

					iv2.setVisibility(View.INVISIBLE);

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
									iv2.setVisibility(View.VISIBLE);
								}

								//for start, draw one arrow on each sentence path element
								if(startup && position ==3) {
									ImageView iv3 = new ImageView(cxt);
			
									ViewGroup.LayoutParams lp = imageView.getLayoutParams();							
									// lp is the tile's own params object, so the tile also becomes
									// screenWidth/4 square, and all four arrows share it. At 1080
									// px: 270 px, with a side padding of floor(11.23) = 11.
									lp.height = screenWidth/4;
									lp.width = screenWidth/4;
									iv3.setPadding((int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), 20);
									iv3.setLayoutParams(lp);
									iv3.setImageDrawable(cxt.getResources().getDrawable(R.drawable.up));
									iv3.setId(9911);
									sentenceScrollHolder.addView(iv3);
			
									iv3 = new ImageView(cxt);
									iv3.setPadding((int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), 20);
									iv3.setLayoutParams(lp);
									iv3.setImageDrawable(cxt.getResources().getDrawable(R.drawable.up));
									iv3.setId(9912);
									sentenceScrollHolder.addView(iv3);
			
			
									iv3 = new ImageView(cxt);
									iv3.setPadding((int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), 20);
									iv3.setLayoutParams(lp);
									iv3.setImageDrawable(cxt.getResources().getDrawable(R.drawable.up));
									iv3.setId(9913);
									sentenceScrollHolder.addView(iv3);
			
									iv3 = new ImageView(cxt);
									iv3.setPadding((int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), (int)Math.floor(screenWidth*0.0104), 20);
									iv3.setLayoutParams(lp);
									iv3.setImageDrawable(cxt.getResources().getDrawable(R.drawable.up));
									iv3.setId(9914);
									sentenceScrollHolder.addView(iv3);
			
			
									startup = false;
			
								}
								//not root
							} else {

								btnBack.setVisibility(View.VISIBLE);
								iv2.setVisibility(View.INVISIBLE);
							}

							if(zID[0][position] == null) {
								iv2.setVisibility(View.INVISIBLE);
							}			

						}catch(Exception e){Log.e("Adapter 0 : ", e.toString());};

						//check if background is set
						if(position<backgroundIcon[0].length && backgroundIcon[0][position]>0) {
							bgTemp = backgroundIcon[0][position];
						}

						try {
							// If decoding or merging fails, the error is logged and the tile's
							// image stays unset.
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[bgTemp-1]);
							Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), mTiles[0][position]);
							Bitmap bitmap3;

							//BLANK with no click
							if(zID[0][position] == null) {
								bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.blank_small);
								bitmap3 = null;
								imageView.setVisibility(View.INVISIBLE);
							} else {
							
							
								//Badge for sentence
								if(zID[0][0]!=null) {
									bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.badge);
								} else {
									bitmap3 = null;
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
									bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.function);
									zChildCount[0][position] = 998;
								}
								
								//custom photo instead of image resource
								if(mTiles[0][position] < 999) {
									isPhoto = true;
									dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
									bitmap = camBitmaps[0][position];
									bitmap2 = camBitmaps[0][position];
								}
							}
							// Layers are background, icon and an optional badge. bitmap3 may be
							// null.
							Bitmap bitmapMerged = mergePNG.mergePNG(bitmap, bitmap2, bitmap3, zChildCount[0][position],isPhoto);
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
							iv2.setVisibility(View.INVISIBLE);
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
						// Only for positions 0 to 6 with German selected.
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
				// Positions from 12 up return convertView as given, which may be null.
				v = convertView;
			}
			return v;
		}

	}

}
