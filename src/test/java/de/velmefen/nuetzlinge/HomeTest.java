/*
 * Robolectric tests that start the app from its launcher intent and check the home screen: the
 * label and options menu, the messages it logs, the screen each button opens, the crash-report
 * consent dialog on first start, and the home and back buttons on later screens. Each test goes
 * through Screens. launch starts the activity the manifest names as launcher, click performs a
 * click and builds the activity from the intent it recorded, and expect checks the class. The
 * Crashlytics flag sits on one shared instance, so every test first sets it to off.
 */
package de.velmefen.nuetzlinge;

import static de.velmefen.nuetzlinge.Screens.click;
import static de.velmefen.nuetzlinge.Screens.expect;
import static de.velmefen.nuetzlinge.Screens.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.velmefen.nuetzlinge.activities.AppearanceChooserActivity;
import de.velmefen.nuetzlinge.activities.BeneficialDetailActivity;
import de.velmefen.nuetzlinge.activities.HomeActivity;
import de.velmefen.nuetzlinge.activities.PhotoSearchActivity;
import de.velmefen.nuetzlinge.activities.SearchActivity;
import de.velmefen.nuetzlinge.activities.info.InfoActivityNew;
import de.velmefen.nuetzlinge.helpers.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void crashReportsOff() {
        // The flag is static state that outlives a test, so each test starts with collection off.
        // The consent tests can then see that a Yes answer turned it on.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
    }

    @Test
    public void homeShowsItsButtonsLogsAuthorsAndOpensEachScreen() throws Exception {
        // expect fails unless the manifest's launcher activity is HomeActivity itself.
        HomeActivity home = expect(HomeActivity.class, launch());

        assertEquals("Nützlinge suchen", ((TextView) home.findViewById(R.id.beneficialSearchButton)).getText().toString());
        // true means the options menu would be shown.
        assertTrue(home.onCreateOptionsMenu(new RoboMenu(home)));
        // ShadowLog keeps every android.util.Log call, so these lines check that starting the home
        // screen logged these exact messages under the tag HomeActivity.
        assertTrue(ShadowLog.getLogsForTag("HomeActivity").stream().anyMatch(log -> log.msg.equals("COUNT: 2")));
        assertTrue(ShadowLog.getLogsForTag("HomeActivity").stream().anyMatch(log -> log.msg.equals("Platzhaltergrafik")));

        // Every click starts from the same home instance. next takes each started intent off the
        // queue, so one click's intent never leaks into the next check.
        expect(AppearanceChooserActivity.class, click(home, R.id.appearanceChooserButton));
        // The default is the opposite of the expected value, so a missing extra fails. Here the
        // check passes only if isBeneficial is true, and for the pest button below only if it is
        // present and false.
        assertTrue(expect(SearchActivity.class, click(home, R.id.beneficialSearchButton)).getIntent().getBooleanExtra("isBeneficial", false));
        assertFalse(expect(SearchActivity.class, click(home, R.id.pestSearchButton)).getIntent().getBooleanExtra("isBeneficial", true));
        expect(PhotoSearchActivity.class, click(home, R.id.photoSearchButton));
        expect(InfoActivityNew.class, click(home, R.id.infoButton));
    }

    @Test
    public void consentYesIsStoredAppliedAndNotAskedAgain() throws Exception {
        HomeActivity home = expect(HomeActivity.class, launch());
        // On a first start no answer is stored, so the home screen must show the consent dialog.
        // getLatestDialog returns the most recently shown one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        assertEquals("Absturzberichte", ((TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_text_title)).getText().toString());

        // The positive button means Yes.
        dialog.findViewById(com.afollestad.materialdialogs.R.id.md_button_positive).performClick();

        PreferencesHelper preferences = new PreferencesHelper(home);
        assertTrue(preferences.isCrashlyticsAsked());
        assertTrue(preferences.isCrashlyticsEnabled());
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
        assertFalse(dialog.isShowing());

        // Turn the flag off again, so the check below passes only if the next start reapplies the
        // stored Yes.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
        launch();
        // The same dialog object is still the latest one, which shows that the second start opened
        // no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue("the stored choice is applied on the next start", FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
    }

    @Test
    public void consentNoIsStoredAndNotAskedAgain() throws Exception {
        HomeActivity home = expect(HomeActivity.class, launch());
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The negative button means No.
        dialog.findViewById(com.afollestad.materialdialogs.R.id.md_button_negative).performClick();

        PreferencesHelper preferences = new PreferencesHelper(home);
        assertTrue(preferences.isCrashlyticsAsked());
        assertFalse(preferences.isCrashlyticsEnabled());
        launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // The flag is still off, as @Before left it, with the stored No in place.
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
    }

    @Test
    public void backFinishesAndHomeReturnsToTheExistingHomeScreen() throws Exception {
        // The info screen is reached by its home button. The detail screen is built straight from
        // an intent with beneficialId 4.
        Activity info = click(launch(), R.id.infoButton);
        Activity detail = Screens.start(new Intent(info, BeneficialDetailActivity.class).putExtra("beneficialId", 4));

        for (Activity screen : new Activity[]{info, detail}) {
            screen.findViewById(R.id.homeButton).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
            // The mask allows other flags. CLEAR_TOP must be set so that the existing home screen
            // comes to the front instead of a new copy being stacked.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

            screen.findViewById(R.id.backButton).performClick();
            // Robolectric does not destroy the activity, but isFinishing reports that finish was
            // called.
            assertTrue(screen.isFinishing());
        }
    }
}
