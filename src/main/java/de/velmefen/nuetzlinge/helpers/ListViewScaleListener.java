/*
 * Turns pinch gestures into a size level from 1 to 3 and notifies a callback when the whole level
 * changes. onScale moves the fractional newSize by a fixed step and truncates it into currentSize.
 * The scaling flag is true from onScaleBegin until onScaleEnd, with no delay.
 */
package de.velmefen.nuetzlinge.helpers;

import android.util.Log;
import android.view.ScaleGestureDetector;

 public class ListViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private int currentSize = 1;
    private boolean scaling;
    private float newSize = 1;
    private ListViewScaleListenerCallback callback;

    public ListViewScaleListener() {
        super();
    }

    public boolean isScaling() {
        return scaling;
    }

    public void setScaling(boolean scaling) {
        this.scaling = scaling;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public float getNewSize() {
        return newSize;
    }

    public void setNewSize(float newSize) {
        this.newSize = newSize;
    }

    public ListViewScaleListenerCallback getCallback() {
        return callback;
    }

    public void setCallback(ListViewScaleListenerCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling=true;
        return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling=false;
        super.onScaleEnd(detector);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        // Spreading (factor of 1 or more) grows the size and pinching shrinks it, by 0.05 per
        // callback.
        if (scaleFactor < 1)
            newSize -= 0.05F;
        else
            newSize += 0.05F;

        if (newSize > 3)
            newSize = 3;
        else if (newSize < 1)
            newSize = 1;

        // Example: from 1, a spreading step gives 1.05, which is still level 1, so nothing fires,
        // and about twenty steps are needed to reach 2. Shrinking from 2 to 1.95 drops the level
        // to 1 at once.
        if (currentSize != (int) newSize) {
            currentSize = (int) newSize;
            if(callback!=null) callback.onRelayoutNeeded();
        }
        Log.d("Zoom", "ScaleFactor " + scaleFactor + " | NewSize " + newSize + " | CurrentSize" + currentSize);
        return true;
    }

    public interface ListViewScaleListenerCallback {
        void onRelayoutNeeded();
    }


}
