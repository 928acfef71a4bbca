/*
 * Shows the categories whose animals have one given number of legs, read from the launching
 * intent's "numberOfLegs" extra, as a grid that can be resized with a pinch. onCreate stores the
 * count, sets the title and wires the pinch gesture to the grid. onResume reloads the categories
 * from the database each time the screen returns, and relayoutGrid then builds a fresh adapter for
 * the current column count. Counts above 8 form one shared group, with its own title text and its
 * own query. A tap opens either the category detail or the beneficial detail, depending on what
 * the category contains.
 */
package de.velmefen.nuetzlinge.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.widget.GridView;
import android.widget.TextView;

import de.velmefen.nuetzlinge.R;
import de.velmefen.nuetzlinge.adapters.AdapterLegsNumber;
import de.velmefen.nuetzlinge.helpers.GridViewScaleListener;
import de.velmefen.nuetzlinge.objects.Category;
import de.velmefen.nuetzlinge.objects.DatabaseAdapter;

import java.util.ArrayList;

// Ansicht der Tiere nach Anzahl der Beine
public class LegsNumberOverviewActivity extends BaseActivity {
	
	GridView gridView;
	AdapterLegsNumber adapterLegsNumber;
	TextView title;
	
	/**
	 * Counts up to 8 select an exact-match query; any larger value selects the "more than eight"
	 * query and title.
	 */
	private int numberOfLegs;
	/**
	 * Click positions index straight into this list, so its order must match the order the adapter
	 * was given.
	 */
	ArrayList<Category> categoryList;
	
    private GridViewScaleListener gridViewScaleListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_legs_number_overview);
		// Speichern der Anzahl der Beine
		this.numberOfLegs = this.getIntent().getExtras().getInt("numberOfLegs");
		// Titel-Label laden
		title = findViewById(R.id.legsNumberOverviewTitle);
		// GridView einrichten
		setUpGridView();
		// Titel setzen
		String titleFormat = getString(R.string.legs_number_overview_title);
		String titleText;
		// Example: 6 formats the title with "6", while 10 or 12 both format it with "> 8".
		if(numberOfLegs <= 8) {
			titleText = String.format(titleFormat, Integer.toString(numberOfLegs));
		}
		else {
			titleText = String.format(titleFormat, "> 8");
		}
		title.setText(titleText);
		// Liste initialisieren
		categoryList = new ArrayList<Category>();
	}
	
	private void setUpGridView() {
		gridView = findViewById(R.id.gridView);
        // Pinch gestures change the listener's column count, and its callback rebuilds the grid
        // through relayoutGrid.
        gridViewScaleListener = new GridViewScaleListener();
        gridViewScaleListener.setCallback(this::relayoutGrid);
        final ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(this, gridViewScaleListener);
        // Every touch goes to the scale detector first, so a pinch is noticed before the grid
        // handles the event.
        gridView.setOnTouchListener((v, event) -> {
            mScaleDetector.onTouchEvent(event);

            if (gridViewScaleListener.isScaling()) {
                // while scaling, consume the touch and drop any selection
                gridView.clearChoices();
                // Returning true consumes the event, so the grid does not scroll or select while a
                // pinch is in progress.
                return true;
            } else {
                return false;
            }
        });

        // Sets the starting column count before any data is loaded.
        gridView.setNumColumns(gridViewScaleListener.getCurrentColumns());
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores item clicks that arrive while a pinch is still being recognised.
            if (!gridViewScaleListener.isScaling()) {
                gridCellAction(position);
            }
        });
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume keeps the grid in step with the database, and the loader
		// clears the old list first.
		loadCategoriesWithNumberOfLegs(numberOfLegs);
	}

	/**
	 * A category with more than one beneficial or with subcategories opens the category detail;
	 * otherwise the beneficial detail opens with the same category id. Example: 1 beneficial and
	 * no subcategories leads to the beneficial detail.
	 */
	public void gridCellAction(int position) {
		// get category
		Category category = categoryList.get(position);
		// depending on the number of beneficials and subcategories open category or beneficial detail
		if(category.getNumberOfBeneficials() > 1 || category.isHasSubcategories()) {
			// open category detail activity
			openCategoryDetail(category.getCategoryId());
		}
		else {
			// open beneficial detail activity
			openBeneficialDetail(category.getCategoryId());
		}
	}
	
	public void openCategoryDetail(int categoryId) {
		Intent intent = new Intent(this, CategoryDetailActivity.class);
		intent.putExtra("categoryId", categoryId);
		startActivity(intent);
	}
	
	public void openBeneficialDetail(int categoryId) {
		Intent intent = new Intent(this, BeneficialDetailActivity.class);
		intent.putExtra("categoryId", categoryId);
		startActivity(intent);
	}

	public void loadCategoriesWithNumberOfLegs(int numLegs)
	{
		DatabaseAdapter mDbHelper = new DatabaseAdapter(this);
    	mDbHelper.createDatabase();
     	mDbHelper.open();
     	Cursor cursor = null;
     	// The query is chosen on the same limit of 8 that the title uses.
     	if (numLegs <= 8)
     		cursor = mDbHelper.getCategoriesWithNumberOfLegs(numLegs);
     	else
     		cursor = mDbHelper.getCategoriesWithMoreThanEightLegs();
     	// On an empty cursor, isAfterLast is true at once, so the loop is skipped and the list
     	// stays empty.
     	cursor.moveToFirst();
     	
     	// zuerst bestehende Liste leeren
     	categoryList.clear();
     	while (!cursor.isAfterLast())
     	{
     		String categoryName = cursor.getString(cursor.getColumnIndex("ZNAME"));
     		String categoryImage = cursor.getString(cursor.getColumnIndex("ZBILD"));
     		String categorySilhouette = cursor.getString((cursor.getColumnIndex("ZSILHOUETTE")));
     		int categoryId = cursor.getInt(cursor.getColumnIndex("ZKATEGORIE_ID"));
     		
     		// Each row runs two more queries on the still-open helper, so it must not be closed
     		// until the loop ends.
     		boolean isCategoryHasSubcategories = mDbHelper.getIsCategoryHasSubcategories(categoryId);
			int numberofBeneficialsInCategory = mDbHelper.getNumberOfBeneficialsInCategory(categoryId);
     		
     		Category category = new Category(categoryName, categoryImage, categorySilhouette, categoryId);
     		category.setHasSubcategories(isCategoryHasSubcategories);
     		category.setNumberOfBeneficials(numberofBeneficialsInCategory);
     		categoryList.add(category);
     		
     		cursor.moveToNext();
     	}
     	cursor.close();
     	mDbHelper.close();

     	// Rebuilds the adapter from the freshly filled list.
     	relayoutGrid();
	}

    private void relayoutGrid() {
        // With no categories the method returns early and the grid keeps its current adapter.
        if (categoryList == null || categoryList.size() == 0) {
            return;
        }

        gridView.setNumColumns(gridViewScaleListener.getCurrentColumns());

        // The column count is passed when the adapter is built, so each change of columns needs a
        // new adapter.
        adapterLegsNumber = new AdapterLegsNumber(this, categoryList, gridViewScaleListener.getCurrentColumns());
        // This screen turns the silhouette option on; the photo search screen uses the same
        // adapter without setting it.
        adapterLegsNumber.setUseSilhouette(true);
        gridView.setAdapter(adapterLegsNumber);
    }
}
