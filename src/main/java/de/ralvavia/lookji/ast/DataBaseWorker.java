/*
 * Reads and edits an icon tree kept in an SQLite database, one level at a time, and leaves each
 * query's result in the shared arrays of dataFieldsIcons. dbGetSelection lists the children of an
 * ID and dbGetParent lists the level above it, each in ZORDERNUMBER order. Both append a trailing
 * "cam" entry below the top level, and accessors such as zID, zParentID and orderNumber return the
 * arrays from the last query. dbGetSelectionText and dbGetItemAllLanguages find titles for IDs,
 * and the camera methods read and delete ZCAMERA rows. The dbCopy methods merge an extra icon set
 * into the main tables once and then set fixed child counts.
 */
package de.ralvavia.lookji.ast;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;

public class DataBaseWorker {
	
	/**
	 * Only dbGetSelection and dbGetParent store their connection here, and both close it before
	 * returning; closeDB closes whichever was stored last.
	 */
	SQLiteDatabase db;
	
	/**
	 * Loads the camera bitmaps in dbGetCustomImages; one instance serves every call on this
	 * worker.
	 */
	CustomImages customImages = new CustomImages();
	
	/**
	 * Row count of the last ZCAMERA query in dbGetCustomImages, which equals the length of the
	 * CamImage arrays it filled.
	 */
	public int numberCamImages;

	/**
	 * Set true inside dbGetParent when it falls back to the start page, and cleared again before
	 * that method returns.
	 */
	public boolean isStartPage = false;

	/**
	 * Start page IDs, one per grid cell; this array lines up index by index with mThumbIds and
	 * startzChildCount below.
	 */
	public String[] startzID = { null, null, "O000", null, "S000", "P1100",
			"O000", "C000", "S000", "P000", "O000", "C000" };

	/**
	 * Thumbnail per start page cell; indexes 0, 1 and 3 hold blank_small, matching the null IDs at
	 * the same places in startzID.
	 */
	public Integer[] mThumbIds = { R.drawable.blank_small,
			R.drawable.blank_small, R.drawable.o900_small,
			R.drawable.blank_small, R.drawable.s1200_small,
			R.drawable.p11100_small, R.drawable.o500_small,
			R.drawable.c340_small, R.drawable.c150_small,
			R.drawable.p300_small, R.drawable.o100_small,
			R.drawable.c100_small };

	/**
	 * Child count per start page cell; for example index 4 pairs "S000" with s1200_small and 1,
	 * and index 3 pairs null with blank_small and 0.
	 */
	public int[] startzChildCount = { 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1 };

	/**
	 * Fills dataFieldsIcons with the children of myzID and returns their ZIDs, with one extra
	 * "cam" slot at the end when myzID is not a root ID. Example: three rows under "S100" give
	 * arrays of length 4, where indexes 0 to 2 come from the cursor and index 3 becomes "cam".
	 * Every parallel array in dataFieldsIcons is replaced, so arrays obtained earlier through the
	 * accessors no longer match zID().
	 */
	public String[] dbGetSelection(Context context, String myzID, String currentDB) {
		DataBaseHelper myDbHelper = new DataBaseHelper(context,currentDB);
		dataFieldsIcons.lastRequest = myzID;
		try {
			// Copies the bundled database into place when needed; an IOException here becomes an
			// Error, so callers cannot recover from it as an exception.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
			// The connection is kept in the field so closeDB can reach it, although this method
			// already closes it.
			db = myDbHelper.getWritableDatabase();
			
			Cursor mCursor;

			// one extra slot for the camera entry, except on the top level
			int addCam = 1;

			// The four root IDs are matched with ==, against the literals; on a match the first
			// letter selects all icons of that group that have an empty ZPARENTID, and no camera
			// slot is reserved.
			if (myzID == "S000" || myzID == "P000" || myzID == "O000" || myzID == "C000" )
			{
				String s = myzID.substring(0, 1);
				// "S000", for instance, becomes the filter ZID LIKE 'S%' AND ZPARENTID ='' .
				mCursor = db.query("ZICON", null, "ZID LIKE '" + s + "%' AND ZPARENTID =''", null, null, null, "ZORDERNUMBER");
				addCam = 0;
			}
			else
				mCursor = db.query("ZICON", null, "ZPARENTID = '" + myzID + "'", null, null, null, "ZORDERNUMBER");

			// All five arrays get the same length, so index i describes one icon across every
			// accessor.
			dataFieldsIcons.resultzID = new String[mCursor.getCount() + addCam];
			dataFieldsIcons.resultNumberChildren = new int[mCursor.getCount() + addCam];
			dataFieldsIcons.zOrderNumber = new int[mCursor.getCount() + addCam];
			dataFieldsIcons.zColorIndex = new int[mCursor.getCount() + addCam];
			dataFieldsIcons.zParentID = new String[mCursor.getCount() + addCam];

			// The query has no projection, so columns are read by position; in the column list the
			// copy methods use for ZICON, 5 is ZTOTALCHILDCOUNT, 6 ZORDERNUMBER, 8 ZCOLORINDEX, 17
			// ZID and 19 ZPARENTID.
			if (mCursor.moveToFirst()) {
				for (int i = 0; i < mCursor.getCount(); i++) {
					try {

						// resultNumberChildren is filled from ZTOTALCHILDCOUNT, not ZCHILDCOUNT.
						dataFieldsIcons.resultNumberChildren[i] = mCursor.getInt(5);
						dataFieldsIcons.zOrderNumber[i] = mCursor.getInt(6);
						dataFieldsIcons.resultzID[i] = mCursor.getString(17);
						dataFieldsIcons.zColorIndex[i] = mCursor.getInt(8);
						dataFieldsIcons.zParentID[i] = mCursor.getString(19);
						
						mCursor.moveToNext();
					} catch (Exception ex) {
						Log.e("getDBSelection : ", ex.toString());
					}
				}
			}
			
			try {
				// The camera slot is written only when the first row's parent is at least two
				// characters long; root rows have an empty parent, so the top level keeps its last
				// real row.
				if (zParentID()[0] != "") {
					if (zParentID()[0].length() > 1) {
						// The last index is the reserved slot, so with rows present this never
						// overwrites a cursor row below the top level.
						int last = mCursor.getCount() + addCam - 1;
						dataFieldsIcons.resultNumberChildren[last] = 0;
						dataFieldsIcons.zOrderNumber[last] = 99;
						dataFieldsIcons.resultzID[last] = "cam";
						dataFieldsIcons.zParentID[last] = dataFieldsIcons.zParentID[0];
						dataFieldsIcons.zColorIndex[last] = dataFieldsIcons.zColorIndex[0];
					}
				}
			} catch (Exception ex) {
				Log.e("Error add Cameraji", ex.toString());
			}
			// With no rows and one reserved slot, zParentID()[0] is null, its length call throws
			// and is logged, and the lone slot stays null.
			mCursor.close();
			db.close();
		} catch (SQLException sqle) {
			Log.e("DBError", sqle.toString());
			throw sqle;
		}
		return dataFieldsIcons.resultzID;
	}

	/**
	 * Fills dataFieldsIcons with the level that holds the parent of myzID and returns its ZIDs. It
	 * reads the row for myzID, then that row's parent, then the parent's parent, and lists that
	 * grandparent's children. If the parent row cannot be found it returns the start page, and if
	 * the parent is a root icon it lists every root of the same letter group.
	 */
	public String[] dbGetParent(Context context, String myzID, String currentDB) {
		isStartPage = false;
		DataBaseHelper myDbHelper = new DataBaseHelper(context,currentDB);
		// A null ID is treated as "S100", and that replacement is also what getLastRequest
		// reports.
		if (myzID==null) myzID="S100";
		dataFieldsIcons.lastRequest = myzID;
		try {
			// Unlike dbGetSelection, this opens the database without calling createDataBase first.
			myDbHelper.openDataBase();
			db = myDbHelper.getReadableDatabase();
			// First lookup: the row of myzID itself, used only for its ZPARENTID at index 0.
			Cursor mCursor = db.query("ZICON", null, "ZID = '" + myzID + "'", null, null, null, "ZORDERNUMBER");
			dataFieldsIcons.resultzID = new String[mCursor.getCount()];
			dataFieldsIcons.resultNumberChildren = new int[mCursor.getCount()];
			dataFieldsIcons.zOrderNumber = new int[mCursor.getCount()];
			dataFieldsIcons.zParentID = new String[mCursor.getCount()];
			dataFieldsIcons.zColorIndex = new int[mCursor.getCount()];
			if (mCursor.moveToFirst()) {
				for (int i = 0; i < mCursor.getCount(); i++) {
					dataFieldsIcons.resultNumberChildren[i] = mCursor.getInt(5);
					dataFieldsIcons.zOrderNumber[i] = mCursor.getInt(6);
					dataFieldsIcons.resultzID[i] = mCursor.getString(17);
					dataFieldsIcons.zParentID[i] = mCursor.getString(19);
					dataFieldsIcons.zColorIndex[i] = mCursor.getInt(8);
					mCursor.moveToNext();
				}
			}

			mCursor.close();
			// Second lookup: the parent row, whose own ZPARENTID then names the level to show.
			mCursor = db.query("ZICON", null, "ZID = '" + dataFieldsIcons.zParentID[0] + "'", null, null, null, "ZORDERNUMBER");
			dataFieldsIcons.resultzID = new String[mCursor.getCount()];
			dataFieldsIcons.resultNumberChildren = new int[mCursor.getCount()];
			dataFieldsIcons.zOrderNumber = new int[mCursor.getCount()];
			dataFieldsIcons.zParentID = new String[mCursor.getCount()];
			dataFieldsIcons.zColorIndex = new int[mCursor.getCount()];
			if (mCursor.moveToFirst()) {
				for (int i = 0; i < mCursor.getCount(); i++) {
					dataFieldsIcons.resultNumberChildren[i] = mCursor.getInt(5);
					dataFieldsIcons.zOrderNumber[i] = mCursor.getInt(6);
					dataFieldsIcons.resultzID[i] = mCursor.getString(17);
					dataFieldsIcons.zParentID[i] = mCursor.getString(19);
					dataFieldsIcons.zColorIndex[i] = mCursor.getInt(8);
					mCursor.moveToNext();
				}
			}
			
			String parentID = "";
			
			// When the parent query returned no rows, index 0 throws and the catch switches to the
			// start page.
			try {
				parentID = dataFieldsIcons.zParentID[0];				
			}
			catch (Exception e) {
				
				// The new arrays are replaced at once by the start page arrays, so resultzID and
				// resultNumberChildren then refer to the same array objects as startzID and
				// startzChildCount.
				dataFieldsIcons.resultzID = new String[startzID.length];
				dataFieldsIcons.resultNumberChildren = new int[startzChildCount.length];
				// Only resultzID and resultNumberChildren are replaced; zOrderNumber, zParentID
				// and zColorIndex keep the empty arrays from the parent lookup.
				dataFieldsIcons.resultzID = startzID;
				dataFieldsIcons.resultNumberChildren = startzChildCount;
				isStartPage = true;
				
			}

			// An empty grandparent means the parent is a root icon, so every root of the letter
			// group of myzID is listed, without a camera slot.
			if (parentID.length() == 0 && !isStartPage ) {
				String s = myzID.substring(0, 1);
				mCursor.close();
				mCursor = db.query("ZICON", null, "ZID LIKE '" + s + "%' AND ZPARENTID =''", null, null, null, "ZORDERNUMBER");
				dataFieldsIcons.resultzID = new String[mCursor.getCount()];
				dataFieldsIcons.resultNumberChildren = new int[mCursor.getCount()];
				dataFieldsIcons.zOrderNumber = new int[mCursor.getCount()];
				dataFieldsIcons.zParentID = new String[mCursor.getCount()];
				dataFieldsIcons.zColorIndex = new int[mCursor.getCount()];
				if (mCursor.moveToFirst()) {
					for (int i = 0; i < mCursor.getCount(); i++) {
						dataFieldsIcons.resultNumberChildren[i] = mCursor.getInt(5);
						dataFieldsIcons.zOrderNumber[i] = mCursor.getInt(6);
						dataFieldsIcons.resultzID[i] = mCursor.getString(17);
						dataFieldsIcons.zParentID[i] = mCursor.getString(19);
						dataFieldsIcons.zColorIndex[i] = mCursor.getInt(8);
						mCursor.moveToNext();
					}
				}

			} else if (!isStartPage){
				mCursor.close();
				// Lists the grandparent's children, which are the parent and its siblings.
				mCursor = db.query("ZICON", null, "ZPARENTID = '" + dataFieldsIcons.zParentID[0] + "'", null, null, null, "ZORDERNUMBER");
				int addCam = 1;

				// The test compares references with the literal "", so it only matters which array
				// zParentID() holds at this point; the one filled by the parent lookup sets addCam
				// here.
				if (zParentID()[0] == "") {
					addCam = 0;
				}

				dataFieldsIcons.resultzID = new String[mCursor.getCount() + addCam];
				dataFieldsIcons.resultNumberChildren = new int[mCursor.getCount() + addCam];
				dataFieldsIcons.zOrderNumber = new int[mCursor.getCount() + addCam];
				dataFieldsIcons.zParentID = new String[mCursor.getCount() + addCam];
				dataFieldsIcons.zColorIndex = new int[mCursor.getCount() + addCam];
				if (mCursor.moveToFirst()) {
					for (int i = 0; i < mCursor.getCount(); i++) {
						dataFieldsIcons.resultNumberChildren[i] = mCursor.getInt(5);
						dataFieldsIcons.zOrderNumber[i] = mCursor.getInt(6);
						dataFieldsIcons.resultzID[i] = mCursor.getString(17);
						dataFieldsIcons.zParentID[i] = mCursor.getString(19);
						dataFieldsIcons.zColorIndex[i] = mCursor.getInt(8);
						mCursor.moveToNext();
					}
				}
				// Here zParentID() is the sibling list just read; when it is not a reference to
				// "", the last index becomes the "cam" slot.
				if (zParentID()[0] != "") {
					dataFieldsIcons.resultNumberChildren[dataFieldsIcons.resultNumberChildren.length - 1] = 0;
					dataFieldsIcons.zOrderNumber[dataFieldsIcons.zOrderNumber.length - 1] = 99;
					dataFieldsIcons.resultzID[dataFieldsIcons.resultzID.length - 1] = "cam";
					// The slot copies parent and color from the last real row at length - 2,
					// whereas dbGetSelection copies them from index 0.
					dataFieldsIcons.zParentID[dataFieldsIcons.zParentID.length - 1] = dataFieldsIcons.zParentID[dataFieldsIcons.zParentID.length - 2];
					dataFieldsIcons.zColorIndex [dataFieldsIcons.zColorIndex.length-1] = dataFieldsIcons.zColorIndex[dataFieldsIcons.zColorIndex.length - 2]; 
				}
			}
			
			mCursor.close();
			db.close();
		} catch (SQLException sqle) {
			Log.e("DBError", sqle.toString());
			throw sqle;
		}
		// Because the flag is cleared here, callers never see isStartPage true after this method
		// has returned normally.
		isStartPage = false;
		return dataFieldsIcons.resultzID;
	}
	
	/**
	 * Returns one ZTITLE per language for an ID, in ZLANGUAGE order, through GROUP BY ZLANGUAGE;
	 * when a language has several matching rows, SQLite picks which title is shown.
	 */
	public String[] dbGetItemAllLanguages (Context context, String id, String currentDB) {
		DataBaseHelper myDbHelper = new DataBaseHelper(context,currentDB);
		try {
			myDbHelper.openDataBase();
			SQLiteDatabase mDb = myDbHelper.getReadableDatabase();
			Cursor mCursor; 
			// IDs longer than three characters also match the ZICON column, so an icon's titles
			// are found under either its own string ID or its icon reference.
			if (id.length() > 3) {
			mCursor = mDb.query("ZLOCALIZEDSTRING",
					new String[] {"ZTITLE"},
					"ZID = '"+ id+"' OR ZICON = '"+ id +"'",null,
					"ZLANGUAGE",null,"ZLANGUAGE");
			}
			else { 
				mCursor = mDb.query("ZLOCALIZEDSTRING", 
					new String[] {"ZTITLE"}, 
					"ZID = '"+ id+"'",null, 
					"ZLANGUAGE",null,"ZLANGUAGE");
			}
			// The result length is the number of languages found, zero if there are none.
			String[] itemResults = new String[mCursor.getCount()];
			if (mCursor.moveToFirst()) {
				for (int i = 0; i < mCursor.getCount(); i++) {
					itemResults[i] = mCursor.getString(0);
					mCursor.moveToNext();
				}
			}
			mCursor.close();
			mDb.close();
			return itemResults;
		} catch (SQLException sqle) {
			Log.e("DBError", sqle.toString());
			throw sqle;
		}

	}

	/**
	 * Returns the title in the given language for each entry of myzID, at the same index. An entry
	 * with no match stays null, so the result always has myzID.length slots.
	 */
	public String[] dbGetSelectionText(Context context, String[] myzID, String language, String currentDB) {
		DataBaseHelper myDbHelper = new DataBaseHelper(context,currentDB);
		String resultTexts[] = new String[myzID.length];
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
			
			SQLiteDatabase mDb = myDbHelper.getReadableDatabase();
			
			// Each ID costs up to three queries: by ZID, then by ZICON if nothing matched, then
			// ZCAMERA as described below.
			for (int x = 0; x < myzID.length; x++) {
				Cursor mCursor = mDb.query("ZLOCALIZEDSTRING", 
						new String[] { "ZTITLE" }, 
						"ZID = '" + myzID[x] + "' AND ZLANGUAGE = '"+ language+"' ",
						null, null, null, null);
				// The ZICON lookup runs only when the ZID lookup found nothing.
				if (mCursor.getCount() == 0) {
				mCursor.close();
				mCursor = mDb.query("ZLOCALIZEDSTRING",
						new String[] { "ZTITLE" }, 
						"ZICON = '" + myzID[x] + "' AND ZLANGUAGE = '"+ language+"' ",
						null, null, null, null);
						}
				// short IDs belong to camera images
				if(myzID[x] != null) {
					// Any ID of one to three characters discards the title result and uses the
					// ZCAMERA DESCRIPTION instead; the "cam" slot ID has three characters, so it
					// takes this path too.
					if(myzID[x].length() < 4 && myzID[x].length()  > 0) {
					mCursor.close();
					mCursor = mDb.query("ZCAMERA", 
									new String[] { "DESCRIPTION" }, 
									"ID = '" + myzID[x] + "'",
									null, null, null, null);
					}
				}
				// Only the first matching row is used.
				if (mCursor.moveToFirst()) {
					try {
						resultTexts[x] = mCursor.getString(0);
						mCursor.moveToNext();
					} catch (Exception ex) {
						Log.e("getDBTextSelection : ", ex.toString());
					}
				}
				mCursor.close();
			}
			
			mDb.close();
		} catch (SQLException sqle) {
			Log.e("DBError", sqle.toString());
			throw sqle;
		}
		return resultTexts;
	}

	/**
	 * Reads the ZCAMERA rows whose ZPARENT is myzID into CamImageID, CamImageParent and
	 * CamImageDescription, and returns the bitmaps that customImages loads for them. With no rows
	 * it returns an empty array and leaves the three arrays empty.
	 */
	public Bitmap[] dbGetCustomImages(Context context, String myzID, String currentDB) {
		DataBaseHelper myDbHelper = new DataBaseHelper(context,currentDB);
		try {
			myDbHelper.openDataBase();
			SQLiteDatabase db = myDbHelper.getWritableDatabase();
					
			String sqlQuery = "SELECT * FROM ZCAMERA" +
					" WHERE ZPARENT = '" + myzID+"'";
			
			SQLiteStatement selectStmt = db.compileStatement(sqlQuery);
			selectStmt.clearBindings();
			selectStmt.close();
			
			Log.e("SQL Query", sqlQuery);

			db.rawQuery(sqlQuery,
					new String[] {}).close();
			
			// The columns are again read by position: 0 goes to CamImageID, 1 to CamImageParent
			// and 2 to CamImageDescription.
			Cursor mCursor = db.query("ZCAMERA",
					null, "ZPARENT = '" + myzID+"'",
					null, null, null, null);
			
			int numRows = mCursor.getCount();
			
			// Kept in this instance so callers can size their views after the call.
			numberCamImages = mCursor.getCount();
			
			dataFieldsIcons.CamImageID = new int[numRows];
			dataFieldsIcons.CamImageParent = new String[numRows]; 
			dataFieldsIcons.CamImageDescription = new String[numRows];
			
			Bitmap[] cameraBitmaps = new Bitmap[numRows];
			
			if (mCursor.moveToFirst()) {
				for (int i = 0; i < mCursor.getCount(); i++) {
					try {
						dataFieldsIcons.CamImageID[i] = mCursor.getInt(0);	
						dataFieldsIcons.CamImageParent[i] = mCursor.getString(1);	
						dataFieldsIcons.CamImageDescription[i] = mCursor.getString(2);	
						
						mCursor.moveToNext();
					} catch (Exception ex) {
						Log.e("getDBSelection : ", ex.toString());
					}
				}
			}
			
			// The bitmap array returned by dbGetCameraImages replaces the one allocated above, so
			// its length is set by that method, not by numRows.
			if (dataFieldsIcons.CamImageParent.length > 0){
				cameraBitmaps = customImages.dbGetCameraImages(context, dataFieldsIcons.CamImageParent[0]);
			}
			
			mCursor.close();
			db.close();
			return cameraBitmaps;
		} catch (SQLException sqle) {
			Log.e("DBError", sqle.toString());
			throw sqle;
		}
	}
	
	/**
	 * Deletes every ZCAMERA row with ID equal to id and logs how many were removed; zero rows is
	 * not treated as an error.
	 */
	void dbDeleteCamImage(Context context, int id, String currentDB) {
		DataBaseHelper myDbHelper = new DataBaseHelper(context,currentDB);
		try {
			myDbHelper.openDataBase();
			SQLiteDatabase db = myDbHelper.getWritableDatabase();
			
			// The ID is written into the where clause as a number, with no selection arguments.
			int deleted = db.delete("ZCAMERA", "ID="+id, null);
			
			Log.e("Deleted", ""+ deleted);
			
			db.close();
		} catch (SQLException sqle) {
			Log.e("DBError", sqle.toString());
			throw sqle;
		}
	}
	
	/**
	 * Merges ZICONSPORTS and ZLOCALIZEDSTRINGSPORTS into the main tables once, then writes fixed
	 * ZTOTALCHILDCOUNT values for the affected parents. A later call finds the row checked below
	 * and only closes the cursor and database.
	 */
	void dbCopySportsDB(Context context, String currentDB) {
		DataBaseHelper myDbHelper = new DataBaseHelper(context,currentDB);
		try {
			// Works on the database file named by currentDB, creating it first if needed.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		myDbHelper.openDataBase();
		SQLiteDatabase db = myDbHelper.getWritableDatabase();
		
		// Test, ob Datensätze schon vorhanden -> id 1501 
		String sqlQuery = "SELECT * FROM ZICON" +
				" WHERE _id = 1501";
		
		// This statement is only compiled, never run; the check itself happens through rawQuery
		// below.
		SQLiteStatement insertStmt = db.compileStatement(sqlQuery);
		insertStmt.clearBindings();
		
		Log.d("SQL Query", sqlQuery);

		Cursor c = db.rawQuery(sqlQuery,
				new String[] {});
		
		// No ZICON row with _id 1501 means the set is still missing, so the copy runs.
		if (c.getCount() < 1) {
		c.close();
		try {
			sqlQuery = "INSERT INTO ZICON "
					+ "SELECT _id,Z_ENT,Z_OPT,ZISDEFAULTICON,ZISTEMPORARILYCREATED,ZTOTALCHILDCOUNT,ZORDERNUMBER,ZTYPE,ZCOLORINDEX,ZCHILDCOUNT,ZINAPPPURCHASE,ZPARENT,Z1_PARENT,ZCHILDICON,Z1_CHILDICON,ZDATE,ZDATE1,ZID,ZFILENAME,ZPARENTID "
					+ "FROM ZICONSPORTS";
			insertStmt = db.compileStatement(sqlQuery);
			insertStmt.clearBindings();
			// executeInsert runs the whole INSERT ... SELECT, so every ZICONSPORTS row is copied
			// in one statement.
			insertStmt.executeInsert();
			Log.d("SQL Query", sqlQuery);
		}
		catch (SQLException sqle) {
			Log.e("DBError", sqle.toString());
			throw sqle;
		}
		
		try {
			// The titles are copied in a second statement, after the icons.
			sqlQuery = "INSERT INTO ZLOCALIZEDSTRING "
					+ "SELECT _id,Z_ENT,Z_OPT,ZICON,Z1_ICON,ZTITLE,ZDESCR,ZID,ZLANGUAGE "
					+ "FROM ZLOCALIZEDSTRINGSPORTS";
			insertStmt = db.compileStatement(sqlQuery);
			insertStmt.clearBindings();
			insertStmt.executeInsert();
			Log.d("SQL Query", sqlQuery);
		}
		catch (SQLException sqle) {
			Log.e("DBError", sqle.toString());
			throw sqle;
		}
		
		// Anzahl der ICONs anpassen
		try {
			String strFilter;
			ContentValues args;
				  
			// These fixed counts become the values dbGetSelection and dbGetParent later report
			// through dbSelectionChildren for these IDs.
			strFilter = "ZID='O400'";
			args = new ContentValues();
			args.put("ZTOTALCHILDCOUNT", 13);
			db.update("ZICON", args, strFilter, null);
			strFilter = "ZID='P800'";
			args = new ContentValues();
			args.put("ZTOTALCHILDCOUNT", 63);
			db.update("ZICON", args, strFilter, null);
			strFilter = "ZID='P8350'";
			args = new ContentValues();
			args.put("ZTOTALCHILDCOUNT", 27);
			db.update("ZICON", args, strFilter, null);
			strFilter = "ZID='S700'";
			args = new ContentValues();
			args.put("ZTOTALCHILDCOUNT", 63);
			db.update("ZICON", args, strFilter, null);
			strFilter = "ZID='S7350'";
			args = new ContentValues();
			args.put("ZTOTALCHILDCOUNT", 27);
			db.update("ZICON", args, strFilter, null);
			
			// The database is closed only when the updates succeed; if any statement throws, the
			// exception is rethrown with the connection still open.
			db.close();
		} catch (SQLException sqle) {
			Log.e("DBError", sqle.toString());
			throw sqle;
		}
	}
	else { c.close(); db.close(); }
	}
	
/**
 * Same pattern as dbCopySportsDB for ZICONSMILEYS and ZLOCALIZEDSTRINGSMILEYS, guarded by the
 * ZICON row with _id 1301, and it updates only the count of S1200.
 */
void dbCopySmileysDB(Context context, String currentDB) {
	DataBaseHelper myDbHelper = new DataBaseHelper(context,currentDB);
	try {
		myDbHelper.createDataBase();
	} catch (IOException ioe) {
		throw new Error("Unable to create database");
	}
	myDbHelper.openDataBase();
	SQLiteDatabase db = myDbHelper.getWritableDatabase();
	
	// Test, ob Datensätze schon vorhanden -> id 1301 
	String sqlQuery = "SELECT * FROM ZICON" +
			" WHERE _id = 1301";
	SQLiteStatement insertStmt = db.compileStatement(sqlQuery);
	insertStmt.clearBindings();
	
	Log.d("SQL Query", sqlQuery);

	Cursor c = db.rawQuery(sqlQuery,
			new String[] {});
	
	// A row with _id 1301 already present means the set is there, so only the else branch runs.
	if (c.getCount() < 1) {
	c.close();
	try {
		sqlQuery = "INSERT INTO ZICON "
				+ "SELECT _id,Z_ENT,Z_OPT,ZISDEFAULTICON,ZISTEMPORARILYCREATED,ZTOTALCHILDCOUNT,ZORDERNUMBER,ZTYPE,ZCOLORINDEX,ZCHILDCOUNT,ZINAPPPURCHASE,ZPARENT,Z1_PARENT,ZCHILDICON,Z1_CHILDICON,ZDATE,ZDATE1,ZID,ZFILENAME,ZPARENTID "
				+ "FROM ZICONSMILEYS";
		insertStmt = db.compileStatement(sqlQuery);
		insertStmt.clearBindings();
		insertStmt.executeInsert();
		Log.d("SQL Query", sqlQuery);
	}
	catch (SQLException sqle) {
		Log.e("DBError", sqle.toString());
		throw sqle;
	}
	try {
		sqlQuery = "INSERT INTO ZLOCALIZEDSTRING "
				+ "SELECT _id,Z_ENT,Z_OPT,ZICON,Z1_ICON,ZTITLE,ZDESCR,ZID,ZLANGUAGE "
				+ "FROM ZLOCALIZEDSTRINGSMILEYS";
		insertStmt = db.compileStatement(sqlQuery);
		insertStmt.clearBindings();
		insertStmt.executeInsert();
		Log.d("SQL Query", sqlQuery);
	}
	catch (SQLException sqle) {
		Log.e("DBError", sqle.toString());
		throw sqle;
	}
	
	// Anzahl der ICONs anpassen
	try {
		String strFilter;
		ContentValues args;
			  
		// S1200 is also the thumbnail ID at start page index 4.
		strFilter = "ZID='S1200'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 42);
		db.update("ZICON", args, strFilter, null);
		
		db.close();
	} catch (SQLException sqle) {
		Log.e("DBError", sqle.toString());
		throw sqle;
	}
}
else { c.close(); db.close(); }

}

/**
 * Same pattern for ZICONTRAVEL and ZLOCALIZEDSTRINGTRAVEL, guarded by the ZICON row with _id 1100,
 * followed by the longest list of fixed counts.
 */
void dbCopyTravelDB(Context context, String currentDB) {
	DataBaseHelper myDbHelper = new DataBaseHelper(context,currentDB);
	try {
		myDbHelper.createDataBase();
	} catch (IOException ioe) {
		throw new Error("Unable to create database");
	}
	myDbHelper.openDataBase();
	SQLiteDatabase db = myDbHelper.getWritableDatabase();
	
	// Test, ob Datensätze schon vorhanden -> id 1100 
	String sqlQuery = "SELECT * FROM ZICON" +
			" WHERE _id = 1100";
	
	SQLiteStatement insertStmt = db.compileStatement(sqlQuery);
	insertStmt.clearBindings();
	
	Log.d("SQL Query", sqlQuery);

	Cursor c = db.rawQuery(sqlQuery,
			new String[] {});
	
	if (c.getCount() < 1) {
	c.close();
	try {
		sqlQuery = "INSERT INTO ZICON "
				+ "SELECT _id,Z_ENT,Z_OPT,ZISDEFAULTICON,ZISTEMPORARILYCREATED,ZTOTALCHILDCOUNT,ZORDERNUMBER,ZTYPE,ZCOLORINDEX,ZCHILDCOUNT,ZINAPPPURCHASE,ZPARENT,Z1_PARENT,ZCHILDICON,Z1_CHILDICON,ZDATE,ZDATE1,ZID,ZFILENAME,ZPARENTID "
				+ "FROM ZICONTRAVEL";
		insertStmt = db.compileStatement(sqlQuery);
		insertStmt.clearBindings();
		insertStmt.executeInsert();
		Log.d("SQL Query", sqlQuery);
	}
	catch (SQLException sqle) {
		Log.e("DBError", sqle.toString());
		throw sqle;
	}
	
	try {
		sqlQuery = "INSERT INTO ZLOCALIZEDSTRING "
				+ "SELECT _id,Z_ENT,Z_OPT,ZICON,Z1_ICON,ZTITLE,ZDESCR,ZID,ZLANGUAGE "
				+ "FROM ZLOCALIZEDSTRINGTRAVEL";
		insertStmt = db.compileStatement(sqlQuery);
		insertStmt.clearBindings();
		insertStmt.executeInsert();
		Log.d("SQL Query", sqlQuery);
	}
	catch (SQLException sqle) {
		Log.e("DBError", sqle.toString());
		throw sqle;
	}
	
	
	// Anzahl der ICONs anpassen
	try {
		String strFilter;
		ContentValues args;

		// Each update matches one ZID exactly; an ID missing from ZICON changes nothing and raises
		// no error.
		strFilter = "ZID='C1000'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 30);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='C1100'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 14);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='C800'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 31);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='C8290'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 3);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1000'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 13);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O10110'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 3);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O10120'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 2);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1120'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 16);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1230'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 13);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O12313'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 2);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1240'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 15);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1244'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 4);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1250'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 16);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1260'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 14);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1270'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 7);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1272'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 2);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1300'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 11);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1400'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 29);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1530'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 7);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1550'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 7);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O1700'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 22);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O720'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 11);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O760'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 30);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O7611'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 5);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O7615'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 4);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O7620'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 2);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O765'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 3);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O800'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 31);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='O860'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 2);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='P1100'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 94);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='P11720'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 6);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='P1200'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 10);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='P300'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 45);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='P600'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 24);
		db.update("ZICON", args, strFilter, null);
		// dbCopySportsDB sets P800 to 63, so this ID ends up with the count of whichever copy ran
		// last.
		strFilter = "ZID='P800'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 25);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='S500'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 19);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='S600'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 23);
		db.update("ZICON", args, strFilter, null);
		strFilter = "ZID='S6110'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 4);
		db.update("ZICON", args, strFilter, null);
		// S700 is shared with dbCopySportsDB in the same way: 25 from here, 63 from there, with
		// the later call winning.
		strFilter = "ZID='S700'";
		args = new ContentValues();
		args.put("ZTOTALCHILDCOUNT", 25);
		db.update("ZICON", args, strFilter, null);
	  
		db.close();
	} catch (SQLException sqle) {
		Log.e("DBError", sqle.toString());
		throw sqle;
	}
	}
	else { c.close(); db.close(); }
  }

/**
 * This and the next two return the arrays filled by the last dbGetCustomImages call, without
 * copying them.
 */
public int[] dbCamImageID() {
	return dataFieldsIcons.CamImageID;
}

public String[] dbCamImageParent() {
	return dataFieldsIcons.CamImageParent;
}

public String[] dbCamImageDescription() {
	return dataFieldsIcons.CamImageDescription;
}

/**
 * Holds ZTOTALCHILDCOUNT values from the last selection, or startzChildCount itself after a start
 * page fallback.
 */
public int[] dbSelectionChildren() {
	return dataFieldsIcons.resultNumberChildren;
}

public String[] zFName() {
	return dataFieldsIcons.zFileName;
}

/**
 * The same array is read inside dbGetSelection and dbGetParent to decide on the camera slot.
 */
public String[] zParentID() {
	return dataFieldsIcons.zParentID;
}

/**
 * Same array that dbGetSelection and dbGetParent return.
 */
public String[] zID() {
	return dataFieldsIcons.resultzID;
}

public int[] zTotalChildCount() {
	return dataFieldsIcons.zTotalChildcount;
}

/**
 * The camera slot always carries 99 here.
 */
public int[] orderNumber() {
	return dataFieldsIcons.zOrderNumber;
}

/**
 * ZCOLORINDEX values; the camera slot copies the color of a neighbouring row.
 */
public int[] backgroundIcon() {
	return dataFieldsIcons.zColorIndex;
}

/**
 * Returns the ID passed to the last dbGetSelection or dbGetParent call, with null already replaced
 * by "S100".
 */
public String getLastRequest() {
	return dataFieldsIcons.lastRequest;
}

/**
 * Closes the connection stored by dbGetSelection or dbGetParent; a null field or a failure while
 * closing is only logged.
 */
public void closeDB() {
	try {
		db.close();
	} catch (Exception e) {
		Log.e("DBCloseError", e.toString());
	}
}
	
}
