package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class LookjiActivity extends Activity {

    LinearLayout sentenceScrollHolder;
    private String lang;
    private ArrayList<String> resultZID;
    private ArrayList<String> resultText;
    private ArrayList<Integer> resultImg;
    private ArrayList<Bitmap> resultBitmap;
    private ArrayList<String> selectedID;
    private ArrayList<Integer> selectedImage;
    private ArrayList<Integer> selectedBackground;
    private ArrayList<String> pickerText;
    Vibrator vibrator;
    private Animation animShake;
    String TAG;
    Boolean subTask = false;
    private boolean mAutoIncrement;
    private Handler repeatUpdateHandler;
    private int longClickPosition;
    FrameLayout.LayoutParams deleteLayoutParams;
    ImageView closeView;
    int deleteCounter;

    // Repeats every second while the long click is held and removes the next word of the sentence.
    class RptUpdater implements Runnable {
        @Override
        public void run() {

            if (mAutoIncrement) {
                // Posted before the work below, so a tick that skips the deletion still schedules
                // the next one. The chain ends only when mAutoIncrement is false.
                repeatUpdateHandler.postDelayed(new RptUpdater(), 1000);

                if (longClickPosition < sentenceScrollHolder.getChildCount()) {
                    // The view with id 9 is made invisible, not removed, so this check keeps
                    // passing on later ticks.
                    if (sentenceScrollHolder.findViewById(9) != null) {
                        sentenceScrollHolder.findViewById(9).setVisibility(View.INVISIBLE);
                        closeView.setVisibility(View.INVISIBLE);
                        try {
                            vibrator.vibrate(150);
                        } catch (Exception ignored) {
                        }

                        for (int j = longClickPosition; j < sentenceScrollHolder.getChildCount(); j++) {
                            for (int h = 0; h < sentenceScrollHolder.getChildCount(); h++) {
                                animShake.setRepeatCount(3);
                                // Only words after the pressed one shake, never the id 9 view.
                                if (h > longClickPosition && sentenceScrollHolder.getChildAt(h).getId() != 9) {
                                    sentenceScrollHolder.getChildAt(h).setAnimation(animShake);
                                    sentenceScrollHolder.getChildAt(h).startAnimation(animShake);

                                }
                            }


                        }

                        sentenceScrollHolder.setLayoutParams(deleteLayoutParams);

                        sentenceScrollHolder.getChildAt(longClickPosition).clearAnimation();

                        // Children are only hidden, never removed, so the view index moves forward
                        // with deleteCounter while the lists shrink at one fixed index. Example:
                        // position 2 with counter 0 hides child 2 and drops entry 2. The next tick
                        // hides child 3 and again drops entry 2, which now holds the old entry 3.
                        if (sentenceScrollHolder.getChildAt(longClickPosition + deleteCounter) != null) {
                            // 8 is View.GONE, so the word also gives up its layout space.
                            sentenceScrollHolder.getChildAt(longClickPosition + deleteCounter).setVisibility(8);
                            deleteCounter++;
                            // Each removal has its own try, so a list too short for the index
                            // doesn't stop the others. The int argument selects remove by index,
                            // also for the Integer lists.
                            try {
                                resultZID.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                resultImg.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                selectedBackground.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                selectedID.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                selectedImage.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                pickerText.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                resultText.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                            try {
                                resultBitmap.remove(longClickPosition);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * subTask is true from onPreExecute to onPostExecute, and both run on the UI thread.
     */
    private class StatisticsTask extends AsyncTask<Integer, Integer, Void> {

        @Override
        protected void onPreExecute() {
            Log.d(TAG, " pre execute async");
            subTask = true;

        }

        @Override
        protected void onPostExecute(Void v) {
            Log.d(TAG, " post execute async");
            subTask = false;


        }


        @Override
        protected Void doInBackground(Integer... params) {
            // Both requests are sent in turn and their responses ignored. An IOException from the
            // first doesn't stop the second.
            String url2 = "http://stats-a.example/statistics/statistics.php?lang=" + lang;
            HttpClient client2 = new DefaultHttpClient();
            HttpGet request2 = new HttpGet(url2);
            try {
                client2.execute(request2);
            } catch (IOException e2) {

            }

            String url = "http://stats-b.example/statistics/statistics.php?lang=" + lang;
            HttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet(url);
            try {
                client.execute(request);
            } catch (IOException e) {

            }
            return null;

        }


    }


}
