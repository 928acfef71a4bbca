/*
 * Robolectric tests for the info list and the four HTML pages it opens in a WebView, and for the
 * privacy page's JavaScript bridge that switches crash reports on and off. Each page is reached by
 * clicking a list row and starting the intent it recorded. Its HTML is read back from what the
 * shadow WebView last got through loadDataWithBaseURL. Bridge calls are followed by idling the
 * main looper, so their replies to the page have run before the checks.
 */
package de.velmefen.nuetzlinge;

import static de.velmefen.nuetzlinge.Screens.click;
import static de.velmefen.nuetzlinge.Screens.expect;
import static de.velmefen.nuetzlinge.Screens.launch;
import static de.velmefen.nuetzlinge.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import de.velmefen.nuetzlinge.activities.info.InfoActivityNew;
import de.velmefen.nuetzlinge.activities.info.ShowBarriereActivity;
import de.velmefen.nuetzlinge.activities.info.ShowImpressumActivity;
import de.velmefen.nuetzlinge.activities.info.ShowInfoActivity;
import de.velmefen.nuetzlinge.activities.info.ShowPrivacyPolicyActivity;
import de.velmefen.nuetzlinge.helpers.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    private static String page(Activity activity) {
        // Reads the data of the last loadDataWithBaseURL call on R.id.infoWebView. If the page
        // never loaded that way, this throws a NullPointerException.
        return shadowOf((WebView) activity.findViewById(R.id.infoWebView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void infoListOpensEachPageWithVersionAndYearFilledIn() throws Exception {
        InfoActivityNew info = expect(InfoActivityNew.class, click(launch(), R.id.infoButton));
        ListView list = info.findViewById(R.id.infoList);
        // The four rows, positions 0 to 3, must open the pages in the order of the array below.
        assertEquals(4, list.getAdapter().getCount());
        Class<?>[] pages = {ShowInfoActivity.class, ShowImpressumActivity.class, ShowPrivacyPolicyActivity.class, ShowBarriereActivity.class};
        // The year comes from the same clock the app reads, so the test passes in any year.
        String year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));

        for (int position = 0; position < pages.length; position++) {
            // getView with a null convertView builds a new row, and clicking it needs a listener
            // on the row itself. performItemClick, which Screens.tap uses, is not involved.
            list.getAdapter().getView(position, null, list).performClick();
            Activity page = next(info);
            assertEquals(pages[position], page.getClass());
            String html = page(page);
            assertTrue(html.contains("<h1>"));
            // No "{{" left means every placeholder in the page was filled in.
            assertFalse(html.contains("{{"));
            // Only rows 1 and 3 (Impressum and Barriere) must show the version and the current
            // year.
            if (position == 1 || position == 3) {
                assertTrue(html.contains("Version 1.0"));
                assertTrue(html.contains(year));
            }
        }
    }

    @Test
    public void privacyPageSwitchStoresTheChoiceAndTellsThePage() throws Exception {
        InfoActivityNew info = expect(InfoActivityNew.class, click(launch(), R.id.infoButton));
        ListView list = info.findViewById(R.id.infoList);
        list.getAdapter().getView(2, null, list).performClick();
        ShowPrivacyPolicyActivity privacy = expect(ShowPrivacyPolicyActivity.class, next(info));
        WebView webView = privacy.findViewById(R.id.infoWebView);
        ShadowWebView shadow = shadowOf(webView);
        // The page's script calls the bridge under the name Android, which is the name looked up
        // below.
        assertTrue(page(privacy).contains("Android.onCrashlyticsButtonPressed"));

        ShowPrivacyPolicyActivity.WebAppInterfaceImpressum bridge =
                (ShowPrivacyPolicyActivity.WebAppInterfaceImpressum) shadow.getJavascriptInterface("Android");
        bridge.onCrashlyticsButtonPressed(true);
        // Idling runs anything the call posted to the main looper before the stored value and the
        // loaded URL are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new PreferencesHelper(privacy).isCrashlyticsEnabled());
        // The reply is a javascript: URL loaded into the same WebView, which tells the page the
        // new state.
        assertEquals("javascript:setCrashlytics(true)", shadow.getLastLoadedUrl());

        bridge.onCrashlyticsButtonPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new PreferencesHelper(privacy).isCrashlyticsEnabled());
        assertEquals("javascript:setCrashlytics(false)", shadow.getLastLoadedUrl());

        new PreferencesHelper(privacy).setCrashlyticsEnabled(true);
        // The choice is stored directly and a finished page load is simulated. The client must
        // read the stored value and send it to the page.
        shadow.getWebViewClient().onPageFinished(webView, "about:blank");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a loaded page is sent the stored choice", "javascript:setCrashlytics(true)", shadow.getLastLoadedUrl());
    }
}
