/*
 * A text view that pinch-zooms its own text size between its starting size and a limit, which
 * defaults to three times that size. Each touch goes first to the normal text view handling and
 * then to a ScaleGestureDetector. Its listener multiplies a running factor and applies the factor
 * times the starting size, in pixels.
 */
package de.velmefen.nuetzlinge.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatTextView;

public class ZoomTextView extends AppCompatTextView {
    private static final String TAG = "ZoomTextView";

    private float mScaleFactor = 1.f;
    private float zoomLimit =3f;
    private float defaultSize;

    public void resetScaleFactor(){
        mScaleFactor = 1f;
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX,1f*defaultSize);
    }
    private ScaleGestureDetector mScaleDetector;

    public ZoomTextView(Context context) {
        super(context);
        initialize();
    }



    public ZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }


    public ZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // This runs after the superclass constructor, so the captured size already includes any
        // size set through XML attributes. Both zooming and reset scale from it.
        defaultSize = getTextSize();
        mScaleDetector = new ScaleGestureDetector(this.getContext(), new ScaleListener());
    }

    public void setZoomLimit(float zoomLimit) {
        this.zoomLimit = zoomLimit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);

        Log.d(TAG, "Scale event detected");

        // The superclass result is ignored, and the detector's result decides whether the event is
        // consumed.
        return mScaleDetector.onTouchEvent(ev);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(1f, Math.min(mScaleFactor, zoomLimit));

            ZoomTextView.this.setTextSize(TypedValue.COMPLEX_UNIT_PX,mScaleFactor*defaultSize);
            Log.e(TAG, String.valueOf(mScaleFactor));

            return true;
        }
    }
}
