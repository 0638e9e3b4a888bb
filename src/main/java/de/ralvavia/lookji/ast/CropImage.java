/*
 * Decodes the picture once in onCreate and computes the square crop there. Both button handlers
 * then act only on that one cropped bitmap and on the paths captured as final locals.
 */
package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at the "image-path" extra to its largest centred square. OK writes the square
 * to the "output-path" extra, or back to the same path without one, and returns RESULT_OK;
 * Abbruch (or back) returns RESULT_CANCELED and leaves the file as it was.
 */
public class CropImage extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final String imagePath = getIntent().getStringExtra("image-path");
		final String outputPath = getIntent().hasExtra("output-path") ? getIntent().getStringExtra("output-path") : imagePath;
		Bitmap picture = BitmapFactory.decodeFile(imagePath);
		// There may be no picture to crop, e.g. when a camera wrote none or a screenshot failed.
		if (picture == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		// The square's side is the shorter edge, and the longer edge is trimmed equally on both
		// sides: a 320x180 picture gives size 180, an x offset of (320 - 180) / 2 = 70 and a y
		// offset of 0.
		int size = Math.min(picture.getWidth(), picture.getHeight());
		final Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - size) / 2,
				(picture.getHeight() - size) / 2, size, size);

		setContentView(R.layout.cropimage);
		// The square is shown, so what is confirmed is what gets written.
		ImageView image = (ImageView) findViewById(R.id.cropImage);
		image.setImageBitmap(cropped);

		Button ok = (Button) findViewById(R.id.cropOk);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Saves as JPEG at quality 90. A failed write is logged and reported as
				// RESULT_CANCELED, and the activity finishes either way, so the caller always
				// receives a result.
				try {
					FileOutputStream out = new FileOutputStream(outputPath);
					cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					setResult(RESULT_OK);
				} catch (IOException e) {
					Log.e("CropImage", e.toString());
					setResult(RESULT_CANCELED);
				}
				finish();
			}
		});

		Button cancel = (Button) findViewById(R.id.cropCancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
}
