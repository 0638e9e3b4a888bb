/*
 * Draws a row of page dots for a ViewPager and keeps the filled dot in step with the pager.
 * setViewPager must come first: it registers the indicator as the pager's page-change listener,
 * and setCurrentItem, onDraw and onMeasure all read the pager from then on. A page selection
 * updates mCurrentPage and redraws. All three page callbacks are forwarded to the one listener
 * given to setOnPageChangeListener, since the pager's own listener slot is held by the indicator.
 */
package de.ralvavia.lookji.ast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one circle per page of the bound ViewPager's adapter, the current page's circle filled.
 * The page count is read from the pager's adapter on every draw, so a new adapter set on the
 * pager only needs notifyDataSetChanged().
 */
public class CirclePageIndicator extends View implements PageIndicator {
	/**
	 * Dot radius is 3 dp converted to pixels, for example 6 px at density 2; the spacing and the
	 * measured size are both multiples of it.
	 */
	private final float mRadius;
	private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mCurrentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRadius = 3 * getResources().getDisplayMetrics().density;
		mPaintStroke.setStyle(Paint.Style.STROKE);
		mPaintStroke.setStrokeWidth(getResources().getDisplayMetrics().density);
		mPaintStroke.setColor(0xFFDDDDDD);
		mPaintFill.setStyle(Paint.Style.FILL);
		mPaintFill.setColor(Color.WHITE);
	}

	private int getCount() {
		return mViewPager.getAdapter().getCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mViewPager == null) {
			return;
		}
		int count = getCount();
		// Centres four radii apart (one diameter between circles), the row centred horizontally.
		float spacing = 4 * mRadius;
		// With a 200 px content width, 5 pages and a 6 px radius the spacing is 24, so left is
		// (200 - 120) / 2 + 12 = 52 and the centres fall at 52, 76, 100, 124 and 148.
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()
				- count * spacing) / 2 + spacing / 2;
		float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			float x = left + i * spacing;
			// The fill is drawn before the stroke so the grey ring stays visible on top of the
			// current dot.
			if (i == mCurrentPage) {
				canvas.drawCircle(x, y, mRadius, mPaintFill);
			}
			canvas.drawCircle(x, y, mRadius, mPaintStroke);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = mViewPager == null ? 0 : getCount();
		// Uses the same four-radius spacing as onDraw; the height adds the full stroke width,
		// because the ring reaches half a stroke beyond the radius on each side, plus one pixel.
		int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 4 * mRadius);
		int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius
				+ mPaintStroke.getStrokeWidth() + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	public void setViewPager(ViewPager view) {
		mViewPager = view;
		mViewPager.setOnPageChangeListener(this);
		mCurrentPage = mViewPager.getCurrentItem();
		requestLayout();
		invalidate();
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	public void setCurrentItem(int item) {
		mViewPager.setCurrentItem(item);
		mCurrentPage = item;
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	public void notifyDataSetChanged() {
		requestLayout();
		invalidate();
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	public void onPageSelected(int position) {
		mCurrentPage = position;
		invalidate();
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}
}
