// Stands in for the video player, a host program that is not rebuilt here: the activity that
// holds a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
