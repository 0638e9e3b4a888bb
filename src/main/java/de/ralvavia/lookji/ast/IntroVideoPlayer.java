package de.ralvavia.lookji.ast;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.ErrorReason;
import com.google.android.youtube.player.YouTubePlayer.OnInitializedListener;
import com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the intro video. Skipping or finishing stores the "videoplayed" flag; skipping, finishing,
 * failed initialization and service disconnection all lead on to LookjiActivity or back to the
 * caller.
 */
public class IntroVideoPlayer extends YouTubeBaseActivity implements
		OnInitializedListener, OnEditorActionListener {
	private MyPlayerStateChangeListener playerStateChangeListener;
	private YouTubePlayer ytp;
	private YouTubePlayerView ytpv;
	private EditText et;
	private Boolean introPlayed;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, otherwise Android throws an AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		playerStateChangeListener = new MyPlayerStateChangeListener();

		ytpv = (YouTubePlayerView) findViewById(R.id.youtubeplayer);
		// Answers with onInitializationSuccess or onInitializationFailure on this activity.
		ytpv.initialize("YOUR_YOUTUBE_API_KEY", this);

		// Restore preferences from the shared preferences .xml file
		SharedPreferences settings = getSharedPreferences(	// Create a new shared preference file or open an existing one 
				"lookji", 		// with a preference named 'lookji' 
				Context.MODE_PRIVATE);
		// Read once here and never updated; when true, leaving the intro only calls finish() and
		// returns to the caller instead of opening LookjiActivity.
		introPlayed = settings.getBoolean(	 					// this value is from the preference file
				"videoplayed", 	// true if the intro video is already played once, false otherwise
				false);			// default value if video is never played

		final ImageView skipVideo = (ImageView) findViewById(R.id.skipVideo);
		skipVideo.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the click listener below still receive this touch.
				skipVideo.setBackgroundColor(0xffffd305); // yellow
				return false;
			}
		});
		skipVideo.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Alpha 00 clears the yellow highlight set on touch.
					skipVideo.setBackgroundColor(0x00ffd305);	// fully transparent background
					
					// Here we uses the shared preferences again
					SharedPreferences settings = getSharedPreferences(	// Create a new shared preference file or open an existing one 
							"lookji", 		// with a preference named 'lookji' 
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit(); 		// Get the value for write mode
					editor.putBoolean("videoplayed", true); 				// Edit the value
					// commit() writes synchronously, so the flag is stored before the activity
					// finishes.
					editor.commit();										// Commit the edits!
					
					Log.d("Intro", "Video played once");
					if (introPlayed) {
						finish();
					} else {
						Intent intent = new Intent(IntroVideoPlayer.this,
								LookjiActivity.class);
						startActivity(intent);
						finish();
					}

				} catch (Exception e) {
					// Any exception still moves on to LookjiActivity so the user is not left on
					// the intro screen.
					Intent intent = new Intent(IntroVideoPlayer.this,
							LookjiActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});

		et = (EditText) findViewById(R.id.eturl);
		// The field is hidden just below, so this listener cannot be triggered from the screen.
		et.setOnEditorActionListener(this);
		// disable video change
		et.setVisibility(View.GONE);

	}

	@Override
	public void onInitializationFailure(Provider provider,
			YouTubeInitializationResult errorReason) {
		// The flag is not set here, so the intro is offered again on the next start. Once played,
		// the intro was opened from LookjiActivity, so finishing returns to it, as skip does.
		Toast.makeText(this, "Initialization Fail", Toast.LENGTH_LONG).show();
		Intent intent = new Intent(IntroVideoPlayer.this,
				LookjiActivity.class);
		if (!introPlayed) startActivity(intent);
		finish();
	}

	@Override
	public void onInitializationSuccess(Provider provider,
			YouTubePlayer player, boolean wasRestored) {
		ytp = player;
		// Registered before loadVideo so the loading events are received.
		ytp.setPlayerStateChangeListener(playerStateChangeListener);
		ytp.loadVideo("X0Jof1ZrhxM");
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// ytp stays null until initialization succeeds.
		if (actionId == EditorInfo.IME_ACTION_GO && ytp != null) {
			ytp.loadVideo(et.getText().toString());
		}
		return false;
	}

	private final class MyPlayerStateChangeListener implements
			PlayerStateChangeListener {
		String playerState = "UNINITIALIZED";

		public void onLoading() {
			playerState = "LOADING";
		}

		public void onLoaded(String videoId) {
			playerState = String.format("LOADED %s", videoId);
		}

		public void onAdStarted() {
			playerState = "AD_STARTED";
		}

		public void onVideoStarted() {
			playerState = "VIDEO_STARTED";
		}

		/**
		 * Same exit as the skip button: the flag is stored, then the caller or LookjiActivity is
		 * shown.
		 */
		public void onVideoEnded() {
			playerState = "VIDEO_ENDED";
			SharedPreferences settings = getSharedPreferences("lookji", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("videoplayed", true);
			editor.commit();
			Log.d("Intro", "Video played once");
			if (introPlayed) {
				finish();
			} else {
				Intent intent = new Intent(IntroVideoPlayer.this,
						LookjiActivity.class);
				startActivity(intent);
				finish();
			}

		}

		public void onError(ErrorReason reason) {
			playerState = "ERROR (" + reason + ")";
			// Other error reasons keep the activity open; the skip button remains the way out.
			if (reason == ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION) {
				// skip the intro when the player service disconnects, back to the caller once played
				Intent intent = new Intent(IntroVideoPlayer.this,
						LookjiActivity.class);
				if (!introPlayed) startActivity(intent);
				finish();
			}
		}
	}

}
