package de.ralvavia.lookji.ast;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.ArrayList;

public class LookjiActivity extends Activity {

	private ArrayList<String>	resultZID				= new ArrayList<String>();

	private ArrayList<String>	resultText			= new ArrayList<String>();

	private ArrayList<Integer>	resultImg				= new ArrayList<Integer>();

	private ArrayList<Bitmap>	resultBitmap		= new ArrayList<Bitmap>();

	private ArrayList<String>	selectedID			= new ArrayList<String>();

	private ArrayList<Integer>	selectedImage		= new ArrayList<Integer>();

	private ArrayList<Integer>	selectedBackground	= new ArrayList<Integer>();

	private ArrayList<String>	pickerText			= new ArrayList<String>();

	private Context				cxt;

	private int					wordDragPosition;

	ImageView			sendButton;

	private int moveXStartPosition;

	ImageView					ivDraggable, closeView;

	int deleteCounter;
	private int longClickPosition;

	int																		indicatorPosition;

	HorizontalScrollView								sentenceScroller;

	int																	moveXPosition;

	LinearLayout														sentenceScrollHolder;
	
	private Handler																			repeatUpdateHandler;
	
	FrameLayout.LayoutParams	deleteLayoutParams;

	int																				wordPosition;
	
	private boolean																	mAutoIncrement;

	/** Sets up the touch (drag and reorder) and click (delete) listeners of a sentence image
	 */
	public void setupImageListeners(final ImageView imageView) {
		try {
			imageView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, final MotionEvent event) {
					// The drag image is a square with the side equal to the height of the touched
					// image.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) Math.floor(imageView.getHeight()), (int) Math.floor(imageView.getHeight()));
					ivDraggable.setLayoutParams(layoutParams);

					// get absoluteLayout
					AbsoluteLayout absLayout = (AbsoluteLayout) findViewById(R.id.absoluteHolder);

					Log.d("motionEvent: ", "" + event.getAction());
					try {
						// Clearing the layout detaches ivDraggable from its previous touch, so
						// adding it again does not fail because it already has a parent.
						absLayout.removeAllViews();
					} catch (Exception e) {

					}

					// add to draggable image
					absLayout.addView(ivDraggable);

					// indicator
					ImageView indicatorView = new ImageView(cxt);
					indicatorView.setImageResource(R.drawable.item_grau_glow);
					indicatorView.setId(400);

					// get current view position
					if (sentenceScrollHolder.indexOfChild(v) >= 0) {
						wordDragPosition = sentenceScrollHolder.indexOfChild(v);
					}

					sentenceScrollHolder.getChildAt(wordDragPosition);
					// The cast holds only because addView above has turned the LinearLayout params
					// into AbsoluteLayout params.
					android.widget.AbsoluteLayout.LayoutParams layoutParams1 = (android.widget.AbsoluteLayout.LayoutParams) ivDraggable.getLayoutParams();
					layoutParams1.x = v.getRight();
					ivDraggable.setLayoutParams(layoutParams1);

					// Only allow dragging, at least 2 items
					if (sentenceScrollHolder.getChildCount() > 1) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								long pressDuration = event.getEventTime() - event.getDownTime();

								ImageView test = new ImageView(cxt);
								test = (ImageView) v;
								// change the image here
								ivDraggable.setImageDrawable(test.getDrawable());
								ivDraggable.setBackgroundDrawable(test.getBackground());
								indicatorPosition = wordDragPosition;
								moveXStartPosition = (int) event.getRawX();
								moveXPosition = moveXStartPosition;
								sentenceScroller.requestDisallowInterceptTouchEvent(true);
							// No break here: ACTION_DOWN falls through into the ACTION_MOVE
							// handling, so a press starts with the same drag checks as a move.
							case MotionEvent.ACTION_MOVE:
								// During the first 100 ms of a press nothing is dragged, and the
								// scroller is allowed to intercept again.
								if (event.getEventTime() - event.getDownTime() > 100) {
									sentenceScroller.requestDisallowInterceptTouchEvent(true);
									// show, if still invisible
									absLayout.setVisibility(View.VISIBLE);
									absLayout.bringToFront();

									int x_cord = ((int) event.getRawX() - (int) ((v.getWidth()) / 2));
									int y_cord = ((int) event.getRawY());
									System.out.println("value of x" + x_cord);
									System.out.println("value of y" + y_cord);

									layoutParams1.x = x_cord;

									// The drag must pass moveXPosition by half an image before a
									// swap. Each swap moves that reference by one image width. The
									// left side needs 30 px more, so small jitter does not swap
									// back and forth.
									if (x_cord > moveXPosition + (int) ((v.getWidth()) / 2)) {
										sentenceScroller.requestDisallowInterceptTouchEvent(true);
										// first check, if indicatorPosition valid i.e. < new overall childcount
										// second check, if indicatorPosition in range
										if (indicatorPosition < (sentenceScrollHolder.getChildCount() - 1) && indicatorPosition < 999 && indicatorPosition < sentenceScrollHolder.getChildCount()) {

											int indicatorTemp = indicatorPosition;

											try {
												// get the following view of the actual one and swap the image view sources
												ImageView iv1 = (ImageView) sentenceScrollHolder.getChildAt(indicatorTemp);
												ImageView iv2 = (ImageView) sentenceScrollHolder.getChildAt(indicatorTemp + 1);

												Drawable drawable1 = iv1.getDrawable();
												Drawable backgroundDrawable1 = iv1.getBackground();
												Drawable drawable2 = iv2.getDrawable();
												Drawable backgroundDrawable2 = iv2.getBackground();
												ivDraggable.setImageDrawable(drawable1);
												ivDraggable.setBackgroundDrawable(backgroundDrawable1);
												iv2.setImageDrawable(drawable1);
												iv2.setBackgroundDrawable(backgroundDrawable1);
												iv1.setImageDrawable(drawable2);
												iv1.setBackgroundDrawable(backgroundDrawable2);
												moveXPosition = moveXPosition + v.getWidth();
												indicatorPosition = indicatorPosition + 1;
												switchPositions(wordDragPosition, indicatorPosition);

											} catch (Exception e) {
												absLayout.setVisibility(View.GONE);
												sentenceScroller.requestDisallowInterceptTouchEvent(false);
												v.setVisibility(View.VISIBLE);
												break;
											}
											break;
										}

									} else if (x_cord < (moveXPosition - (int) ((v.getWidth()) / 2) - 30)) {
										// first check, if indicatorPosition valid i.e. > 0
										// second check, if indicatorPosition in range
										if (indicatorPosition > 0 && indicatorPosition < 990) {
											int indicatorTemp = indicatorPosition;
											
											sentenceScrollHolder.getChildAt(indicatorTemp);

											// get the preceding view of the actual one and swap the image view sources
											ImageView iv1 = (ImageView) sentenceScrollHolder.getChildAt(indicatorTemp);
											ImageView ivPrev = (ImageView) sentenceScrollHolder.getChildAt(indicatorTemp - 1);

											Drawable drawable1 = iv1.getDrawable();
											Drawable backgroundDrawable1 = iv1.getBackground();
											Drawable drawable2 = ivPrev.getDrawable();
											Drawable backgroundDrawable2 = ivPrev.getBackground();
											ivDraggable.setImageDrawable(drawable1);
											ivDraggable.setBackgroundDrawable(backgroundDrawable1);
											ivPrev.setImageDrawable(drawable1);
											ivPrev.setBackgroundDrawable(backgroundDrawable1);
											iv1.setImageDrawable(drawable2);
											iv1.setBackgroundDrawable(backgroundDrawable2);

											indicatorPosition = indicatorPosition - 1;
											moveXPosition = moveXPosition - v.getWidth();
											switchPositions(wordDragPosition, indicatorPosition);
											break;
										}
									}
								} else {
									sentenceScroller.requestDisallowInterceptTouchEvent(false);
								}
								break;
							case MotionEvent.ACTION_CANCEL:
							case MotionEvent.ACTION_UP:
								absLayout.setVisibility(View.GONE);
								sentenceScroller.requestDisallowInterceptTouchEvent(false);
								v.setVisibility(View.VISIBLE);
								break;
						}
					}

					// Returning false leaves the event unconsumed, so this image's click and
					// long-click listeners still fire.
					return false;
				}
			});
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View imageView) {

					// Id 9 marks the close button. If one is already shown, a tap only removes it.
					if (sentenceScrollHolder.findViewById(9) != null) {
						sentenceScrollHolder.removeView(closeView);
					} else {
						sentenceScrollHolder.removeView(closeView);
						// Get locaiton on screen
						int[] tr = new int[2];
						imageView.getLocationOnScreen(tr);
						// Get position the instance
						wordPosition = sentenceScrollHolder.indexOfChild(imageView);
						// create image view and add as button

						final Drawable close = cxt.getResources().getDrawable(R.drawable.close);
						closeView = new ImageView(LookjiActivity.this);
						closeView.setId(9);
						closeView.setBackgroundColor(Color.TRANSPARENT);
						closeView.setImageDrawable(close);
						if (!mAutoIncrement)
							sentenceScrollHolder.addView(closeView);
						imageView.getLeft();
						sentenceScrollHolder.getWidth();

						// This cast relies on closeView having just been added to the
						// LinearLayout, which gives it margin-capable layout params.
						ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) closeView.getLayoutParams();
						// The close button is appended after the last image, and this negative
						// margin shifts it back over the tapped image. This assumes all images
						// share one width. Example: four images 100 px wide with index 1 tapped
						// gives a child count of 5 and a margin of -100 * ((5 - 1) - 1) = -300.
						marginParams.leftMargin = -(imageView.getWidth()) * ((sentenceScrollHolder.getChildCount() - 1) - wordPosition);
						marginParams.topMargin = -5;

						closeView.setLayoutParams(marginParams);

						closeView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								sentenceScrollHolder.removeView(closeView);
								try {
									// remove(int) removes by index, which also applies to the
									// Integer lists. Each list gets its own try, so a list shorter
									// than wordPosition does not stop removal from the others.
									resultZID.remove(wordPosition);
								} catch (Exception e) {

								}
								try {
									resultImg.remove(wordPosition);
								} catch (Exception e) {

								}
								try {
									selectedBackground.remove(wordPosition);
								} catch (Exception e) {

								}
								try {
									selectedID.remove(wordPosition);
								} catch (Exception e) {

								}
								try {
									selectedImage.remove(wordPosition);
								} catch (Exception e) {

								}
								// Remove text from searchbox
								try {
									pickerText.remove(wordPosition);
								} catch (Exception e) {

								}
								// Remove text from ZRX result list
								try {
									resultText.remove(wordPosition);
								} catch (Exception e) {

								}
								try {
									// Remove bitmap snapshot of the selected image
									resultBitmap.remove(wordPosition);
								} catch (Exception e) {

								}
								// closeView was removed first, so wordPosition indexes the tapped
								// image again.
								sentenceScrollHolder.removeViewAt(wordPosition);
								if (sentenceScrollHolder.getChildCount() < 1) {
									sendButton.setVisibility(View.GONE);
									// With no images left, the send button is hidden and the
									// orientation stops following the sensor.
									LookjiActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
								} else {
									// otherwise show again
									sendButton.setVisibility(View.VISIBLE);
								}
							}
						});
						imageView.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View arg0) {
								closeView.setVisibility(View.INVISIBLE);
								longClickPosition = sentenceScrollHolder.indexOfChild(arg0);
								
								// mAutoIncrement stays true until the finger lifts, when the touch
								// listener below resets it. While it is set, a tap adds no close
								// button.
								mAutoIncrement = true;
								deleteCounter = 0;
								// This pins the holder to its current pixel size.
								deleteLayoutParams = new FrameLayout.LayoutParams(sentenceScrollHolder.getWidth(), sentenceScrollHolder.getHeight());
								sentenceScrollHolder.setLayoutParams(deleteLayoutParams);
								repeatUpdateHandler.post(new RptUpdater());
								if (sentenceScrollHolder.getChildCount() < 1) {
									sendButton.setVisibility(View.GONE);
									LookjiActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
								}
								// Returning false leaves the long press unconsumed.
								return false;
							}

						});

						// This replaces the drag listener set above, so after its first tap this
						// image no longer drags.
						imageView.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrement) {
									sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9));
									// first: remove all unused view items
									for (int i = 0; i < sentenceScrollHolder.getChildCount(); i++) {

										if (sentenceScrollHolder.getChildCount() > 0) {
											View vTemp = sentenceScrollHolder.getChildAt(i);
											if (vTemp != null) {
												if (vTemp.getVisibility() == View.GONE) {
													try {
														sentenceScrollHolder.removeView(vTemp);
														i--;

													} catch (Exception e) {

													}
												}
											}
										}
									}
									// second: remove the close button again
									sentenceScrollHolder.removeView(sentenceScrollHolder.findViewById(9));
									// The flag is cleared only after GONE children and the close
									// button are removed, so the next long press starts clean.
									mAutoIncrement = false;
								}
								if (sentenceScrollHolder.getChildCount() < 1) {
									sendButton.setVisibility(View.GONE);
								}
								return false;
							}
						});
					}
				}
			});

			Log.d("ImageListeners setup done : ", "ImageListener setup done");
		} catch (Exception e) {

		}
	}
}
