package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

// Teaser Image for the app (1.5-second view)
public class TeaserActivity extends Activity {
	/**
	 * Delay in milliseconds passed to postDelayed.
	 */
	private final int WAIT_TIME = 1500; // Time to stay on the Splash Screen//
										// 1500 = 1.5 seconds

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		System.out.println("LoadingScreenActivity  screen started");

		setContentView(R.layout.teaser);

		// Handler to run the Teaser screen
		// Create a new handler to create the UI update
		Handler handler = new Handler();

		// Add a message to the Queue of work that this handler has to do.
		// Create a postDelayed and fill in a Runnable that has the code that
		// needs to be run on the UI thread.
		// Inside the run method you can interact with all aspects of your UI.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				Boolean introPlayed;

				// Create a new shared preference file or open an existing one
				// named 'lookji' with Context.MODE_PRIVATE
				SharedPreferences settings = getSharedPreferences("lookji",
						Context.MODE_PRIVATE);

				introPlayed = settings.getBoolean(// this value is from the
													// shared preference file
						"videoplayed", // true if the intro video is already
										// played once, false otherwise
						false); // default value if video is never played
				Log.d("Teaser", "Loaded data: videoplayed = " + introPlayed);

				// Checked when the delay ends, not when the activity is created.
				int conState = chkStatus();
				Intent mainIntent = new Intent(TeaserActivity.this,
						LookjiActivity.class);

				// The intro opens only if it was never played and WiFi is connected; otherwise the
				// flag stays false and the next start checks again.
				if (introPlayed == true) {
					mainIntent = new Intent(TeaserActivity.this,
							LookjiActivity.class);
				} else {
					// play the intro video only on a WiFi connection - else it
					// goes directly to the LookjiActivity
					if (conState == 2) {

						mainIntent = new Intent(TeaserActivity.this,
								IntroVideoPlayer.class);
					}
				}
				// Finishing keeps the teaser out of the back stack.
				startActivity(mainIntent);
				// Wrap up the current activity
				finish();
			}

		}, WAIT_TIME);
		// END handler
	}

	// CHECK available connections: 2 - WiFi, 1 - mobile, 0 - none
	public int chkStatus() {
		final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		final android.net.NetworkInfo wifi = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		final android.net.NetworkInfo mobile = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// WiFi wins when both networks are connected. A device without a mobile radio has no
		// mobile network info.
		return wifi.isConnected() ? 2 : (mobile != null && mobile.isConnected() ? 1 : 0);
	}

}
