/*
 * Turns database ids into arrays of drawable resource ids for tile screens. getStartTiles and
 * getStartChildren return fixed twelve-entry sets. getNewScreen asks DataBaseWorker for the
 * children of a parent id in LookjiActivity.activeDB, maps each id to its lowercase "_small"
 * drawable and then appends the custom camera images. It also fills camImages, camDrawable and
 * resultZID, which callers read alongside the array it returns. getParentScreen maps the parent
 * ids of an id the same way.
 */
package de.ralvavia.lookji.ast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

public class TileBuilder {
	public BitmapDrawable [] camDrawable;
	public Bitmap[] camImages;
	public String[] resultZID;
		
	DataBaseWorker dbWorker = new DataBaseWorker();
	CustomImages customImages = new CustomImages();	
	String[] initialSubjektji = new String[] { "S800", "S400", "S200",
			"S1100", "S1200", "S100", "S600", "S300", "S500", "S900",
			"S700", "S1000" };

	public Integer[] getStartTiles() {
		String[] initialTileNames = new String[12];
		initialTileNames[2] = "o900";
		initialTileNames[4] = "s1200";
		initialTileNames[5] = "p1100";
		initialTileNames[6] = "o500";
		initialTileNames[7] = "c340";
		initialTileNames[8] = "c150";
		initialTileNames[9] = "p300";
		initialTileNames[10] = "o100";
		initialTileNames[11] = "c100";
		// Positions 0, 1 and 3 are blank placeholders, and every other position shows the tile
		// named in initialTileNames at the same index.
		Integer[] initialTileSet = new Integer[] { R.drawable.blank_small,
				R.drawable.blank_small,
				R.drawable.o900_small, R.drawable.blank_small, 
				R.drawable.s1200_small, R.drawable.p1100_small,
				R.drawable.o500_small, R.drawable.c340_small,
				R.drawable.c150_small, R.drawable.p300_small,
				R.drawable.o100_small, R.drawable.c100_small, };
		return initialTileSet;
	}
	
	public int[] getStartChildren() {
		// Each of the twelve start tiles reports the same child count of 999.
		int[] initialTileChildrenCount = new int[] { 999, 999,
				999, 999,
				999, 999, 999, 999,
				999, 999, 999, 999, };
		return initialTileChildrenCount;
	}

	public Integer[] getNewScreen(Context context, String zIDParent) {
		String[] tmpResultzID = dbWorker.dbGetSelection(context, zIDParent, LookjiActivity.activeDB);	
		dbWorker.orderNumber();
		Integer[] drawables = new Integer[tmpResultzID.length];
		try {
			for (int i = 0; i < tmpResultzID.length; i++) {
				// For example, id "O900" becomes "o900_small", and getIdentifier returns 0 when no
				// drawable has that name.
				String drawableFileName = tmpResultzID[i].toLowerCase() + "_small";
				int resID = context.getResources().getIdentifier(
						drawableFileName, "drawable",
						context.getPackageName());
				drawables[i] = resID;
			}
		} catch (Exception e) {
			Log.e("DBError", e.toString());
		}
		
		//get the customized white tiles with the temporarly stored images
		try {
			camImages = new Bitmap[dbWorker.numberCamImages];
			camImages = dbWorker.dbGetCustomImages(context, zIDParent, LookjiActivity.activeDB);
			camDrawable = new BitmapDrawable[camImages.length];
			for (int i = 0; i < camImages.length; i++) {
				// camDrawable[i] wraps camImages[i], so one camera index picks out both the bitmap
				// and its drawable.
				camDrawable[i] = new BitmapDrawable(camImages[i]);
			}			
		} catch (Exception e) {
			Log.e("DBError", e.toString());
		}
		
		//combine the app images with the images of the picture cam;
		//cam images are referenced by their index
		Integer[] tmpDrawable = new Integer[drawables.length + camDrawable.length];
		try {
			resultZID = new String[drawables.length + camDrawable.length];
			int camIndex = 0;
			// App tiles come first, then camera entries, which store their camera index instead of
			// a resource id: 3 app ids and 2 images give [r0, r1, r2, 0, 1] and resultZID [z0, z1,
			// z2, "0", "1"].
			for (int i= 0; i < tmpDrawable.length; i++) {
				if (i < drawables.length) {
					tmpDrawable[i] = drawables[i];
					resultZID [i] = tmpResultzID [i];
				} else {
					tmpDrawable[i] = camIndex;
					resultZID [i] = String.valueOf(camIndex);
					camIndex++;
				}
			}
		} catch (Exception e) {
			Log.e("DBError", e.toString());
		}
		
		return tmpDrawable;
	}

	public Integer[] getParentScreen(Context context, String zID) {
		String[] parentZIDs = dbWorker
				.dbGetParent(context, zID, LookjiActivity.activeDB);
		Integer[] tmpDrawable = new Integer[parentZIDs.length];
		for (int i = 0; i < parentZIDs.length; i++) {
			// A null parent id leaves its slot null in the returned array.
			if (parentZIDs[i] != null) {
				String drawableFileName = parentZIDs[i].toLowerCase()
						+ "_small";
				int resID = context.getResources().getIdentifier(
						drawableFileName, "drawable",
						context.getPackageName());
				tmpDrawable[i] = resID;
			}
		}
		return tmpDrawable;
	}
}
