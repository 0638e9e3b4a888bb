package de.ralvavia.lookji.ast;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Custom ScrollView to scroll or not to scroll based on the current state the Views.
 */

class LockableScrollView extends ScrollView {

    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    private boolean mScrollable = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public void setIsScrollable(boolean isScrollable){
        this.mScrollable = isScrollable; 
    }
    
    public boolean getIsScrollable() {
        return this.mScrollable;
    }

    /**
     * When locked, ACTION_DOWN is refused, so ScrollView never starts the gesture itself; all
     * other actions still reach the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // if we can scroll pass the event to the superclass
            if (mScrollable) return super.onTouchEvent(ev);
            // only continue to handle the touch event if scrolling enabled
            return mScrollable; // mScrollable is always false at this point
        default:
            return super.onTouchEvent(ev);
        }
    }

    /** When locked, a drag that began on a child is not taken over, so it cannot scroll either. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

}
