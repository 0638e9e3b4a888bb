/*
 * Intercepts the static MediaStore.Images.Media.getBitmap call and forwards it, through a
 * reflector interface, to the framework's own unshadowed code.
 */
package de.ralvavia.lookji.ast;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Robolectric's own shadow answers MediaStore.Images.Media.getBitmap with a blank bitmap in native
 * graphics, whatever the URI holds. This one, registered in robolectric.properties, hands on to
 * the platform's own method, so the host reads the real file.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {

	@Implementation
	protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
		// The reflector method is @Direct, so the call skips every shadow; without that it would
		// land back in this method and never end.
		return reflector(MediaReflector.class).getBitmap(resolver, uri);
	}

	@ForType(MediaStore.Images.Media.class)
	interface MediaReflector {
		/**
		 * Its signature must match the framework method exactly, or the reflector cannot find the
		 * method to call.
		 */
		@Static
		@Direct
		Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
	}
}
