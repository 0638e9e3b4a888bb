/*
 * Follows the app's activities from the launcher activity onward, starting each one whose intent
 * the shown activity recorded, until an activity starts nothing more. It uses native graphics, so
 * the final draw produces real pixels.
 */
package de.ralvavia.lookji.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on its host here, Robolectric: the launcher activity first, then each activity
 * that the shown one asks for. Prints the shown activity and saves its screen as
 * target/screen.png. Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

	@Test
	public void start() throws Exception {
		Activity shown = Robolectric.buildActivity(TeaserActivity.class).setup().visible().get();
		// Two seconds of virtual time let delayed messages run, so a start posted with a delay is
		// recorded before the loop checks for it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next;
		// getNextStartedActivity takes the recorded intent off the queue, and null ends the loop.
		while ((next = shadowOf(shown).getNextStartedActivity()) != null) {
			// Only explicit intents work here; an intent without a component makes getComponent()
			// null, and this line throws.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			shown = Robolectric.buildActivity(type, next).setup().visible().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		}
		System.out.println("Showing: " + shown.getClass().getSimpleName());
		View screen = shown.getWindow().getDecorView();
		// The bitmap takes the size of the decor view, which the qualifier sets at 411 by 891 dp.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must already exist
		// there, or the stream throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
