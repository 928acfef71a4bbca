/*
 * Asks the loaded page to recompute its width after the WebView's zoom changes, folding a burst of
 * scale events into one call.
 */
package de.velmefen.nuetzlinge.helpers;

import android.os.Build;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ResizeWebViewClient extends WebViewClient {

    boolean scaleChangedRunnablePending = false;

    @Override
    public void onScaleChanged(final WebView view, float oldscale, float newscale) {
        // The flag is cleared only inside the delayed task, so every change within the 100 ms is
        // covered by that single call.
        if (scaleChangedRunnablePending) return; // a recalculation is already queued
        view.postDelayed(
                () -> {
                    // evaluateJavascript needs KitKat; older devices run the script through a
                    // javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view.evaluateJavascript("recalculateWidth()", s -> Log.d("", s));
                    } else
                        view.loadUrl("javascript:recalculateWidth()");
                    scaleChangedRunnablePending = false;
                }, 100);
        scaleChangedRunnablePending = true;
    }
}
