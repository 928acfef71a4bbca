/*
 * Helpers that move through the app's screens under Robolectric by following the intents the app
 * really starts. launch and start build an activity through its whole start-up. click and tap
 * perform a UI action, then next takes the intent the shadow recorded and starts that activity.
 * expect checks the class of the result. idleUntil polls the main looper for slow work, and pinch
 * sends a made-up two-finger gesture.
 */
package de.velmefen.nuetzlinge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Drives the app as a person would: from the launcher through its buttons and intents.
 */
final class Screens {

    private Screens() {
    }

    /** Starts the launcher activity that the manifest names. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity. If there is none, the result is null and
        // start throws a NullPointerException.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(launcher);
    }

    static Activity start(Intent intent) throws Exception {
        // The intent must name a component. An intent with only an action has no component and
        // throws here. asSubclass throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate and resume and makes the activity visible. The
        // intent becomes its getIntent().
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view and opens the screen that the click started. */
    static Activity click(Activity from, int viewId) throws Exception {
        // performClick runs the listener at once. The shadow records any startActivity call
        // instead of launching it.
        from.findViewById(viewId).performClick();
        return next(from);
    }

    /** Taps the item at position in an adapter view and opens the screen that the tap started. */
    static Activity tap(Activity from, int adapterViewId, int position) throws Exception {
        AdapterView<?> view = from.findViewById(adapterViewId);
        // Calls the item listener with the row, and the position as both position and id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        return next(from);
    }

    static Activity next(Activity from) throws Exception {
        // Each call removes the intent from the shadow's queue, so the next call returns the
        // following one, or null when none is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    static <T extends Activity> T expect(Class<T> type, Activity activity) {
        // The classes must be equal, so a subclass also fails. That makes the cast below safe.
        assertEquals(type, activity.getClass());
        return type.cast(activity);
    }

    /** Runs the main looper until the condition holds, e.g. a list filter that works off the main thread. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round. There are at most 200 rounds of 10 ms, about
        // 2 s plus idling. On a timeout the method returns without failing, so the caller must
        // assert the condition itself.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A two-finger gesture on the view: spreading the fingers or pinching them together. */
    static void pinch(View view, boolean spread) {
        // All events share one down time, as the parts of one gesture.
        long time = SystemClock.uptimeMillis();
        touch(view, time, MotionEvent.ACTION_DOWN, 1, 200);
        // The second finger goes down: pointer index 1 is shifted into the index bits of the
        // action.
        touch(view, time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 200);
        for (int step = 1; step <= 10; step++) {
            // Spreading sets the distance to 230 at step 1 and 500 at step 10. Pinching sets it to
            // 470 at step 1 and 200 at step 10. Both start from 200 at the down events.
            touch(view, time + step * 20, MotionEvent.ACTION_MOVE, 2, spread ? 200 + 30 * step : 500 - 30 * step);
        }
        // 220 ms falls after the last move at step 10, which is at 200 ms.
        touch(view, time + 220, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 200);
        touch(view, time + 240, MotionEvent.ACTION_UP, 1, 200);
    }

    private static void touch(View view, long time, int action, int pointers, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 is at 300 minus half the span and pointer 1 at 300 plus half, so their
            // distance equals span. For example, a span of 200 gives x values of 200 and 400.
            coords[i].x = 300 + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = 300;
        }
        // The trailing values are metaState 0, buttonState 0, x and y precision 1, deviceId 0,
        // edgeFlags 0, source 0 and flags 0.
        MotionEvent event = MotionEvent.obtain(time, time, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // recycle returns the event to the pool, so it must not be used after this.
        event.recycle();
    }
}
