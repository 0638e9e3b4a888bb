package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;

/**
 * Activity showing results both in a grid and in a swipeable pager. On the pager, each page can
 * flip between its image and a text layout.
 */
public class LookjiActivity extends Activity {

	/**
	 * Static, so it is shared by every instance. The flip button's top margin is 62.5% of this
	 * value.
	 */
	public static int screenHeight;

	private Context cxt;

	GridView gridview;
	public GridView resultGrid;
	private ResultPagerAdapter resultAdapter;

	private ArrayList<String> pickerText;
	private ArrayList<Integer> selectedBackground;
	//ids of the background drawables
	public int[] backgroundIconRessourcesLS;

	private ViewPager resultPager;
	/**
	 * Holds one layout per page, built once and reused. Every position below getCount() must be a
	 * valid index here.
	 */
	private LinearLayout[] resultViews;
	private RelativeLayout[] resultViewsText;
	private ArrayList<Integer> resultImg;

	private Animation animGrow;
	private Animation animShrink;

	/*
	* inner class handles, which image goes to which page of the
	* resultDisplayer. The count is directly given by the size
	* of the resultImg list
	*/
	public class ResultPagerAdapter extends PagerAdapter {
		// last instantiated position
		int savedPosition = 0;
		// Temporary holder for the image view. 
		ImageView[] ivTemp = new ImageView[12];
		/**
		 * The per-page arrays are fixed at 12 entries, and the flip loop indexes them by page.
		 * More than 12 pages would go past their ends.
		 */
		TextView[] tvTemp = new TextView[12];
		/**
		 * True while a page shows its text layout in child slot 0, false while it shows the image.
		 */
		Boolean[] textVisible = {false,false,false,false,false,false,
								 false,false,false,false,false,false};
		//Bitmap for saving the textView to get back with one press
		Bitmap[] fbBitmap = new Bitmap[12];

		@Override
		public int getCount() {
			// pickerText, selectedBackground and resultViews are read at the same positions, so
			// each needs at least this many entries.
			return resultImg.size();
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			//first set the density for getting correct numbers for differen display types
			float scale = getResources().getDisplayMetrics().density;
			
			// A page is built only on its first request. Later requests re-add the cached layout,
			// so flip state and buttons survive the pager destroying the page.
			if (resultViews[position] == null) {
				// initialize the linearLayout
				LinearLayout dummyLayout = new LinearLayout(LookjiActivity.this);
				dummyLayout.setOrientation(LinearLayout.VERTICAL);

				// global options
				Drawable background = getResources().getDrawable(
						backgroundIconRessourcesLS[selectedBackground
								.get(position)]);

				ImageView imageView2 = new ImageView(LookjiActivity.this);
				imageView2
						.setLayoutParams(new AbsListView.LayoutParams(100, 100));
				imageView2.setAdjustViewBounds(true);
				imageView2.setBackgroundDrawable(background);

				imageView2.setPadding(20, 20, 20, 20);

				TextView tv = new TextView(LookjiActivity.this);
					tv.setText(pickerText.get(position));
				
				tv.setGravity(Gravity.CENTER);
				tv.setBackgroundDrawable(background);
				tv.setTextColor(Color.WHITE);
				tv.setTypeface(null, Typeface.BOLD);
				ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(100,
						100);
				tv.setLayoutParams(vp);

				//to build a bitmap from the temp textView:
				tv.setDrawingCacheEnabled(true);
				// tv is never attached to a window, so it must be measured and laid out by hand
				// before its drawing cache holds anything to copy.
				tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
				tv.buildDrawingCache(true);
				Bitmap b = Bitmap.createBitmap(tv.getDrawingCache()); 
				
				//to display the textView in the same size as the imageView,
				//we put the textView bitmap into the imageView
				imageView2.setImageBitmap(b);
						
				// The image goes into child slot 0, which the flip code later swaps between image
				// and text.
				dummyLayout.addView(imageView2);

				resultViews[position] = dummyLayout; 
			}
			
			//only if the buttons have not been added to the page yet
			if ( position < resultViews.length && resultViews[position].getChildCount() <= 2) {
				//ImageButton for flipping between the old image and the 
				//resized and translated page of the text
				final ImageView flipButton = new ImageView(LookjiActivity.this);
				// A freshly built page has one child, and the two buttons added in this block
				// raise that to three. The <= 2 check above therefore keeps the buttons from being
				// added twice.
				flipButton.setImageDrawable(cxt.getResources().getDrawable(R.drawable.flags));
				
				//Adding an image button for returning to last Page
				final ImageView backButton = new ImageView(LookjiActivity.this);
				backButton.setImageDrawable(cxt.getResources().getDrawable(R.drawable.arrow_back));

				resultViews[position]
						.setGravity(Gravity.CENTER_HORIZONTAL);
				// button for flipping between translation and image
				LinearLayout flipImgLayout = new LinearLayout(
						LookjiActivity.this);
				flipImgLayout.setOrientation(LinearLayout.VERTICAL);
				// Buuton size
				LinearLayout.LayoutParams flipImgLayoutsliderparams = new LinearLayout.LayoutParams(
						(int)(50f*scale), (int)(50f*scale));

				// top margin relative to the screen height
				flipImgLayoutsliderparams.setMargins(0,
						(int) Math.floor(screenHeight * 0.625), 0, 20);

				// The size is 50 dp in pixels (density 1.5 gives 75 px). The top margin puts the
				// button 62.5% down: screenHeight 800 gives floor(500.0) = 500 px.
				flipButton.setLayoutParams(flipImgLayoutsliderparams);
				
				// get screen space for calculation of screen size of the final image
				Display display = getWindowManager().getDefaultDisplay();
				int width = display.getWidth(); // Width of the device
				int yheight = display.getHeight(); // Height of the device
				
				int x = display.getWidth(); // Width of the device

				resultViews[position].addView(flipButton);
				
				// back button size with negative weight
				LinearLayout.LayoutParams backButtonLayoutParams = new LinearLayout.LayoutParams(
						(int)(50f*scale), (int)(50f*scale), -2f);		
				//back button margins - if needed by top, right ...
				backButtonLayoutParams.setMargins(50, 0, 0, 0);

				backButton.setLayoutParams(backButtonLayoutParams);


				ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(backButton.getLayoutParams());
				margin.setMargins(400, 100, 200, 80);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
				// These RelativeLayout params keep the size from the params above but carry only
				// the margins 400, 100, 200, 80. The weight set above is not among them.
				backButton.setLayoutParams(layoutParams);

				resultViews[position].addView(backButton);
				
				// Animation for Textview
				animShrink.setAnimationListener(new Animation.AnimationListener() {

					// When the shrink ends, the current page's child 0 is shown and grown. The
					// grow listener set here is what makes flipButton clickable again.
					@Override
					public void onAnimationEnd(Animation animation) {
						animGrow.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationEnd(Animation animation) {
								// this is just for enable the button after
								// animation end
								flipButton.setClickable(true);
							}

							@Override
							public void onAnimationRepeat(Animation arg0) {
							}

							@Override
							public void onAnimationStart(Animation arg0) {
							}

						});

						// display the text view and start animation of grow
						int currentPage = resultPager.getCurrentItem();
						resultViews[currentPage].getChildAt(0).setVisibility(
								View.VISIBLE);
						resultViews[currentPage].getChildAt(0).setAnimation(
								animGrow);
						resultViews[0].getChildAt(0).startAnimation(animGrow);

					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}

				});					
				// Flip Button for loading the translated picture

				flipButton.setOnClickListener(new View.OnClickListener() {
					// The button is disabled on press and re-enabled only when animGrow ends, so
					// repeated taps during the animation are ignored.
					@Override
					public void onClick(View imageView) {
                        //set the Button clickable false
                        flipButton.setClickable(false);

                        new LanguageTask().execute();
                        //load layout of text-view

						resultViewsText = new RelativeLayout[resultViews.length];
						// resultViewsText was just replaced by a new array, so only pages switched
						// to text in this pass get an entry.
						int currentPage = resultPager.getCurrentItem();

						ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(backButton.getLayoutParams());
						margin.setMargins(400, 100, 200, 80);
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
						// These params are shared by every page's buttons in the loop. The top
						// margin here comes from the display height, not from screenHeight.
						LinearLayout.LayoutParams flipImgLayoutsliderparams = new LinearLayout.LayoutParams(
								(int)(50f*scale), (int)(50f*scale));
						flipImgLayoutsliderparams.setMargins(0,
								(int) Math.floor(yheight * 0.625), 0, 20);
						LinearLayout.LayoutParams backButtonLayoutParams = new LinearLayout.LayoutParams(
								50, 50, -2f);
						backButtonLayoutParams.setMargins(50, 0, 0, 0);
						// Every page flips together, not just the current one, so all pages stay
						// in the same state.
						for (int i=0; i<resultViews.length; i++) {
							
								final ImageView flipButtonText = new ImageView(LookjiActivity.this);
								flipButtonText.setImageDrawable(cxt.getResources().getDrawable(R.drawable.flags));

								//Adding an image button for returning to last Page
								final ImageView backButtonText = new ImageView(LookjiActivity.this);
								backButtonText.setImageDrawable(cxt.getResources().getDrawable(R.drawable.arrow_back));								
							
								if (!textVisible[i]) {
									//put the image view into the temp variable,
									//remove the view, exchange the layout, and put the
									//imageView into the textViews
									try {
										// If child 0 is not an ImageView, the cast throws and
										// child 1 is taken instead.
										ivTemp[i] = (ImageView) resultViews[i].getChildAt(0);
									} catch (Exception e) {
										Log.e("Get iTemp: ", e.toString());
										ivTemp[i] = (ImageView) resultViews[i].getChildAt(1);

									}

									// Start Animation, this one will only start if the text not visible
									resultViews[currentPage].getChildAt(0).setAnimation(animShrink);
									resultViews[currentPage].getChildAt(0).startAnimation(animShrink);

									//Remove all views
									resultViews[i].removeAllViews();

									// All children were removed first, so the inflated flipicon
									// layout becomes the page's child 0.
									LayoutInflater minflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);									
									if(minflater != null) {
										View v= minflater.inflate(R.layout.flipicon, resultViews[i]);
									}

									RelativeLayout rl = (RelativeLayout) resultViews[i].findViewById(R.id.flipTranslation);
									Drawable background = cxt.getResources().getDrawable(
										R.drawable.landscape_item_back);
									rl.setBackgroundDrawable(background);
	
									// The text layout is a square half the display width wide: 720
									// px wide gives 360 x 360.
									LinearLayout.LayoutParams layoutParamz = new LinearLayout.LayoutParams(
										x/2, x/2);
									rl.setLayoutParams(layoutParamz);
									rl.setId(1);
									resultViews[i].removeView(flipButtonText);
									resultViews[i].removeView(backButtonText);
									resultViews[position].setGravity(Gravity.CENTER_HORIZONTAL);
									//layout for bottom buttons
									LinearLayout flipImgLayout = new LinearLayout(LookjiActivity.this);
									flipImgLayout.setOrientation(LinearLayout.VERTICAL);

									// Each page's flip button gets id i + 2000 below (page 3 gets
									// 2003) so the flip handlers can find it with findViewById.
									flipButtonText.setLayoutParams(flipImgLayoutsliderparams);

									// Set id for set to original

									flipButtonText.setId(i + 2000);
									resultViews[i].addView(flipButtonText);

									backButtonText.setLayoutParams(backButtonLayoutParams);
									backButtonText.setLayoutParams(layoutParams);
									resultViews[i].addView(backButtonText);
									resultViewsText[i] = rl;

									//to build a bitmap from the temp imageView:
									ivTemp[i].setDrawingCacheEnabled(true);
									// ivTemp[i] has been detached from its page, so it is measured
									// and laid out by hand. Its snapshot becomes the flip button
									// icon, showing what a press returns to.
									ivTemp[i].measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
									ivTemp[i].layout(0, 0, ivTemp[i].getMeasuredWidth(), ivTemp[i].getMeasuredHeight());
									ivTemp[i].buildDrawingCache(true);
									fbBitmap[i] = Bitmap.createBitmap(ivTemp[i].getDrawingCache());

									//the image bitmap is shown on the flip button
									flipButtonText.setImageBitmap(fbBitmap[i]);

									textVisible[i]=true;
							} else {
								// Start Animation
								resultViews[currentPage].getChildAt(0).setAnimation(animShrink);
								resultViews[currentPage].getChildAt(0).startAnimation(animShrink);

								//restore the image view
								resultViews[i].removeViewAt(0);
								// This restores the ImageView saved when the page last switched to
								// text.
								resultViews[i].addView(ivTemp[i], 0);
								//set the image invisble
								resultViews[currentPage].getChildAt(0).setVisibility(View.INVISIBLE);
								textVisible[i]=false;
							}
							
							// Returns from the pager to the grid with a fresh adapter.
							backButtonText.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
									resultPager.setVisibility(View.GONE);
									resultGrid.setVisibility(View.VISIBLE);
									resultAdapter.notifyDataSetChanged();
									resultGrid.invalidate();
								}});

							flipButtonText.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View imageView) {
                                    //Set the Button to click able = false first (anti-spam)
                                    flipButtonText.setClickable(false);

									// Animation for Textview
									animShrink.setAnimationListener(new Animation.AnimationListener() {

										// Same shrink-then-grow sequence as the first flip button,
										// here re-enabling flipButtonText.
										@Override
										public void onAnimationEnd(Animation animation) {
											animGrow.setAnimationListener(new Animation.AnimationListener() {
												@Override
												public void onAnimationEnd(Animation animation) {
													flipButtonText.setClickable(true);
												}

												@Override
												public void onAnimationRepeat(Animation arg0) {
												}

												@Override
												public void onAnimationStart(Animation arg0) {
												}
											});

                                            // display the text view and start animation of grow
                                            int currentPage = resultPager.getCurrentItem();
                                            resultViews[currentPage].getChildAt(0).setVisibility(View.VISIBLE);
                                            resultViews[currentPage].getChildAt(0).setAnimation(animGrow);
                                            resultViews[0].getChildAt(0).startAnimation(animGrow);
										}
										@Override
										public void onAnimationRepeat(Animation animation) {
										}

										@Override
										public void onAnimationStart(Animation animation) {
										}

									});

									int currentItem = resultPager.getCurrentItem();
									// All pages flip together, so the last page's state stands for
									// every page.
									if(textVisible[resultViews.length-1]) {
										//fill the given images into the flipButton

										try {
											int currentPage = resultPager.getCurrentItem();
                                            // Start Animation of Display
                                            resultViews[currentPage].getChildAt(0).setAnimation(animShrink);
                                            resultViews[currentPage].getChildAt(0).startAnimation(animShrink);
                                            for (int i=0; i<resultViews.length; i++) {
												//show the image view
												resultViews[i].removeViewAt(0);
												resultViews[i].addView(ivTemp[i], 0);
												if(currentPage==i) {
													resultViews[currentPage].getChildAt(0).setVisibility(View.INVISIBLE);
												}

												try {
												ImageView ivswitcher = (ImageView) findViewById(i + 2000);
												ivswitcher.setImageDrawable(cxt.getResources().getDrawable(R.drawable.flags));
												} catch (Exception e) {Log.e("setImageDrawable: ", e.toString());}
												textVisible[i]=false;
											}
											// Replacing child views can disturb the pager, so the
											// page that was current is reselected without a smooth
											// scroll.
											resultPager.setCurrentItem(currentItem, false);
										} catch(Exception e) { Log.e("Flip to IMG: ", e.toString());}

									} else if(!textVisible[resultViews.length-1]) {
										try {
											int currentPage = resultPager.getCurrentItem();
                                            // Start Animation of Display
                                            resultViews[currentPage].getChildAt(0).setAnimation(animShrink);
                                            resultViews[currentPage].getChildAt(0).startAnimation(animShrink);

                                            for (int i=0; i<resultViews.length; i++) {
												//show the text view
													resultViews[i].removeViewAt(0);
													// Relies on resultViewsText[i] having been filled by
													// the first flip press for this page.
													resultViews[i].addView(resultViewsText[i], 0);
													if(currentPage==i) {
														resultViews[currentPage].getChildAt(0).setVisibility(View.INVISIBLE);
													}
													//flip the Button
													try {
													ImageView ivswitcher = (ImageView) findViewById(i + 2000);
													ivswitcher.setImageBitmap(fbBitmap[i]);
													} catch (Exception e) {Log.e("setImageBitmap(fbBitmap[i]: ", e.toString());}
													textVisible[i]=true;
													//remove the editText overlay and subbuttons of the editlayout were excessive
													try {
														// Any child at index 3 is dropped. When there is
														// none, the exception is only logged.
														resultViews[i].removeViewAt(3);
													} catch (Exception e) { Log.e("remove excessive text layout: ", e.toString());}

											}

											resultPager.setCurrentItem(currentItem, false);
										} catch(Exception e) { Log.e("Flip to Text: ", e.toString());}
									}
								}
							});
						}
					}	
				});
					
				// Same return-to-grid action as the per-page back buttons.
				backButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						gridview.setAdapter(new GridImageAdapter(LookjiActivity.this));
						resultPager.setVisibility(View.GONE);
						resultGrid.setVisibility(View.VISIBLE);
						resultAdapter.notifyDataSetChanged();
						resultGrid.invalidate();
					}});
				
			}
			int currentPageCountormax = resultPager.getCurrentItem();

			View resultPage;

			// The cached layout is added directly; destroyItem detached it, so it has no parent
			// here.
			resultPage = resultViews[position];
			((ViewPager) collection).addView(resultPage);
			savedPosition = position;
			return resultPage;
		}

		/**
		 * This only detaches the view. The layout stays cached in resultViews for reuse.
		 */
		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((View) object);
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores what it receives.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}
	}
}
