/*
 * Turns pinch gestures into a grid column count from 1 to 3 and reports each change through a
 * callback. onScale nudges a fractional counter and truncates it to get the whole count. The
 * scaling flag is raised in onScaleBegin and lowered one second after the gesture ends, so
 * isScaling still reads true briefly afterwards.
 */
package de.velmefen.nuetzlinge.helpers;

import android.os.Handler;
import android.util.Log;
import android.view.ScaleGestureDetector;

public class GridViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private int currentColumns = 3;
    private boolean scaling;
    private float newColumns = 3;
    /**
     * Built with the no-argument constructor, so the listener must be created on a thread that has
     * a Looper, and the reset runs on that thread.
     */
    private Handler handler = new Handler();
    private GridScaleListenerCallback callback;

    public void setCallback(GridScaleListenerCallback callback) {
        this.callback = callback;
    }

    private Runnable resetScalingFlagRunnable = new Runnable() {
        @Override
        public void run() {
            scaling = false;
        }
    };

    public GridViewScaleListener() {
        super();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling=true;
        return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Removing before posting leaves at most one pending reset, so a gesture that ends within
        // the second pushes the reset back.
        handler.removeCallbacks(resetScalingFlagRunnable);
        handler.postDelayed(resetScalingFlagRunnable,1000);

        super.onScaleEnd(detector);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Pinching in (factor below 1) adds columns and spreading removes them, by 0.05 per
        // callback whatever the size of the factor.
        if (scaleFactor < 1)
            newColumns += 0.05F;
        else
            newColumns -= 0.05F;

        if (newColumns > 3)
            newColumns = 3;
        else if (newColumns < 1)
            newColumns = 1;

        // Example: from 3, one spreading step gives 2.95, which truncates to 2, so the count drops
        // and the callback fires at once. The count reaches 3 only at the upper clamp.
        if (currentColumns != (int) newColumns) {
            currentColumns = (int) newColumns;
            if(callback!=null){
                callback.onRelayoutNeeded();
            }
        }
        Log.d("Zoom", "ScaleFactor " + scaleFactor + " | NewColumns " + newColumns + " | CurrentColumns " + currentColumns);
        return true;
    }


    public boolean isScaling() {
        return scaling;
    }

    public void setScaling(boolean scaling) {
        this.scaling = scaling;
    }

    public float getNewColumns() {
        return newColumns;
    }

    public void setNewColumns(float newColumns) {
        this.newColumns = newColumns;
    }

    public int getCurrentColumns() {
        return currentColumns;
    }

    public void setCurrentColumns(int currentColumns) {
        this.currentColumns = currentColumns;
    }

    public interface GridScaleListenerCallback {
        void onRelayoutNeeded();
    }


}
