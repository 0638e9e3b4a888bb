// Stands in for the video player, a host program that is not rebuilt here: an empty view that
// hands out a stand-in player. It shows no video.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Initialization always succeeds: the listener gets a new player on the main looper. The key
	 * is not checked.
	 */
	public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitializationSuccess(YouTubePlayerView.this, new YouTubePlayer(), false);
			}
		});
	}
}
