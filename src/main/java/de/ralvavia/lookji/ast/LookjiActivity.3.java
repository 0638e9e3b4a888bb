package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.GridView;
import java.util.ArrayList;
import java.util.Calendar;

public class LookjiActivity extends Activity {

	// Hour n minute
	private int hour;
	private int minute;

	// Date n Time
	private int year;
	private int month;
	private int day;

	DataBaseWorker dbWorker;
	TileBuilder myTileBuilder;

	GridView i0;
	GridView i1;
	GridView i2;

	// Temp
	private Integer[] mTilesTemp;
	private String[] zIDTemp;
	private int[] zChildCountTemp;
	private ArrayList<String> resultZID;
	
	private int[] backgroundIconTemp;
	private int[][] backgroundIcon;

	private DatePickerDialog.OnDateSetListener datePickerListener;

	private TimePickerDialog.OnTimeSetListener timePickerListener;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// The calendar is read once, when the dialog is created. The show listeners re-read this
		// same instance, so each show resets the picker to this moment, not to the time of
		// showing.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		// Calendar.MONTH is zero-based (January is 0), the same form DatePickerDialog takes, so no
		// offset is applied.
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);

		// Any id other than 909 or 906 returns null.
		switch (id) {
		// Date picker
		case 909: {
			final DatePickerDialog myDate = new DatePickerDialog(this,
					datePickerListener, year, month, day);
			dialog = myDate;

			// Rebuild the tile screens once the picker is closed
			myDate.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					// Runs on every dismiss, whether a date was set or not. The temp arrays are
					// filled first, then split, and only then do the three grids get new adapters.
					mTilesTemp = myTileBuilder.getNewScreen(
							LookjiActivity.this, "O300");
					zChildCountTemp = dbWorker.dbSelectionChildren();
					backgroundIconTemp = dbWorker.backgroundIcon();
					zIDTemp = myTileBuilder.resultZID;
					splitTiles();
					i0.setAdapter(new ImageAdapter0(
							LookjiActivity.this));
					i1.setAdapter(new ImageAdapter1(
							LookjiActivity.this));
					i2.setAdapter(new ImageAdapter2(
							LookjiActivity.this));
				}
			});

			myDate.setOnShowListener(new DialogInterface.OnShowListener() {
				public void onShow(DialogInterface dialog) {
					year = c.get(Calendar.YEAR);
					month = c.get(Calendar.MONTH);
					day = c.get(Calendar.DAY_OF_MONTH);
					hour = c.get(Calendar.HOUR_OF_DAY);
					minute = c.get(Calendar.MINUTE);
					myDate.updateDate(year, month, day);
				}
			});

			break;
		}
		// Time picker
		case 906: {
			// true selects the 24-hour clock.
			final TimePickerDialog myTime = new TimePickerDialog(this,
					timePickerListener, hour, minute, true);
			dialog = myTime;
			// Rebuild the tile screens once the picker is closed
			myTime.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface arg0) {
					// Same rebuild as the date picker, but for the "O200" screen.
					mTilesTemp = myTileBuilder.getNewScreen(
							LookjiActivity.this, "O200");
					zChildCountTemp = dbWorker.dbSelectionChildren();
					backgroundIconTemp = dbWorker.backgroundIcon();
					zIDTemp = myTileBuilder.resultZID;
					splitTiles();
					i0.setAdapter(new ImageAdapter0(
							LookjiActivity.this));
					i1.setAdapter(new ImageAdapter1(
							LookjiActivity.this));
					i2.setAdapter(new ImageAdapter2(
							LookjiActivity.this));
				}
			});
			myTime.setOnShowListener(new DialogInterface.OnShowListener() {
				public void onShow(DialogInterface dialog) {
					year = c.get(Calendar.YEAR);
					month = c.get(Calendar.MONTH);
					day = c.get(Calendar.DAY_OF_MONTH);
					hour = c.get(Calendar.HOUR_OF_DAY);
					minute = c.get(Calendar.MINUTE);

					myTime.updateTime(hour, minute);
					
				}
			});
			break;
		}
		}

		return dialog;
	}
}
