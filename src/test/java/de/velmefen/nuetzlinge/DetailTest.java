/*
 * Drives the detail, search and effective-against screens in Robolectric on the bundled data.
 * Detail screens are reached either by tapping through a search or by starting
 * BeneficialDetailActivity with one id extra, naming a beneficial, category, subcategory or
 * subsubcategory. Search results are waited for with idleUntil until the list holds the expected
 * row count, and only then asserted. Lists of names are checked for case-insensitive order with
 * assertSorted.
 */
package de.velmefen.nuetzlinge;

import static de.velmefen.nuetzlinge.Screens.click;
import static de.velmefen.nuetzlinge.Screens.expect;
import static de.velmefen.nuetzlinge.Screens.idleUntil;
import static de.velmefen.nuetzlinge.Screens.launch;
import static de.velmefen.nuetzlinge.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import de.velmefen.nuetzlinge.activities.BeneficialDetailActivity;
import de.velmefen.nuetzlinge.activities.EffectiveAgainstActivity;
import de.velmefen.nuetzlinge.activities.SearchActivity;
import de.velmefen.nuetzlinge.objects.Beneficial;
import de.velmefen.nuetzlinge.objects.Pest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Trimmed, so leading or trailing whitespace in a text view does not count.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    /**
     * The launched start screen only serves as the context for the intent; the single int extra
     * picks the lookup.
     */
    private static BeneficialDetailActivity detail(String extra, int id) throws Exception {
        Intent intent = new Intent(launch(), BeneficialDetailActivity.class).putExtra(extra, id);
        return expect(BeneficialDetailActivity.class, Screens.start(intent));
    }

    /**
     * Each item must be a Beneficial; the German name getter supplies the string.
     */
    private static List<String> germanNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Beneficial) list.getAdapter().getItem(i)).getNameDe());
        }
        return names;
    }

    /**
     * Each neighbouring pair must not decrease under compareToIgnoreCase; the message names the
     * pair that breaks the order, and lists of zero or one name always pass.
     */
    private static void assertSorted(List<String> names) {
        for (int i = 1; i < names.size(); i++) {
            assertTrue(names.get(i - 1) + " before " + names.get(i), names.get(i - 1).compareToIgnoreCase(names.get(i)) <= 0);
        }
    }

    /**
     * Types the query, then waits until the list holds expectedRows rows; the assertEquals after
     * idleUntil reports the real count if the wait ends without reaching it.
     */
    private static SearchActivity search(int button, String query, int expectedRows) throws Exception {
        SearchActivity search = expect(SearchActivity.class, click(launch(), button));
        ListView list = search.findViewById(R.id.searchList);
        ((EditText) search.findViewById(R.id.searchField)).setText(query);
        idleUntil(() -> list.getAdapter().getCount() == expectedRows);
        assertEquals(expectedRows, list.getAdapter().getCount());
        return search;
    }

    /**
     * Follows one beneficial from the search list through names, breadcrumb, pager, every section
     * and the big photo.
     */
    @Test
    public void detailShowsNamesBreadcrumbPicturesSectionsAndBigPhoto() throws Exception {
        SearchActivity search = search(R.id.beneficialSearchButton, "coccinella", 1);
        BeneficialDetailActivity detail = expect(BeneficialDetailActivity.class, tap(search, R.id.searchList, 0));
        assertEquals("Siebenpunkt-Marienkäfer", text(detail, R.id.detailBeneficialName));
        assertEquals(">> Coccinella septempunctata <<", text(detail, R.id.detailBeneficialLatinName));
        assertEquals("Käfer > Marienkäfer > Blattlausfressende Marienkäfer", text(detail, R.id.beneficialDetailBreadcrums));
        // Index 0 is the left compound drawable, which must be set beside the breadcrumb text.
        assertNotNull(((TextView) detail.findViewById(R.id.beneficialDetailBreadcrums)).getCompoundDrawables()[0]);
        ViewPager pager = detail.findViewById(R.id.photoPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.indicator).getVisibility());

        detail.findViewById(R.id.effectiveAgainstButton).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detailLayout).getVisibility());
        // Child 0 of the flipper is the pest page; the four other sections all share child 1, the
        // text page.
        assertEquals(0, ((ViewFlipper) detail.findViewById(R.id.detailFlipperContent)).getDisplayedChild());
        assertEquals("Wirkt gegen diese Schädlinge", text(detail, R.id.detailContentTitle));
        ListView pests = detail.findViewById(R.id.flipperEffectiveAgainstListView);
        assertEquals("Blattläuse", ((Pest) pests.getAdapter().getItem(0)).getName());
        WebView freeText = detail.findViewById(R.id.flipperEffectiveAgainstWebView);
        // The free text goes to a WebView through loadDataWithBaseURL, whose last data the shadow
        // keeps.
        assertTrue(shadowOf(freeText).getLastLoadDataWithBaseURL().data.contains("600 Blattläuse"));

        // The three arrays run in parallel: button i must show title buttons[i] and a text
        // containing texts[i].
        int[] buttons = {R.string.detail_appearance_title, R.string.detail_way_of_life_title, R.string.detail_description_title, R.string.detail_conservation_title};
        String[] texts = {"Rote Flügeldecken", "Überwintert als Käfer", "vertilgen Blattläuse", "Laub im Herbst"};
        int[] actions = {R.id.appearanceButton, R.id.wayOfLifeButton, R.id.descriptionButton, R.id.conservationButton};
        for (int i = 0; i < actions.length; i++) {
            // The panel is closed before each button, so every section opens from a hidden panel.
            detail.findViewById(R.id.flipperCloseButton).performClick();
            assertEquals(View.GONE, detail.findViewById(R.id.detailLayout).getVisibility());
            detail.findViewById(actions[i]).performClick();
            assertEquals(1, ((ViewFlipper) detail.findViewById(R.id.detailFlipperContent)).getDisplayedChild());
            assertEquals(detail.getString(buttons[i]), text(detail, R.id.detailContentTitle));
            assertTrue(text(detail, R.id.detailContentZoomTextView).contains(texts[i]));
        }

        pager.setCurrentItem(1);
        // Idling the main looper lets the pager create the page for item 1 before its view is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getChildAt(1) relies on the pager's children being in page order, with pages 0 and 1
        // both created.
        pager.getChildAt(1).findViewById(R.id.photoPageImage).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bigPhotoLayout).getVisibility());
        assertEquals("Foto: Platzhaltergrafik, Nahaufnahme", text(detail, R.id.photoAuthorLabel));
        assertNotNull(((ImageView) detail.findViewById(R.id.bigPhotoView)).getDrawable());
        detail.findViewById(R.id.photoCloseButton).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.bigPhotoLayout).getVisibility());
    }

    /**
     * Each kind of id extra must resolve to one beneficial; the harvestmen entry has no Latin name
     * and no pest list.
     */
    @Test
    public void detailNameRulesAndLookupByCategory() throws Exception {
        BeneficialDetailActivity harvestmen = detail("categoryId", 13);
        assertEquals("Weberknechte (Opiliones)", text(harvestmen, R.id.detailBeneficialName));
        // With no Latin name the field stays empty, without the >> << markers the ladybird shows.
        assertEquals("", text(harvestmen, R.id.detailBeneficialLatinName));
        // The indicator is hidden for this entry, unlike the three-picture ladybird.
        assertEquals(View.GONE, harvestmen.findViewById(R.id.indicator).getVisibility());
        assertEquals(View.GONE, harvestmen.findViewById(R.id.flipperEffectiveAgainstListView).getVisibility());
        harvestmen.findViewById(R.id.effectiveAgainstButton).performClick();
        // Without pests the title is the shorter "Wirkt gegen".
        assertEquals("Wirkt gegen", text(harvestmen, R.id.detailContentTitle));

        assertEquals("the larva's name row is passed over", "Hainschwebfliege", text(detail("categoryId", 9), R.id.detailBeneficialName));
        assertEquals("Encarsia formosa", text(detail("beneficialId", 18), R.id.detailBeneficialName));
        assertEquals("Gartenlaufkäfer", text(detail("subcategoryId", 2), R.id.detailBeneficialName));
        // Only the last level is compared; the replace strips the first two levels and their
        // separators.
        assertEquals("Blattlausfressende Marienkäfer", text(detail("subsubcategoryId", 1), R.id.beneficialDetailBreadcrums)
                .replace("Käfer > Marienkäfer > ", ""));
        // A beneficial without sublevels shows only its category name, with no separator.
        assertEquals("Singvögel", text(detail("beneficialId", 4), R.id.beneficialDetailBreadcrums));
    }

    /**
     * Tapping a pest on a detail lists the other beneficials acting against it, leaving out the
     * one it came from.
     */
    @Test
    public void pestOfADetailListsTheOtherBeneficialsSortedAndOpensThem() throws Exception {
        BeneficialDetailActivity ladybird = detail("beneficialId", 10);
        EffectiveAgainstActivity against = expect(EffectiveAgainstActivity.class, tap(ladybird, R.id.flipperEffectiveAgainstListView, 0));
        assertEquals("Blattläuse", text(against, R.id.effectiveAgainstTitle));
        ListView list = against.findViewById(R.id.effectiveAgainstList);
        List<String> names = germanNames(list);
        assertEquals(7, names.size());
        assertFalse("the current beneficial is left out", names.contains("Siebenpunkt-Marienkäfer"));
        assertTrue(names.contains("Blattlaus-Schlupfwespe") && names.contains("Gemeiner Ohrwurm"));
        assertSorted(names);

        // The first row is read before tapping so the opened id can be matched against it.
        Beneficial first = (Beneficial) list.getAdapter().getItem(0);
        Activity opened = tap(against, R.id.effectiveAgainstList, 0);
        assertEquals(first.getBeneficialId(), opened.getIntent().getIntExtra("beneficialId", -1));
    }

    @Test
    public void beneficialSearchListsAllSortedAndFiltersByGermanOrLatinName() throws Exception {
        // An empty query lists all 29 beneficials, the same count DatabaseTest expects.
        SearchActivity search = search(R.id.beneficialSearchButton, "", 29);
        ListView list = search.findViewById(R.id.searchList);
        List<String> names = germanNames(list);
        assertSorted(names);
        assertTrue("no German name: the display name", names.contains("Encarsia formosa"));

        // Matching ignores case and includes the Latin name, since the German name holds no
        // "coccinella".
        search = search(R.id.beneficialSearchButton, "COCCINELLA", 1);
        list = search.findViewById(R.id.searchList);
        assertEquals("Siebenpunkt-Marienkäfer", germanNames(list).get(0));
        assertEquals(10, tap(search, R.id.searchList, 0).getIntent().getIntExtra("beneficialId", -1));

        // Clearing the field after a filter must restore the full list.
        search = search(R.id.beneficialSearchButton, "raubmilbe", 2);
        ((EditText) search.findViewById(R.id.searchField)).setText("");
        ListView all = search.findViewById(R.id.searchList);
        idleUntil(() -> all.getAdapter().getCount() == 29);
        assertEquals("an empty query shows all again", 29, all.getAdapter().getCount());
    }

    /**
     * After three pinches out the filter must still hold its six rows and the row icon must be 72
     * dp wide.
     */
    @Test
    public void pinchingChangesTheRowSizeAndKeepsTheFilter() throws Exception {
        SearchActivity search = search(R.id.beneficialSearchButton, "käfer", 6);
        ListView list = search.findViewById(R.id.searchList);
        float density = search.getResources().getDisplayMetrics().density;

        for (int i = 0; i < 3; i++) {
            Screens.pinch(list, true);
        }
        // Waiting again, because a new row size may rebuild the list before the filtered count is
        // back.
        idleUntil(() -> list.getAdapter().getCount() == 6);
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(Math.round(72 * density), row.findViewById(R.id.beneficialSearchIcon).getLayoutParams().width);
    }

    /**
     * The pest search lists 12 pests, from Blattläuse first to Weiße Fliege last.
     */
    @Test
    public void pestSearchListsFiltersAndOpensTheBeneficialsAgainstAPest() throws Exception {
        SearchActivity search = search(R.id.pestSearchButton, "", 12);
        ListView list = search.findViewById(R.id.searchList);
        assertEquals("Blattläuse", ((Pest) list.getAdapter().getItem(0)).getName());
        assertEquals("Weiße Fliege", ((Pest) list.getAdapter().getItem(11)).getName());

        // Only Spinnmilben matches "MILBEN" when case is ignored; its screen must list its two
        // beneficials in this order.
        search = search(R.id.pestSearchButton, "MILBEN", 1);
        EffectiveAgainstActivity against = expect(EffectiveAgainstActivity.class, tap(search, R.id.searchList, 0));
        assertEquals("Spinnmilben", text(against, R.id.effectiveAgainstTitle));
        assertEquals(List.of("Chilenische Raubmilbe", "Obstbaum-Raubmilbe"), germanNames(against.findViewById(R.id.effectiveAgainstList)));
    }
}
