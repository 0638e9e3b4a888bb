/*
 * Robolectric tests of adding the user's own pictures to a category. The camera path and the
 * gallery path both go through CropImage, a name dialog and storage in the database, after which
 * the picture appears as a named tile. Media is registered under the MediaStore authority so the
 * app's content-resolver calls reach it, and native graphics mode gives real bitmap pixels, so the
 * stored icon's colours can be checked. cropAndName ties the steps together: it takes the crop
 * intent the activity started, runs CropImage for real, feeds its result back to the activity and
 * answers the name dialog.
 */
package de.ralvavia.lookji.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CamerajiTest {

	/**
	 * The system's media provider, as far as these intents reach it: a scanned file keeps its
	 * file URI, and a gallery pick is the file in picked, which the URI also opens.
	 */
	public static class Media extends ContentProvider {
		/**
		 * These fields are static because Robolectric creates the provider instance itself. A test
		 * sets picked before delivering a gallery result, and deleted records the last URI passed
		 * to delete.
		 */
		static File picked;
		static Uri deleted;

		public boolean onCreate() {
			return true;
		}

		/**
		 * Whatever the method, the answer is a Bundle holding the file URI of the path given as
		 * arg.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Returns one row whatever the URI or selection: the DATA column holding the path of
			// picked.
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {picked.getPath()});
			return cursor;
		}

		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			// Records the URI and reports one deleted row without touching any file.
			deleted = uri;
			return 1;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	LookjiActivity activity;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		activity = Robolectric.buildActivity(LookjiActivity.class).setup().visible().get();
	}

	private static void idle() {
		// Advances the main looper's clock by three seconds, so work posted with a delay of up to
		// that length also runs, not only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** A blue picture with a red centre square, so only its centre crop is all red. */
	private static void writePicture(File file, int width, int height) throws Exception {
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		int size = Math.min(width, height);
		Canvas canvas = new Canvas(picture);
		// The red square takes the shorter edge as its side and is centred, which is the same
		// square CropImage keeps: for 320x180 the clip is x 70 to 250 and y 0 to 180. Any blue in
		// the result therefore shows a crop taken at another offset.
		canvas.clipRect((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);
		canvas.drawColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void assertRed(Bitmap bitmap, int x, int y) {
		int pixel = bitmap.getPixel(x, y);
		String at = x + "," + y + ": " + Integer.toHexString(pixel);
		// Thresholds rather than an exact red allow for the JPEG compression of the cropped file.
		assertTrue(at, Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
	}

	/** The picture stored in ZCAMERA under the parent is the 95x95 icon of the red centre. */
	private void assertStoredCentre(String parent) {
		Bitmap stored = new CustomImages().dbGetCameraImages(activity, parent)[0];
		assertEquals(95, stored.getWidth());
		assertEquals(95, stored.getHeight());
		// Samples both diagonals near the corners and at the centre: (2,2), (47,47), (92,92),
		// (2,92) and (92,2) must all be red.
		for (int at : new int[] {2, 47, 92}) {
			assertRed(stored, at, at);
			assertRed(stored, at, 94 - at);
		}
	}

	private static String tileText(GridView grid, int position) {
		return ((TextView) grid.getChildAt(position).findViewById(R.id.grid_item_text)).getText().toString();
	}

	/** Runs the crop the app asked for, OKs it, hands the result back and names the picture. */
	private void cropAndName(String name, int size) {
		Intent cropIntent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CropImage.class.getName(), cropIntent.getComponent().getClassName());
		ActivityController<CropImage> crop = Robolectric.buildActivity(CropImage.class, cropIntent).setup();
		crop.get().findViewById(R.id.cropOk).performClick();
		// Both flows leave the cropped square in tmp_cam.jpg, where its side, the picture's
		// shorter edge, is checked.
		Bitmap cropped = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "tmp_cam.jpg").getPath());
		assertEquals(size, cropped.getWidth());
		assertEquals(size, cropped.getHeight());
		// The crop's own result code and result intent are handed back as if the system had
		// returned them to the activity.
		shadowOf(activity).receiveResult(cropIntent, shadowOf(crop.get()).getResultCode(),
				shadowOf(crop.get()).getResultIntent());
		AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(nameDialog).getView()).setText(name);
		nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void cameraPictureIsCroppedNamedShownAndDeleted() throws Exception {
		// slot 5 opens P1100: 14 tiles and "cam" (page 1, position 2)
		activity.i0.performItemClick(null, 5, 0);
		idle();
		activity.i1.performItemClick(null, 2, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnCam).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File picture = new File(Environment.getExternalStorageDirectory(), "tmp_cam.jpg");
		assertEquals(Uri.fromFile(picture), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertNull("a cancelled camera starts no crop", shadowOf(activity).getNextStartedActivity());
		writePicture(picture, 320, 180);
		// Once the picture exists, RESULT_OK starts a crop. That first crop is answered with
		// RESULT_CANCELED to check that no name dialog follows, and the same camera result is then
		// delivered again for the crop that gets confirmed.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		Intent cancelledCrop = shadowOf(activity).getNextStartedActivity();
		ShadowAlertDialog.reset();
		shadowOf(activity).receiveResult(cancelledCrop, Activity.RESULT_CANCELED, null);
		assertNull("Abbruch in the crop asks for no name", ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		// 180 is the shorter edge of the 320x180 picture.
		cropAndName("Oma", 180);
		assertStoredCentre("P1100");

		assertEquals("Oma", tileText(activity.i1, 3));
		activity.i1.performItemClick(null, 3, 0);
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.sentenceScrollHolder)).getChildCount());

		// Abbruch keeps the picture, Löschen deletes it
		activity.i1.getOnItemLongClickListener().onItemLongClick(activity.i1, null, 3, 0);
		// Each long click opens a fresh dialog, so the latest AlertDialog is always the one for
		// this tile.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Oma", tileText(activity.i1, 3));
		activity.i1.getOnItemLongClickListener().onItemLongClick(activity.i1, null, 3, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("", tileText(activity.i1, 3));
		assertFalse("slot 3 is empty again", activity.i1.getAdapter().isEnabled(3));
	}

	@Test
	public void galleryPictureIsShownAndImageSearchOpens() throws Exception {
		// slot 2 opens the objects, O200 has 4 tiles and "cam" (page 0, position 4)
		activity.i0.performItemClick(null, 2, 0);
		idle();
		activity.i0.performItemClick(null, 1, 0);
		idle();
		activity.i0.performItemClick(null, 4, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery).performClick();
		Intent gallery = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		Media.picked = new File(Environment.getExternalStorageDirectory(), "holiday.jpg");
		writePicture(Media.picked, 150, 260);
		shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
		cropAndName("Strand", 150);
		assertStoredCentre("O200");
		// The crop must leave the picked file alone: it stays 260 pixels high rather than being
		// cropped to 150, and no delete reached Media.
		assertEquals("the picked picture stays whole", 260, BitmapFactory.decodeFile(Media.picked.getPath()).getHeight());
		assertNull("and in the gallery", Media.deleted);
		assertEquals("Strand", tileText(activity.i0, 5));

		activity.i0.performItemClick(null, 4, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnGoogle).performClick();
		WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
		assertEquals("http://images.google.com/", shadowOf(web).getLastLoadedUrl());
	}
}
