package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.ralvavia.lookji.ast.util.IabHelper;
import java.util.ArrayList;

public class LookjiActivity extends Activity {
	private Context cxt;

	public int[] backgroundIconRessources;

	DataBaseWorker dbWorker;
	TileBuilder myTileBuilder;
	ImageView imageView;
	GridView i0, i1, i2, i3, i4, i5, i6, i7, i8, i9;
	HorizontalScrollView sentenceScroller;
	LinearLayout sentenceScrollHolder;
	private ImageButton btnBack;

	public static int sentenceScrollHolderHeight;

	private int NUM_AWESOME_VIEWS = 1;
	private String[][] zID;
	private int[][] backgroundIcon;

	private ArrayList<Integer> selectedImage;
	private ArrayList<Integer> selectedBackground;

	private ArrayList<String> pickerText;
	private ArrayList<String> resultZID;
	private ArrayList<Integer> resultImg;
	private ArrayList<Bitmap> resultBitmap;

	Boolean stopImageVisible;

	View instantCollection;
	int instantPosition;

	String TAG;

	public void numberPicker() {
		final Dialog dialog = new Dialog(cxt);

		dialog.setContentView(R.layout.numberpicker_new);
		final TextView numberText = (TextView) dialog
				.findViewById(R.id.tv_NumberPicker);
		numberText.setText("0");

		Button numberButton0 = (Button) dialog
				.findViewById(R.id.btn_numberPicker0);
		numberButton0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "0";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton1 = (Button) dialog
				.findViewById(R.id.btn_numberPicker1);
		numberButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "1";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton2 = (Button) dialog
				.findViewById(R.id.btn_numberPicker2);
		numberButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "2";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton3 = (Button) dialog
				.findViewById(R.id.btn_numberPicker3);
		numberButton3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "3";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton4 = (Button) dialog
				.findViewById(R.id.btn_numberPicker4);
		numberButton4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "4";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton5 = (Button) dialog
				.findViewById(R.id.btn_numberPicker5);
		numberButton5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "5";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton6 = (Button) dialog
				.findViewById(R.id.btn_numberPicker6);
		numberButton6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "6";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton7 = (Button) dialog
				.findViewById(R.id.btn_numberPicker7);
		numberButton7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "7";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton8 = (Button) dialog
				.findViewById(R.id.btn_numberPicker8);
		numberButton8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "8";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButton9 = (Button) dialog
				.findViewById(R.id.btn_numberPicker9);
		numberButton9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + "9";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButtonComma = (Button) dialog
				.findViewById(R.id.btn_numberPickerComma);
		numberButtonComma.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = numberPickerValue + ",";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButtonClear = (Button) dialog
				.findViewById(R.id.btn_numberPickerC);
		numberButtonClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				numberPickerValue = "";
				numberText.setText(numberPickerValue);
			}
		});

		Button numberButtonConfirm = (Button) dialog
				.findViewById(R.id.btn_numberPickerConfirm);
		numberButtonConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sentenceScrollHolder.getChildCount();
				// the entered value is split into tiles of up to three characters
				int iterations = numberPickerValue.length() / 3;
				if (numberPickerValue.length() % 3 > 0) {
					iterations++;
				}
				for (int i = 0; i < iterations; i++) {
					// && binds tighter than ||, so a new tile is allowed while fewer than 12
					// children are shown, or fewer than 11 when the stop image takes a slot. Once
					// that limit is reached, the remaining iterations add nothing, and the
					// leftover characters are lost when the value is cleared below.
					if (sentenceScrollHolder.getChildCount() < 12
							&& stopImageVisible == false
							|| sentenceScrollHolder.getChildCount() < 11
							&& stopImageVisible == true) {
						TextView tv = new TextView(LookjiActivity.this);
						Drawable drawable = getResources().getDrawable(
								backgroundIconRessources[7]);
						// Each tile adds one entry to selectedBackground, pickerText, resultZID,
						// selectedImage, resultImg and resultBitmap. These lists stay aligned by
						// index only if every tile adds to all of them.
						selectedBackground.add(7);
						tv.setBackgroundDrawable(drawable);
						tv.setGravity(Gravity.CENTER);
						tv.setTextColor(Color.WHITE);
						tv.setTypeface(null, Typeface.BOLD);
						tv.setTextSize(1, 24);
						android.view.ViewGroup.LayoutParams vp = new android.view.ViewGroup.LayoutParams(
								100, 100);
						tv.setLayoutParams(vp);
						int endPosition;
						if (numberPickerValue.length() >= 3) {
							endPosition = 3;
						} else {
							endPosition = numberPickerValue.length();
						}
						tv.setText(numberPickerValue.substring(0, endPosition));

						pickerText.add(numberPickerValue.substring(0,
								endPosition));
						resultZID.add("C730");
						selectedImage.add(0);
						resultImg.add(0);

						imageView = new ImageView(LookjiActivity.this);
						imageView.setScaleType(ScaleType.CENTER_CROP);
						// The holder reports height 0 before it is laid out. The static height
						// then keeps the last positive value, so a tile is never sized 0 by 0 once
						// a real height has been seen.
						if ((int) Math.floor(sentenceScrollHolder.getHeight()) > 0) {
							sentenceScrollHolderHeight = (int) Math
									.floor(sentenceScrollHolder.getHeight());
						}
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								(int) Math.floor(sentenceScrollHolderHeight),
								(int) Math.floor(sentenceScrollHolderHeight));
						imageView.setLayoutParams(layoutParams);
						imageView.setAdjustViewBounds(true);
						imageView.setBackgroundDrawable(drawable);
						imageView.setPadding(0, 0, 0, 0);

						android.view.ViewGroup.LayoutParams vp1 = new android.view.ViewGroup.LayoutParams(
								100, 100);
						tv.setLayoutParams(vp1);
						// The TextView is never attached to a window, so it is measured and laid
						// out by hand before its drawing cache is built. Without this the cache
						// has no size to render into.
						tv.setDrawingCacheEnabled(true);
						tv.measure(View.MeasureSpec.makeMeasureSpec(0,
								View.MeasureSpec.UNSPECIFIED),
								View.MeasureSpec.makeMeasureSpec(0,
										View.MeasureSpec.UNSPECIFIED));
						tv.layout(0, 0, tv.getMeasuredWidth(),
								tv.getMeasuredHeight());
						tv.buildDrawingCache(true);
						Bitmap tvBitmap = Bitmap.createBitmap(tv
								.getDrawingCache());

						imageView.setImageBitmap(tvBitmap);
						resultBitmap.add(tvBitmap);
						if (sentenceScrollHolder.getChildCount() <= 12) {
							sentenceScrollHolder.addView(imageView);
						}

						// Scrolling is delayed by 50 ms so the newly added view is laid out first
						// and the scroll reaches the newest tile.
						sentenceScroller.postDelayed(new Runnable() {
							public void run() {
								sentenceScroller
										.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
							}
						}, 50L);

						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						setupImageListeners(imageView);
						// Drop the three characters just used, except on the last pass, where
						// fewer than three may remain.
						if (i < iterations - 1) {
							numberPickerValue = numberPickerValue.substring(3);
						}
					}
				}
				numberPickerValue = "";
				dialog.dismiss();

				// After the number tiles are added, the tile screen is rebuilt from "C700" and the
				// first three pages get fresh adapters.
				mTilesTemp = myTileBuilder.getNewScreen(LookjiActivity.this,
						"C700");
				zChildCountTemp = dbWorker.dbSelectionChildren();
				backgroundIconTemp = dbWorker.backgroundIcon();
				zIDTemp = myTileBuilder.resultZID;
				splitTiles();

				i0.setAdapter(new ImageAdapter0(LookjiActivity.this));
				i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
				i2.setAdapter(new ImageAdapter2(LookjiActivity.this));
			}
		});
		dialog.show();
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int screenHeight, screenWidth;

	public String numberPickerValue;
	private Integer[] mTilesTemp;
	private int[] zChildCountTemp;
	private String[] zIDTemp;
	private int[] backgroundIconTemp;

	/**
	 * The bitmap takes the drawable's intrinsic size. Bitmap.createBitmap throws
	 * IllegalArgumentException if either dimension is not positive.
	 */
	private static Bitmap pictureDrawable2Bitmap(PictureDrawable pictureDrawable) {
		Bitmap bitmap = Bitmap.createBitmap(
				pictureDrawable.getIntrinsicWidth(),
				pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawPicture(pictureDrawable.getPicture());
		return bitmap;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. A non-null zID[0][0] means there is a level to return to, so it
		// acts like the on-screen back button; otherwise an exit confirmation is shown.
		boolean rtnValue = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (zID[0][0] != null) {
				btnBack.performClick();
			} else {
				final Dialog dialog = new Dialog(LookjiActivity.this);
				dialog.setContentView(R.layout.exitmenu);
				dialog.setTitle("");
				ImageButton exit = (ImageButton) dialog
						.findViewById(R.id.exitConfirm);
				exit.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
				ImageButton stay = (ImageButton) dialog
						.findViewById(R.id.exitCancel);
				stay.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.cancel();
					}
				});
				dialog.show();
			}
			rtnValue = true;
		} else {
			rtnValue = super.onKeyDown(keyCode, event);
		}
		return rtnValue;
	}

	IabHelper mHelper;

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "Destroying helper.");
		// The helper is disposed at most once and then cleared, so a later onDestroy finds it
		// null.
		if (mHelper != null) {
			mHelper.dispose();
		}
		mHelper = null;
	}

	void saveData() {
	}

	// ------------------------------------------------------------------------
	// ____________________________Klassen________________________________________________________
	// ------------------------------------------------------------------------

	private class AwesomePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// With NUM_AWESOME_VIEWS at 1, the pager only ever asks for position 0.
			return NUM_AWESOME_VIEWS;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			// The last instantiated container and position are kept in fields and overwritten on
			// every call.
			instantCollection = collection;
			instantPosition = position;
			GridView gv = null;

			// fill the View with GridViews for separate pages.
			if (position == 0) {
				i0.setAdapter(new ImageAdapter0(LookjiActivity.this));
				gv = i0;
			}
			if (position == 1) {
				i1.setAdapter(new ImageAdapter1(LookjiActivity.this));
				gv = i1;
			}
			if (position == 2) {
				i2.setAdapter(new ImageAdapter2(LookjiActivity.this));
				gv = i2;
			}
			if (position == 3) {
				i3.setAdapter(new ImageAdapter3(LookjiActivity.this));
				gv = i3;
			}
			if (position == 4) {
				i4.setAdapter(new ImageAdapter4(LookjiActivity.this));
				gv = i4;
			}
			if (position == 5) {
				i5.setAdapter(new ImageAdapter5(LookjiActivity.this));
				gv = i5;
			}
			if (position == 6) {
				i6.setAdapter(new ImageAdapter6(LookjiActivity.this));
				gv = i6;
			}
			if (position == 7) {
				i7.setAdapter(new ImageAdapter7(LookjiActivity.this));
				gv = i7;
			}
			if (position == 8) {
				i8.setAdapter(new ImageAdapter8(LookjiActivity.this));
				gv = i8;
			}
			if (position == 9) {
				i9.setAdapter(new ImageAdapter9(LookjiActivity.this));
				gv = i9;
			}

			// A failure to add the page is only logged, and gv is returned anyway.
			try {
				((ViewPager) collection).addView(gv, 0);
			} catch (Exception e) {
				Log.e("pagerAdapter : ", e.toString());
			}
			return gv;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((GridView) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page object is the GridView itself, so identity comparison matches it to its
			// view.
			return view == ((GridView) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means no pager state is saved across recreation, and restoreState
			// ignores whatever it receives.
			return null;
		}
	}

}
