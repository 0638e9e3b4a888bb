// Stands in for the video player, a host program that is not rebuilt here. It shows no video:
// loadVideo only reports onLoading, onLoaded, onVideoStarted and onVideoEnded in turn on the
// main looper.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

public class YouTubePlayer {

	public interface Provider {
	}

	public interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
	}

	public interface PlayerStateChangeListener {
		void onLoading();

		void onLoaded(String videoId);

		void onAdStarted();

		void onVideoStarted();

		void onVideoEnded();

		void onError(ErrorReason reason);
	}

	public enum ErrorReason {
		UNEXPECTED_SERVICE_DISCONNECTION
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private PlayerStateChangeListener mListener;

	YouTubePlayer() {
	}

	public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
		mListener = listener;
	}

	/**
	 * Each event is a message of its own, so the listener set when it runs gets it.
	 */
	public void loadVideo(final String videoId) {
		// Unlike the library's player, loadVideo neither checks the id nor fails, so onError and
		// onAdStarted are never called.
		mHandler.post(new Runnable() {
			public void run() {
				mListener.onLoading();
			}
		});
		mHandler.post(new Runnable() {
			public void run() {
				mListener.onLoaded(videoId);
			}
		});
		mHandler.post(new Runnable() {
			public void run() {
				mListener.onVideoStarted();
			}
		});
		mHandler.post(new Runnable() {
			public void run() {
				mListener.onVideoEnded();
			}
		});
	}
}
