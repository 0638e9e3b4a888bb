package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows rows of tiles held in parallel arrays indexed [row][position]. ImageAdapter1 to
 * ImageAdapter4 each render one row, 1 to 4, and row 0 is not read by them.
 */
public class LookjiActivity extends Activity {

    /**
     * Database name passed to every DataBaseWorker call the adapters make.
     */
    static String activeDB = "look.db";

    private Context cxt;
    private ImageButton btnBack;
    ImageView imageView;

    /**
     * Entries are drawable resource ids for decodeResource, except values under 999, which mark
     * photo tiles taken from camBitmaps.
     */
    private Integer [][] mTiles;
    private String [][]  tileTexts;
    private String [][] camDescriptions;
    private Bitmap [][] camBitmaps;
    private String [][] zID;
    /**
     * Per-tile value handed to mergePNG with the badge. 998 marks a function tile.
     */
    private int [][] zChildCount;
    private int [][] backgroundIcon;
    private int [] zChildCountTemp;
    private int [] backgroundIconTemp;
    /**
     * Indexed by a background number minus one.
     */
    public int [] backgroundIconRessources;

    private String currentParentID;
    private String lang;
    
    DataBaseWorker dbWorker;
    MergePNG mergePNG;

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
            // Row 1 of mTiles alone sets the count, and with fewer than two rows the grid is
            // empty. zID, tileTexts and camDescriptions are read at every counted position, so
            // their row 1 must be at least as long.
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

        /**
         * Returning false makes the list ask isEnabled for each position.
         */
        public boolean areAllItemsEnabled()
        {
            return false;
        }

        public boolean isEnabled(int position)
        {
            Boolean b = true;

            // A tile is disabled only when both its text and its zID are null. Any tile with an id
            // stays clickable even before its text is loaded.
            if ((tileTexts[1][position] == null && zID[1][position] != "cam" && zID[1][position] == null))
            {
                b = false;
            }
            return b;
        }

        public long getItemId(int position)
        {
            return 0;
        }

        // create a new grid item view for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View grid = null;

            // A recycled convertView is handed back as it is, so images and texts are bound only
            // when a fresh view is inflated.
            if (convertView == null)
            {  // if it's not recycled, initialize some attributes
                // Any exception while binding is logged, and the partly filled view is still
                // returned, so the grid shows a blank tile instead of failing. A null zID entry at
                // the equals call or a null mTiles entry at decodeResource both end here.
                try
                {
                    grid = getLayoutInflater().inflate(R.layout.grid_item, null);
                    ImageView icojiDrawable = (ImageView) grid.findViewById(R.id.grid_item_image);
                    icojiDrawable.setImageBitmap(null);

                    ImageView imageView2 = (ImageView) grid.findViewById(R.id.grid_item_image2);
                    imageView2.setVisibility(View.INVISIBLE);

                    // Positions past the end of backgroundIcon[1] still get an inflated view, but
                    // with no image and no text.
                    if(position < backgroundIcon[1].length)
                    {
                        // Background numbers are 1-based, and a value of 0 or below falls back to
                        // 1. A stored 3 picks backgroundIconRessources[2], and a 0 picks
                        // backgroundIconRessources[0].
                        int tempIcon = 1;

                        if(backgroundIcon[1][position] > 0)
                        {
                            tempIcon = backgroundIcon[1][position];
                        }

                        Bitmap backgroundBMP = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[tempIcon - 1]);
                        Bitmap icojiBMP = BitmapFactory.decodeResource(getResources(), mTiles[1][position]);

                        Bitmap greenBMP = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

                        // These three ids and "cam" get the function badge in place of the regular
                        // badge.
                        if (zID[1][position].equals("O220") || zID[1][position].equals("O320") || zID[1][position].equals("O730") || zID[1][position] == "cam")
                        {
                            greenBMP = BitmapFactory.decodeResource(getResources(), R.drawable.function);
                            // The 998 is written back into zChildCount, so it stays in the array
                            // and is what mergePNG receives as the child count for these tiles on
                            // every later build.
                            zChildCount[1][position] = 998; // indicates the function sign not a child
                        }

                        // Tile values under 999 are not drawn from resources. Both the background
                        // and the icon are replaced by the same camBitmaps entry for this
                        // position, and mergePNG is told it is a photo.
                        if(mTiles[1][position] < 999)
                        {
                            isPhoto = true;
                            // Runs for every photo tile that is built, before camBitmaps for the
                            // position is read.
                            dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
                            backgroundBMP = camBitmaps[1][position];
                            icojiBMP = camBitmaps[1][position];
                        }

                        Bitmap combinedBMP = mergePNG.mergePNG(backgroundBMP, icojiBMP, greenBMP, zChildCount[1][position], isPhoto);
                        icojiDrawable.setImageBitmap(combinedBMP);

                        // The back button's look depends only on the first tile of row 1, not on
                        // position. It is set again on every view built, and only this adapter
                        // touches btnBack.
                        if(zID[1][0].equals("S100") || zID[1][0].equals("P100") || zID[1][0].equals("O100") || zID[1][0].equals("C100"))
                        {
                            btnBack.setImageDrawable(cxt.getResources().getDrawable(R.drawable.navigationpreviousl));
                            btnBack.invalidate();
                        }
                        else
                        {
                            btnBack.setImageDrawable(cxt.getResources().getDrawable(R.drawable.navigationprevious));
                        }

                        // Text precedence, lowest first: database text, then empty when the text
                        // is null, then the camera description.
                        TextView textView = (TextView) grid.findViewById(R.id.grid_item_text);

                        if(mTiles[1][position] != null && zID[1][position] != null)
                        {
                            if(tileTexts[1][position] == null)
                            {
                                // The first tile of the row found without text reloads the texts
                                // of the whole row for the current lang. It replaces tileTexts[1]
                                // as a unit, so later tiles of the row read from the new array.
                                tileTexts[1] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[1], lang, activeDB);
                                zChildCountTemp   = dbWorker.dbSelectionChildren();
                                backgroundIconTemp   = dbWorker.backgroundIcon();
                            }
                            textView.setText(String.valueOf(tileTexts[1][position]));
                        }
                        else
                        {
                            textView.setText("");
                            icojiDrawable.setVisibility(View.INVISIBLE);
                        }
                        // String.valueOf on a null text yields the four letters "null", so a text
                        // that is still null after the reload is cleared again here.
                        if(tileTexts[1][position] == null)
                        {
                            textView.setText("");
                        }
                        // A camera description is set last, so it wins over any database text for
                        // the same tile.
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
                grid = (View) convertView;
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
            // Empty when mTiles has fewer than three rows. Row 2 of the other arrays must be as
            // long as mTiles[2].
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
            Boolean b = true;

            if ((tileTexts[2][position] == null && zID[2][position] != "cam" && zID[2][position] == null))
            {
                b = false;
            }
            return b;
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

                    ImageView imageView2 = (ImageView) grid.findViewById(R.id.grid_item_image2);
                    imageView2.setVisibility(View.INVISIBLE);

                    ImageView icojiDrawable = (ImageView) grid.findViewById(R.id.grid_item_image);
                    icojiDrawable.setImageBitmap(null);

                    if(position < backgroundIcon[2].length)
                    {
                        int tempIcon = 1;

                        if(backgroundIcon[2][position] > 0)
                        {
                            tempIcon = backgroundIcon[2][position];
                        }

                        Bitmap backgroundBMP = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[tempIcon - 1]);
                        Bitmap icojiBMP = BitmapFactory.decodeResource(getResources(), mTiles[2][position]);

                        Bitmap greenBMP = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

                        if (zID[2][position].equals("O220") || zID[2][position].equals("O320") || zID[2][position].equals("O730") || zID[2][position] == "cam")
                        {
                            greenBMP = BitmapFactory.decodeResource(getResources(), R.drawable.function);
                            // Stays in zChildCount[2], as in ImageAdapter1.
                            zChildCount[2][position] = 998; //indicates the green function sign not a child
                        }

                        // Values under 999 swap both layers for camBitmaps[2][position].
                        if(mTiles[2][position] < 999)
                        {
                            isPhoto = true;
                            dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
                            backgroundBMP = camBitmaps[2][position];
                            icojiBMP = camBitmaps[2][position];
                        }
                        Bitmap combinedBMP = mergePNG.mergePNG(backgroundBMP, icojiBMP, greenBMP, zChildCount[2][position], isPhoto);
                        icojiDrawable.setImageBitmap(combinedBMP);


                        TextView textView = (TextView) grid.findViewById(R.id.grid_item_text);

                        if(mTiles[2][position] != null && zID[2][position] != null)
                        {
                            if(tileTexts[2][position] == null)
                            {
                                // Reloads and replaces the whole of row 2 on the first tile found
                                // without text.
                                tileTexts[2] = dbWorker.dbGetSelectionText(LookjiActivity.this, zID[2], lang, activeDB);
                                zChildCountTemp   = dbWorker.dbSelectionChildren();
                                backgroundIconTemp   = dbWorker.backgroundIcon();
                            }
                            textView.setText(String.valueOf(tileTexts[2][position]));
                        }
                        else
                        {
                            textView.setText("");
                            icojiDrawable.setVisibility(View.INVISIBLE);
                        }

                        // Clears the "null" text that String.valueOf produces for a missing text.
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
                grid = (View) convertView;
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
            // Empty when mTiles has fewer than four rows.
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
            Boolean b = true;

            if ((tileTexts[3][position] == null && zID[3][position] != "cam" && zID[3][position] == null))
            {
                b = false;
            }
            return b;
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

                    ImageView imageView2 = (ImageView) grid.findViewById(R.id.grid_item_image2);
                    imageView2.setVisibility(View.INVISIBLE);
                    ImageView icojiDrawable = (ImageView) grid.findViewById(R.id.grid_item_image);
                    icojiDrawable.setImageBitmap(null);

                    if(position < backgroundIcon[3].length)
                    {
                        int tempIcon = 1;

                        if(backgroundIcon[3][position] > 0)
                        {
                            tempIcon = backgroundIcon[3][position];
                        }

                        Bitmap backgroundBMP = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[tempIcon - 1]);
                        Bitmap icojiBMP = BitmapFactory.decodeResource(getResources(), mTiles[3][position]);

                        Bitmap greenBMP = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

                        if (zID[3][position].equals("O220") || zID[3][position].equals("O320") || zID[3][position].equals("O730") || zID[3][position] == "cam")
                        {
                            greenBMP = BitmapFactory.decodeResource(getResources(), R.drawable.function);
                            // Stays in zChildCount[3] for later builds.
                            zChildCount[3][position] = 998; //indicates the green function sign not a child
                        }

                        // Values under 999 swap both layers for camBitmaps[3][position].
                        if(mTiles[3][position] < 999)
                        {
                            isPhoto = true;
                            dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
                            backgroundBMP = camBitmaps[3][position];
                            icojiBMP = camBitmaps[3][position];
                        }

                        Bitmap combinedBMP = mergePNG.mergePNG(backgroundBMP, icojiBMP, greenBMP, zChildCount[3][position], isPhoto);
                        icojiDrawable.setImageBitmap(combinedBMP);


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
                            icojiDrawable.setVisibility(View.INVISIBLE);
                        }

                        // Clears the "null" text that String.valueOf produces for a missing text.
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
                grid = (View) convertView;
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
            // Empty when mTiles has fewer than five rows.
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
            Boolean b = true;

            if ((tileTexts[4][position] == null && zID[4][position] != "cam" && zID[4][position] == null))
            {
                b = false;
            }
            return b;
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

                    ImageView imageView2 = (ImageView) grid.findViewById(R.id.grid_item_image2);
                    imageView2.setVisibility(View.INVISIBLE);
                    ImageView icojiDrawable = (ImageView) grid.findViewById(R.id.grid_item_image);
                    icojiDrawable.setImageBitmap(null);

                    if(position < backgroundIcon[4].length)
                    {
                        int tempIcon = 1;

                        if(backgroundIcon[4][position] > 0)
                        {
                            tempIcon = backgroundIcon[4][position];
                        }

                        Bitmap backgroundBMP = BitmapFactory.decodeResource(getResources(), backgroundIconRessources[tempIcon - 1]);
                        Bitmap icojiBMP = BitmapFactory.decodeResource(getResources(), mTiles[4][position]);

                        Bitmap greenBMP = BitmapFactory.decodeResource(getResources(), R.drawable.badge);

                        if (zID[4][position].equals("O220") || zID[4][position].equals("O320") || zID[4][position].equals("O730") || zID[4][position] == "cam")
                        {
                            greenBMP = BitmapFactory.decodeResource(getResources(), R.drawable.function);
                            // Stays in zChildCount[4] for later builds.
                            zChildCount[4][position] = 998;//indicates the green function sign not a child
                        }

                        // Values under 999 swap both layers for camBitmaps[4][position].
                        if(mTiles[4][position] < 999)
                        {
                            isPhoto = true;
                            dbWorker.dbGetCustomImages(LookjiActivity.this, currentParentID, activeDB);
                            backgroundBMP = camBitmaps[4][position];
                            icojiBMP = camBitmaps[4][position];
                        }

                        Bitmap combinedBMP = mergePNG.mergePNG(backgroundBMP, icojiBMP, greenBMP, zChildCount[4][position], isPhoto );
                        icojiDrawable.setImageBitmap(combinedBMP);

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
                            icojiDrawable.setVisibility(View.INVISIBLE);
                        }

                        // Clears the "null" text that String.valueOf produces for a missing text.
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
                grid = (View) convertView;
            }
            return grid;
        }
    }
    /**************************************** Adapter 4 End ******************************************/
}
