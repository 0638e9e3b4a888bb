package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;

public class LookjiActivity extends Activity {

	String[] DayOfWeek;
	static String activeDB = "look.db";
	
	MergePNG mergePNG;
	TileBuilder myTileBuilder;
	String TAG;
	DataBaseWorker dbWorker;
	private int NUM_AWESOME_VIEWS = 1;

	private ViewPager awesomePager;
	Boolean subTask = false;

	ProgressDialog progressDialog;
	private AwesomePagerAdapter awesomeAdapter;
	private String[] zIDTemp;
	private int[] zChildCountTemp;
	private LinearLayout[] resultViews;

	private int[] backgroundIconTemp;

	private ArrayList<String> resultZID;
	int versionNumber;
	int globalPosition;
	int globalPage;

	private Context cxt;
	public String lastRequest;

	CirclePageIndicator pageIndicator;
	GridView i0;
	GridView i1;
	ImageView imageView;

	private TextView positionText;

	private String currentParentID;
	
	 private class PostTask extends AsyncTask<Integer, Integer, Void> {
		    int spoz = 0;

		    protected void onPreExecute() {
		      Log.d(TAG, " pre execute async");
		      	// The default label is the tapped tile's text. The four root ids below replace it
		      	// with the category name; only page 0 is checked for them.
		      	positionText.setText(tileTexts[globalPage][globalPosition]);
		      								positionText.setText(tileTexts[globalPage][globalPosition]);
		    										  if (zID[0][globalPosition] != null){
		    											  	if (zID[0][globalPosition].equals("S000")) positionText.setText(getResources().getString(R.string.Subjektji));
		    												if (zID[0][globalPosition].equals("P000")) positionText.setText(getResources().getString(R.string.Praedikatji));
		    												if (zID[0][globalPosition].equals("O000")) positionText.setText(getResources().getString(R.string.objektji));
		    												if (zID[0][globalPosition].equals("C000")) positionText.setText(getResources().getString(R.string.zeichen));
		    														}
			
			// subTask stays true until onPostExecute finishes.
			subTask = true;

			progressDialog = ProgressDialog.show(LookjiActivity.this, "", "",
			            true);
		    }

		    protected void onPostExecute(Void result) {
			Log.d(TAG, " post execute async");

			// The adapters are rebuilt here on the UI thread because doInBackground only fills the
			// data arrays.
			awesomeAdapter = new AwesomePagerAdapter();
			
			awesomePager = (ViewPager) findViewById(R.id.awesomepager);
			awesomePager.setAdapter(awesomeAdapter);

			 i0.setAdapter(new ImageAdapter0(LookjiActivity.this));
			
			 i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
			
		      pageIndicator.setCurrentItem(0);
		    pageIndicator.notifyDataSetChanged();
			
		    
		    try {
	    		
		        // With fewer than two pages the indicator is hidden; a failure here is ignored so
		        // the steps below still run.
		        if ( NUM_AWESOME_VIEWS < 2 )   pageIndicator.setVisibility(View.INVISIBLE);
		        else  pageIndicator.setVisibility(View.VISIBLE);
		        
	    	} catch (Exception e) {
	    	}
			if (spoz == 1) positionText.setText(getResources().getString(R.string.Subjektji));
			if (spoz == 2) positionText.setText(getResources().getString(R.string.Praedikatji));			
			if (spoz == 3) positionText.setText(getResources().getString(R.string.objektji));
			if (spoz == 4) positionText.setText(getResources().getString(R.string.zeichen));
			// Dismiss failures are swallowed so that subTask is always reset below.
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
		 
		      // lastRequest takes its page from the pager's current item, not from params[1].
		      lastRequest = zID[awesomePager.getCurrentItem()][position];
		      
		      // params[2] or a category tile selects the root screen of subject, predicate, object or sign
		      if (params[2] == 1 || zID[page][position] == "S100"){	mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, "S000"); spoz = 1; history.add(getResources().getString(R.string.Subjektji));} 
		      else if (params[2] == 2 || zID[page][position] == "P100"){  mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, "P000"); spoz = 2; history.add(getResources().getString(R.string.Praedikatji));} 
		      else if (params[2] == 3 || zID[page][position] == "O100"){  mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, "O000"); spoz = 3; history.add(getResources().getString(R.string.objektji));} 
		      else if (params[2] == 4 || zID[page][position] == "C100"){  mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, "C000"); spoz = 4; history.add(getResources().getString(R.string.zeichen));} 
		      else {
		    	  // The tile's label is added to history before its screen is loaded. Category
		    	  // jumps add the category name instead.
		    	  history.add(tileTexts[page][position]);
		          mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this, zID[page][position]);
		      }
		      
		      
		  	  // The child counts and background icons are read from dbWorker after getNewScreen,
		  	  // so they belong to the screen just built.
		  	  zChildCountTemp = dbWorker.dbSelectionChildren();
		  	  backgroundIconTemp = dbWorker.backgroundIcon();
		
		    	  zIDTemp = myTileBuilder.resultZID;
		    
		      // splitTiles runs last, after every *Temp field for the new screen is set.
		      splitTiles();
		     
		      return null;
		    }
		  }
	 
	

	private class LanguageTask extends AsyncTask<Integer, Integer, Void> {
		int index = 0;
		String[][] translateString;
		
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
					// inflate with a root attaches the flip layout to resultViews[index]. The
					// lookups below search that view.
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

				// Column order is German, English, Spanish, French, In, Italian, Japanese,
				// Portuguese, Russian, Sa, Chinese. This matches the flagIcons order, so column 4
				// and flag 4 are the same language. A short or null row stops filling at that
				// column without failing the loop.
				try {

					flipTextGer.setText(translateString[index][0]);
					flipTextEng.setText(translateString[index][1]);
					flipTextEsp.setText(translateString[index][2]);
					flipTextFra.setText(translateString[index][3]);
					flipTextIn.setText(translateString[index][4]);
					flipTextIta.setText(translateString[index][5]);
					flipTextJap.setText(translateString[index][6]);
					flipTextPt.setText(translateString[index][7]);
					flipTextRu.setText(translateString[index][8]);
					flipTextSa.setText(translateString[index][9]);
					flipTextCn.setText(translateString[index][10]);

				} catch (Exception x) {
				}

				// A "Funktion" entry shows the picker text in every language, with line breaks
				// turned into spaces.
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
					// 8 is View.GONE. Below versionNumber 4, language column 4 and its flag are
					// removed from layout.
					flipTextIn.setVisibility(8);
					flipFlagIn.setVisibility(8);
				}

				// This runs after inflation, so index 3 counts the children just added by the flip
				// layout.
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

			// There is one row of 11 languages per result view. The row for index i comes from
			// resultZID.get(i), so resultZID needs at least as many entries as resultViews.
			translateString = new String[resultViews.length][11];
			
			index = 0;
			while (index < resultViews.length) {
					
					translateString[index] = dbWorker.dbGetItemAllLanguages(
						LookjiActivity.this, (String) resultZID.get(index), activeDB);
					index++;
				
			}
			return null;
		}

	}

	public int[] backgroundIconRessources;
	
	
	private int[][] backgroundIcon;
	private Integer[][] mTiles;
	
	private Integer[] mTilesTemp;
	private String[][] zID;
	private int[][] zChildCount;
	private static Integer[] flagIcons = { R.drawable.o643_small,
			R.drawable.o645_small, R.drawable.o648_small,
			R.drawable.o646_small, R.drawable.flagin,

			R.drawable.o647_small, R.drawable.o649_small,
			R.drawable.flagpt, R.drawable.flagru, R.drawable.flagsa,
			R.drawable.o6410_small };

	private Bitmap[][] camBitmaps;
	private String[][] camDescriptions;
	private String[][] tileTexts;

	private ArrayList<String> history;
	private ArrayList<String> pickerText;
	private ArrayList<String> resultText;

	private String lang;

/**
 * Serves the tiles of page 9 only.
 */
public class ImageAdapter9 extends BaseAdapter {
	boolean isPhoto = false;
	public ImageAdapter9(Context context) {
	
		}
	

	public int getCount() {
	int tmp = 0;
	
		// The count is 0 when there are fewer than 10 pages.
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
		Boolean pos = true;
		if ((tileTexts[9][position] == null) && (zID[9][position] != "cam") && (zID[9][position] == null)) {
			pos = false;
		}
		return pos;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
			// Content is set only when a view is first inflated. A recycled view is returned as it
			// is.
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
					// A background value of 0 or less falls back to 1. The value is 1-based: value
					// 3 uses backgroundIconRessources[2].
					int bgTemp = 1;

					if (backgroundIcon[9][position] > 0)
						bgTemp = backgroundIcon[9][position];
					Bitmap b1 = BitmapFactory.decodeResource(
							getResources(), backgroundIconRessources[bgTemp-1]);

					Bitmap b2 = BitmapFactory.decodeResource(
							getResources(), mTiles[9][position]);
					

					Bitmap b3 = BitmapFactory.decodeResource(getResources(),R.drawable.badge);
					
					// These function tiles get the function badge, and their child count is forced
					// to 998 before merging.
					if ((zID[9][position].equals("O220")) || (zID[9][position].equals("O320")) || (zID[9][position].equals("O730")) || (zID[9][position] == "cam")) {
						
						b3 = BitmapFactory.decodeResource(getResources(), R.drawable.function);
					    zChildCount[9][position] = 998;
					}
					
					// tile ids below 999 stand for custom camera images
					if (mTiles[9][position] < 999) {
						// isPhoto is never reset in this class. After the first camera tile, later
						// tiles on this adapter are merged as photos.
						isPhoto = true;
						dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
						// Camera tiles use the same camera bitmap for both background and
						// foreground.
						b1 = camBitmaps[9][position];
						b2 = camBitmaps[9][position];
					}
					
					resultImage = mergePNG.mergePNG(b1, b2, b3,
							zChildCount[9][position],isPhoto);
					
					pic.setImageBitmap(resultImage);
				
					TextView word = (TextView) v
							.findViewById(R.id.grid_item_text);
					
					if (mTiles[9][position] != null && zID[9][position] != null) {
						
						// One missing text reloads all texts of page 9 at once. It also refreshes
						// the temporary child counts and icons.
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
					
					
					// A camera description, when present, overrides any tile text set above.
					if (camDescriptions[9][position] != null) {
						word.setText(camDescriptions[9][position]);
					}
					
				}
			
				} catch (Exception X) {
					// Errors are only logged; the partly filled view is still returned.
					Log.e("Adapter 9 : ", X.toString());
				}
			} else {
				v = convertView;
			}

			

		return v;
	}

}
	
	

	
	public class MyCustomAdapter extends ArrayAdapter<String> {
		public MyCustomAdapter(Context context, int textViewResourceId,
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
			// The position indexes both DayOfWeek and flagIcons, so it must stay below 11.
			label.setText(DayOfWeek[position]);

			ImageView icon = (ImageView) row.findViewById(R.id.icon);
			icon.setImageResource(flagIcons[position]);

			// Hides entry 4 below versionNumber 4, the same language hidden in LanguageTask.
			if ((versionNumber < 4) && (position == 4)) {
				label.setVisibility(8);
				icon.setVisibility(8);

			}

			return row;
		}

	}

}
