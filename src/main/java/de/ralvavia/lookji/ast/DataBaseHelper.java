/*
 * Builds and opens the app's SQLite database through SQLiteOpenHelper. The first
 * getWritableDatabase call, whether from createDataBase or openDataBase, triggers onCreate, which
 * executes the asset script. Once the file exists, only the open happens.
 */
package de.ralvavia.lookji.ast;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the database named by the caller (LookjiActivity.activeDB). The first open creates it
 * from the SQL text in assets/look.sql; every later open reuses the file, so camera images and
 * copied packs stay.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String SQL_ASSET = "look.sql";
	/**
	 * The stored version stays 1, so onUpgrade is never invoked; raising this number would make
	 * SQLiteOpenHelper call it on databases that already exist.
	 */
	private static final int VERSION = 1;

	private final Context context;

	public DataBaseHelper(Context context, String name) {
		super(context, name, null, VERSION);
		this.context = context;
	}

	/**
	 * Creates the database unless it exists already. An unreadable asset is reported as
	 * IOException; nothing is kept then, so the next call tries again.
	 */
	public void createDataBase() throws IOException {
		try {
			getWritableDatabase();
		} catch (SQLException sqle) {
			// onCreate can only signal a read failure as an SQLException, so its IOException cause
			// is unwrapped here for callers that expect IOException.
			if (sqle.getCause() instanceof IOException) {
				throw (IOException) sqle.getCause();
			}
			throw sqle;
		}
	}

	/**
	 * Opens the database for reading and writing, creating it first if needed.
	 */
	public SQLiteDatabase openDataBase() throws SQLException {
		return getWritableDatabase();
	}

	/**
	 * Runs the asset statement by statement; a statement ends with a line ending in ";", and
	 * comment lines starting with "--" between statements are skipped. SQLiteOpenHelper wraps
	 * this in one transaction.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(SQL_ASSET), "UTF-8"));
			try {
				StringBuilder statement = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					String trimmed = line.trim();
					// Blank and comment lines are skipped only between statements; inside a
					// statement they are kept. Any text after the last line ending in ";" is read
					// but never executed.
					if (statement.length() == 0 && (trimmed.length() == 0 || trimmed.startsWith("--"))) {
						continue;
					}
					statement.append(line).append('\n');
					if (trimmed.endsWith(";")) {
						db.execSQL(statement.toString());
						statement.setLength(0);
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException ioe) {
			throw new SQLException("Unable to read " + SQL_ASSET, ioe);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// There is only version 1.
	}
}
