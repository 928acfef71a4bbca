/*
 * Suspends this scroll view's own scrolling for two seconds after any two-finger touch, so that
 * pinches can reach the views inside it. onTouchEvent sets the shared flag and schedules a delayed
 * reset on a handler. While the flag is set, both interception and the view's own touch handling
 * decline the event.
 */
package de.velmefen.nuetzlinge.helpers;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    /**
     * Set by a two-pointer touch and cleared only by resetScrollingFlagRunnable.
     */
    private boolean scrollingDisabled = false;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Handler handler;
    private Runnable resetScrollingFlagRunnable = new Runnable() {
        @Override
        public void run() {
            scrollingDisabled = false;
            Log.d("CustomScrollView", "Scrolling enabled");
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (scrollingDisabled) return false;
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getPointerCount()==2) {
            // Each two-pointer event cancels the pending reset before posting it again, so the two
            // seconds count from the last such event. The handler is created on first use, on the
            // calling thread's looper.
            if (handler != null) {
                handler.removeCallbacks(resetScrollingFlagRunnable);
            } else {
                handler = new Handler();
            }
            handler.postDelayed(resetScrollingFlagRunnable, 2000);
            Log.d("CustomScrollView","Disabling scrolling");
            scrollingDisabled = true;
        }
        if(scrollingDisabled) return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }



}
