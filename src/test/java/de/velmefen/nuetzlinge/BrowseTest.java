/*
 * Drives the browse screens end to end in Robolectric: the appearance chooser, the legs overviews,
 * the category tree and photo search, all on the database the app builds from its script. Each
 * test starts from the launcher through the Screens helpers, clicks a view or taps a list or grid
 * row, and expects an activity of a given type to come up. The assertions fix names, ids, order
 * and visibility taken from the bundled data, so a change to the script means changing these
 * numbers too. The last test writes an extra row into the database before launching.
 */
package de.velmefen.nuetzlinge;

import static de.velmefen.nuetzlinge.Screens.click;
import static de.velmefen.nuetzlinge.Screens.expect;
import static de.velmefen.nuetzlinge.Screens.launch;
import static de.velmefen.nuetzlinge.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import de.velmefen.nuetzlinge.activities.AppearanceChooserActivity;
import de.velmefen.nuetzlinge.activities.BeneficialDetailActivity;
import de.velmefen.nuetzlinge.activities.CategoryDetailActivity;
import de.velmefen.nuetzlinge.activities.LegsNumberOverviewActivity;
import de.velmefen.nuetzlinge.activities.PhotoSearchActivity;
import de.velmefen.nuetzlinge.objects.Category;
import de.velmefen.nuetzlinge.objects.DatabaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Unlike the helper in DetailTest, this one does not trim, so whitespace in the text counts.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Collects the names in adapter order; every item must be a Category, or the cast fails.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Category) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * Builds the first cell afresh from the current adapter and reads its image's layout width,
     * which carries the cell size in pixels for the current column count.
     */
    private static int cellImageWidth(GridView grid) {
        View cell = grid.getAdapter().getView(0, null, grid);
        return cell.findViewById(R.id.gridViewCellImge).getLayoutParams().width;
    }

    /**
     * Opens the appearance chooser from the start screen's button and fails if another activity
     * comes up instead.
     */
    private static AppearanceChooserActivity chooser() throws Exception {
        return expect(AppearanceChooserActivity.class, click(launch(), R.id.appearanceChooserButton));
    }

    /**
     * The two selector layouts swap visibility on each button, with mushrooms hidden at first; the
     * mushroom grid has two entries and the second opens a detail screen straight away.
     */
    @Test
    public void chooserSwapsBetweenAnimalsAndMushroomsAndOpensAMushroom() throws Exception {
        AppearanceChooserActivity chooser = chooser();
        assertNotNull(((ImageView) chooser.findViewById(R.id.moreEightLegsImage)).getDrawable());
        View animals = chooser.findViewById(R.id.animalSelectorLayout);
        View mushrooms = chooser.findViewById(R.id.mushroomSelectorLayout);
        assertEquals(View.GONE, mushrooms.getVisibility());

        chooser.findViewById(R.id.mushroomButton).performClick();
        assertEquals(View.VISIBLE, mushrooms.getVisibility());
        assertEquals(View.GONE, animals.getVisibility());
        GridView grid = chooser.findViewById(R.id.mushroomSelectorGridView);
        assertEquals(2, grid.getAdapter().getCount());
        TextView firstName = grid.getAdapter().getView(0, null, grid).findViewById(R.id.gridViewCellText);
        assertEquals("Weißer Muskardinepilz", firstName.getText().toString());

        // The id read back from the opened intent must be 29, the beneficial behind the grid's
        // second cell.
        Activity detail = tap(chooser, R.id.mushroomSelectorGridView, 1);
        assertEquals(29, detail.getIntent().getIntExtra("beneficialId", -1));
        assertEquals("Mehltau-Gegenspieler", text(detail, R.id.detailBeneficialName));

        chooser.findViewById(R.id.animalButton).performClick();
        assertEquals(View.VISIBLE, animals.getVisibility());
        assertEquals(View.GONE, mushrooms.getVisibility());
    }

    @Test
    public void legsOverviewListsTheCategoriesAndOpensTheScreenEachNeeds() throws Exception {
        AppearanceChooserActivity chooser = chooser();
        // Each legs picture opens the same overview activity, which differs only in title and grid
        // contents.
        LegsNumberOverviewActivity six = expect(LegsNumberOverviewActivity.class, click(chooser, R.id.sixLegsImage));
        assertEquals("Tiere mit 6 Beinen", text(six, R.id.legsNumberOverviewTitle));
        GridView grid = six.findViewById(R.id.gridView);
        assertEquals(List.of("Käfer", "Florfliegen", "Schwebfliegen", "Schlupfwespen", "Ohrwürmer"), names(grid));

        // Käfer has subcategories, Schlupfwespen two beneficials, Florfliegen a single one.
        assertEquals(7, expect(CategoryDetailActivity.class, tap(six, R.id.gridView, 0)).getIntent().getIntExtra("categoryId", -1));
        assertEquals(10, expect(CategoryDetailActivity.class, tap(six, R.id.gridView, 3)).getIntent().getIntExtra("categoryId", -1));
        Activity detail = expect(BeneficialDetailActivity.class, tap(six, R.id.gridView, 1));
        assertEquals("Gemeine Florfliege", text(detail, R.id.detailBeneficialName));

        // The "more than eight" entry is reached through a button rather than an image.
        LegsNumberOverviewActivity more = expect(LegsNumberOverviewActivity.class, click(chooser, R.id.moreEightLegsButton));
        assertEquals("Tiere mit > 8 Beinen", text(more, R.id.legsNumberOverviewTitle));
        assertEquals(List.of("Steinläufer", "Erdläufer"), names(more.findViewById(R.id.gridView)));
        // Animals without legs are listed, but the mushrooms the chooser offers are not.
        LegsNumberOverviewActivity none = expect(LegsNumberOverviewActivity.class, click(chooser, R.id.zeroLegsImage));
        assertEquals("mushrooms are left out", List.of("Fadenwürmer", "Tigerschnegel"), names(none.findViewById(R.id.gridView)));
    }

    /**
     * Pinching out widens the cells 96, 144, then 288 dp, installing a new adapter each step, and
     * the column count is clamped at both ends.
     */
    @Test
    public void pinchingChangesTheColumnsOfTheGrid() throws Exception {
        LegsNumberOverviewActivity eight = expect(LegsNumberOverviewActivity.class, click(chooser(), R.id.eightLegsImage));
        GridView grid = eight.findViewById(R.id.gridView);
        float density = eight.getResources().getDisplayMetrics().density;
        ListAdapter threeColumns = grid.getAdapter();
        // At density d the expected width is 96 times d rounded, e.g. 288 px at density 3.
        assertEquals(Math.round(96 * density), cellImageWidth(grid));

        Screens.pinch(grid, true);
        // A column change installs a new adapter rather than updating the old one, so the
        // reference kept from before must differ.
        assertNotSame(threeColumns, grid.getAdapter());
        assertEquals(Math.round(144 * density), cellImageWidth(grid));
        // One more step reaches 288 dp; the two after it find nothing wider, which shows the bound
        // of one column.
        for (int i = 0; i < 3; i++) {
            Screens.pinch(grid, true);
        }
        assertEquals("at most one column", Math.round(288 * density), cellImageWidth(grid));
        // Eight pinches in are far more than the two steps back, so the width must stop at 96 dp
        // and not shrink further.
        for (int i = 0; i < 8; i++) {
            Screens.pinch(grid, false);
        }
        assertEquals("at most three columns", Math.round(96 * density), cellImageWidth(grid));
    }

    /**
     * Walks Käfer down the tree: a node with children shows its grid and hides the list, a node
     * holding several beneficials shows the list, and a node with exactly one beneficial opens its
     * detail straight away.
     */
    @Test
    public void categoryTreeGoesDownLevelByLevel() throws Exception {
        LegsNumberOverviewActivity six = expect(LegsNumberOverviewActivity.class, click(chooser(), R.id.sixLegsImage));
        CategoryDetailActivity beetles = expect(CategoryDetailActivity.class, tap(six, R.id.gridView, 0));
        assertEquals("Käfer", text(beetles, R.id.categoryDetailTitle));
        // Trimmed here because this text view's content may carry surrounding whitespace.
        assertEquals("Viele Käfer leben räuberisch, als Larve wie als erwachsenes Tier.", text(beetles, R.id.categoryDetailTextView).trim());
        GridView grid = beetles.findViewById(R.id.categoryDetailGrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, beetles.findViewById(R.id.categoryDetailList).getVisibility());
        assertEquals(List.of("Marienkäfer", "Laufkäfer", "Weichkäfer"), names(grid));

        CategoryDetailActivity ladybirds = expect(CategoryDetailActivity.class, tap(beetles, R.id.categoryDetailGrid, 0));
        assertEquals(List.of("Blattlausfressende Marienkäfer", "Mehltaufressende Marienkäfer"), names(ladybirds.findViewById(R.id.categoryDetailGrid)));
        CategoryDetailActivity aphidEaters = expect(CategoryDetailActivity.class, tap(ladybirds, R.id.categoryDetailGrid, 0));
        // The aphid-eating ladybirds end the tree with two beneficials, so their screen shows a
        // list of two rows.
        assertEquals(2, aphidEaters.<android.widget.ListView>findViewById(R.id.categoryDetailList).getAdapter().getCount());
        Activity mildewEater = expect(BeneficialDetailActivity.class, tap(ladybirds, R.id.categoryDetailGrid, 1));
        assertEquals("Zweiundzwanzigpunkt-Marienkäfer", text(mildewEater, R.id.detailBeneficialName));

        CategoryDetailActivity groundBeetles = expect(CategoryDetailActivity.class, tap(beetles, R.id.categoryDetailGrid, 1));
        // Laufkäfer has beneficials but no subsubcategories, so its screen hides text and grid and
        // its first list row opens beneficial 14.
        assertEquals(View.GONE, groundBeetles.findViewById(R.id.categoryDetailTextView).getVisibility());
        assertEquals(View.GONE, groundBeetles.findViewById(R.id.categoryDetailGrid).getVisibility());
        Activity beetle = expect(BeneficialDetailActivity.class, tap(groundBeetles, R.id.categoryDetailList, 0));
        assertEquals(14, beetle.getIntent().getIntExtra("beneficialId", -1));
        // Weichkäfer holds a single beneficial, so tapping it skips the category screen.
        Activity soldierBeetle = expect(BeneficialDetailActivity.class, tap(beetles, R.id.categoryDetailGrid, 2));
        assertEquals("Roter Weichkäfer", text(soldierBeetle, R.id.detailBeneficialName));
    }

    /**
     * The photo grid flattens the whole tree into 20 entries in tree order, with the beetles'
     * subsubcategories and subcategories at positions 6 to 9.
     */
    @Test
    public void photoSearchListsTheWholeTreeWithImagesAndOpensListOrDetail() throws Exception {
        PhotoSearchActivity search = expect(PhotoSearchActivity.class, click(launch(), R.id.photoSearchButton));
        GridView grid = search.findViewById(R.id.photoSearchContentGrid);
        List<String> names = names(grid);
        assertEquals(20, names.size());
        assertEquals(List.of("Blattlausfressende Marienkäfer", "Mehltaufressende Marienkäfer", "Laufkäfer", "Weichkäfer"), names.subList(6, 10));
        // Every bundled entry must have an image name; the category name is the failure message,
        // so a failure names the entry.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Category category = (Category) grid.getAdapter().getItem(i);
            assertNotNull(category.getName(), category.getImageName());
        }
        assertEquals("n10_1", ((Category) grid.getAdapter().getItem(6)).getImageName());
        assertEquals("n13_1", ((Category) grid.getAdapter().getItem(8)).getImageName());
        assertEquals("n24_1", ((Category) grid.getAdapter().getItem(16)).getImageName());

        // Position 6 is a subsubcategory, so the opened activity carries subsubcategoryId 1
        // whichever screen it is.
        Intent aphidEaters = tap(search, R.id.photoSearchContentGrid, 6).getIntent();
        assertEquals(1, aphidEaters.getIntExtra("subsubcategoryId", -1));
        // Position 16, Raubmilben, holds two beneficials and therefore opens the list screen.
        CategoryDetailActivity mites = expect(CategoryDetailActivity.class, tap(search, R.id.photoSearchContentGrid, 16));
        assertEquals("Raubmilben", text(mites, R.id.categoryDetailTitle));
        assertEquals(2, mites.<android.widget.ListView>findViewById(R.id.categoryDetailList).getAdapter().getCount());
        // Position 9, Weichkäfer, holds one beneficial and opens its detail directly, passing
        // subcategoryId 3.
        Activity soldierBeetle = expect(BeneficialDetailActivity.class, tap(search, R.id.photoSearchContentGrid, 9));
        assertEquals(3, soldierBeetle.getIntent().getIntExtra("subcategoryId", -1));
        assertEquals("Roter Weichkäfer", text(soldierBeetle, R.id.detailBeneficialName));
    }

    /**
     * Adds a category without picture or beneficials through a separate writable handle, then
     * checks that the photo grid lists it last and can still build its cell.
     */
    @Test
    public void photoSearchListsACategoryWithoutImageAndBeneficials() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        DatabaseAdapter filled = new DatabaseAdapter(context);
        // The tables must exist before the insert, and closing releases the file before it is
        // opened again for writing.
        filled.createDatabase();
        filled.close();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(context.getDatabasePath("nuetzlinge.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Only id, name and sort order are set, so the image column stays null; the grid places
        // the row at position 20, after the 20 bundled entries.
        database.execSQL("INSERT INTO ZKATEGORIE (ZKATEGORIE_ID, ZNAME, ZSORTIERUNG) VALUES (99, 'Neue Gruppe', 99)");
        database.close();

        PhotoSearchActivity search = expect(PhotoSearchActivity.class, click(launch(), R.id.photoSearchButton));
        GridView grid = search.findViewById(R.id.photoSearchContentGrid);
        Category added = (Category) grid.getAdapter().getItem(20);
        assertEquals("Neue Gruppe", added.getName());
        assertEquals(null, added.getImageName());
        // The cell must be built for a null image name instead of throwing.
        assertNotNull(grid.getAdapter().getView(20, null, grid));
    }
}
