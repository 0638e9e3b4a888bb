package de.ralvavia.lookji.ast;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;

/**
 * Reads and writes rows of the ZCAMERA table in the database named by LookjiActivity.activeDB at
 * call time.
 */
public class CustomImages {
	
	Bitmap[]	imageBitmaps  = null;					// for camera images
	public String[]	descriptions  = null;				// for camera images description or translation
	String[]	zParentIDs = null;
	
// needed for camera images
    // method to convert a Bitmap to a byte array for DB malipulations.
    private byte [] getBitmapAsByteArray(Bitmap bm){
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
        return outputStream.toByteArray();
    }
    // method to decode a byte array to a bitmap with BitmapFactory
    private Bitmap decodeBitmap(byte[] b){
    	Bitmap bm = BitmapFactory.decodeByteArray(b, 0, b.length);
        return bm;
    }
    
    // method to save the camera images to the database
    public void dbInsertCameraImage(Context context, String zParentID, String description, Bitmap imageBitmap){
    	byte[] imageData = getBitmapAsByteArray(imageBitmap);  // convert from Bitmap to byte array
    	
    	DataBaseHelper myDbHelper = new DataBaseHelper(context, LookjiActivity.activeDB); //creates a DataBaseHelper with the reference to the newly selected DB
        SQLiteDatabase db = myDbHelper.getWritableDatabase();
    	
        String sql = "INSERT INTO ZCAMERA (ZPARENT,DESCRIPTION,DATA) VALUES(?,?,?)";
        SQLiteStatement insertStmt = db.compileStatement(sql);
        insertStmt.clearBindings();
        insertStmt.bindString(1, zParentID); 
        insertStmt.bindString(2, description);
        insertStmt.bindBlob(3, imageData);
        insertStmt.executeInsert();
        Log.e("SQL Query", sql);
        insertStmt.close();
		db.close();
    }   
    
    // method to get the custom camera images from the DB with the zParentID passed
    public Bitmap[] dbGetCameraImages(Context context, String zParentID){
 		Bitmap[] bitmaps = null;
    	
 		DataBaseHelper myDbHelper = new DataBaseHelper(context, LookjiActivity.activeDB); //creates a DataBaseHelper with the reference to the newly selected DB
        SQLiteDatabase db = myDbHelper.getWritableDatabase();
        
		// A null column list returns every column in table order; the loop reads ZPARENT,
		// DESCRIPTION and DATA as columns 1 to 3.
		Cursor cursor = db.query("ZCAMERA", null, "ZPARENT = ?", new String[] { zParentID }, null, null, null); //null - does not group the rows, null - does not filter by row groups, null - The sort order
	
		
		// Each query replaces the previous results, so getCamDescriptions reflects the last call
		// and its indexes match the returned bitmaps.
		imageBitmaps = new Bitmap[cursor.getCount()];
		descriptions = new String[cursor.getCount()];
		zParentIDs	 = new String[cursor.getCount()];
		if (cursor.moveToFirst()){
			for(int i=0; i<cursor.getCount(); i++){
				try {
		              zParentIDs[i] = cursor.getString(1); //zParentID from the cursor
		              descriptions[i] = cursor.getString(2); // DESCRIPTION
		              byte[] photo = cursor.getBlob(3);	     // image from blob
		              imageBitmaps[i] = decodeBitmap(photo); // decoded
		              
		              cursor.moveToNext(); // moves to the next row from the DB
				 } catch (Exception e){
					 Log.e("getDBSelection : ", e.toString());
				 }
			}	
		}
		
		cursor.close();
		db.close();
		
		// With no matching rows this returns null rather than an empty array.
		return((cursor.getCount() != 0) ? imageBitmaps : bitmaps);
	}
    
    // method to get the descriptions from the custom camera images stored in the DB
    public String[] getCamDescriptions(){
    	 // Null until dbGetCameraImages has run at least once.
    	 return this.descriptions;
    }
}
