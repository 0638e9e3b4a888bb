package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid data is kept in parallel two-dimensional arrays whose first index is the grid number; each
 * adapter below reads only its own row, for example row 5 for ImageAdapter5.
 */
public class LookjiActivity extends Activity {
	//declarations
	/** Global Variables */
	private String[][] tileTexts;
	public int[] backgroundIconRessources;
	private Integer[][] mTiles;
	private int[][] backgroundIcon, zChildCount;
	private String[][] zID, camDescriptions;
	private String currentParentID;
	/**
	 * Database name used for every query; it is static, so all instances of the activity share it.
	 */
	static String activeDB = "look.db";
	private Bitmap[][] camBitmaps;
	private String lang;
	ImageView imageView;

	/** Temp Variables */
	private int[] backgroundIconTemp;
	private int[] zChildCountTemp;

	/** Helper Classes */
	DataBaseWorker dbWorker; //class, that works with the database
	MergePNG mergePNG; //class, that merges images

	/**
	 * Adapter 5
	 */
	public class ImageAdapter5 extends BaseAdapter {
		boolean isPhoto = false;

		/**
		 * Adapter for grid row 5; the context argument is not used, and the activity's fields are
		 * read directly.
		 */
		public ImageAdapter5(Context c) {
		}

		public int getCount() {
			// Returns 0 when mTiles has no row 5, so the grid shows empty instead of indexing past
			// the outer array.
			int gridCount = 0;
			if (mTiles.length > 5) {
				gridCount = mTiles[5].length;
			}
			return gridCount;
		}

		/**
		 * No item data is exposed; callers work from the position and the activity's arrays.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Returning false makes the grid ask isEnabled for every position.
		 */
		public boolean areAllItemsEnabled() {
			return false;
		}

		public boolean isEnabled(int position) {
			Boolean enabled = true;
			// A tile is disabled only when both its text and its id are null.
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
					// The badge is painted into the merged icon instead, so the separate badge
					// view stays hidden.
					badge.setVisibility(ImageView.INVISIBLE);
					ImageView imageView = (ImageView) v.findViewById(R.id.grid_item_image);
					imageView.setImageBitmap(null);

					int bgTemp = 1;
					// Positions past the end of the backgroundIcon row get a freshly inflated view
					// with no icon and no text.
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
							// The 998 marker is written back into zChildCount, so it stays for
							// this position and is what mergePNG receives instead of the real
							// child count.
							zChildCount[5][position] = 998;
						}
						//do things differently, if there are custom images
						if (mTiles[5][position] < 999) {
							isPhoto = true;
							// The custom images are requested before camBitmaps is read for this
							// position.
							dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
							bitmap_bg = camBitmaps[5][position];
							bitmap_main = camBitmaps[5][position];
						}

						Bitmap icon = null;
						// merge background, main and badge images into one bitmap
						icon = mergePNG.mergePNG(bitmap_bg, bitmap_main, bitmap_badge, zChildCount[5][position], isPhoto);
						imageView.setImageBitmap(icon);
						TextView text = (TextView) v.findViewById(R.id.grid_item_text);

						// A null tile or id hides the image that was just set and leaves the label
						// empty.
						if (mTiles[5][position] == null || zID[5][position] == null) {
							text.setText("");
							imageView.setVisibility(ImageView.INVISIBLE);
						} else {
							//control, if grid selections already generated aka cached
							if (tileTexts[5][position] == null) {
								// The whole row is reloaded from the database when any one entry
								// is missing, and the child counts and background icons are
								// fetched in the same pass.
								tileTexts[5] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[5], lang, activeDB);
								zChildCountTemp = dbWorker.dbSelectionChildren();
								backgroundIconTemp = dbWorker.backgroundIcon();
							}
							text.setText(String.valueOf(tileTexts[5][position]));
						}
						// String.valueOf turns a null text into the word "null", so this check
						// must come after it to blank the label again.
						if (tileTexts[5][position] == null) {
							text.setText("");
						}
						// A camera description, when present, always wins over the selection text
						// and over the blanking above.
						if (camDescriptions[5][position] != null) {
							text.setText(camDescriptions[5][position]);
						}
					}
				} catch (Exception e) {
					Log.e("Adapter 5 : ", e.toString());
				}
			} else {
				v = convertView;
			}
			return v;
		}
	}

	/**
	 * Adapter 6
	 */
	public class ImageAdapter6 extends BaseAdapter {
		boolean isPhoto = false;

		/**
		 * Same behaviour as ImageAdapter5, reading row 6 of every array.
		 */
		public ImageAdapter6(Context c) {
		}

		public int getCount() {
			int gridCount = 0;
			// Returns 0 when mTiles has no row 6.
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
					// Positions past the end of the backgroundIcon row get an empty view.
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
				v = convertView;
			}
			return v;
		}
	}

	/**
	 * Adapter 7
	 */
	public class ImageAdapter7 extends BaseAdapter {
		boolean isPhoto = false;

		/**
		 * Same behaviour as ImageAdapter5, reading row 7 of every array.
		 */
		public ImageAdapter7(Context c) {
		}

		public int getCount() {
			int gridCount = 0;
			// Returns 0 when mTiles has no row 7.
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
					// Positions past the end of the backgroundIcon row get an empty view.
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
				v = convertView;
			}
			return v;
		}
	}

	/**
	 * Adapter 8
	 */
	public class ImageAdapter8 extends BaseAdapter {
		boolean isPhoto = false;

		/**
		 * Same behaviour as ImageAdapter5, reading row 8 of every array.
		 */
		public ImageAdapter8(Context c) {
		}

		public int getCount() {
			int gridCount = 0;
			// Returns 0 when mTiles has no row 8.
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
					// Positions past the end of the backgroundIcon row get an empty view.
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
				v = convertView;
			}
			return v;
		}
	}
}
