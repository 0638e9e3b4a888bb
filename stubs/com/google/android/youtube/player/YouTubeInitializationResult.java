// Stands in for the video player, a host program that is not rebuilt here: why initialization
// failed. The stand-in never fails, so it never creates one.
package com.google.android.youtube.player;

public class YouTubeInitializationResult {
}
