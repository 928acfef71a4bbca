/*
 * Stand-in for the Icepick library (not served by a registry): only the two calls the app makes.
 * Icepick saves and restores fields annotated with @State through classes that its annotation
 * processor generates. No class of this app has such fields, so there is nothing to save or
 * restore, and both calls leave the bundle as it is.
 */
package icepick;

import android.os.Bundle;

public final class Icepick {

    private Icepick() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
    }

    public static void restoreInstanceState(Object target, Bundle state) {
    }
}
