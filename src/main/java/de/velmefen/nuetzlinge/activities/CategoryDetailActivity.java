/*
 * Shows one level of the category tree. The activity reads from the intent which level it was
 * opened for, loads that node's name and abstract from the database, and then fills either a
 * pinch-zoomable grid of child categories or a list of beneficials. Tapping a grid cell starts
 * this activity again one level deeper, or goes straight to the beneficial detail screen when few
 * enough beneficials remain. Tapping a list row opens that beneficial. The loaders, the adapters
 * and the click handlers all share the fields subcategories and beneficialList, so a tapped
 * position indexes into whichever list was last loaded.
 */
package de.velmefen.nuetzlinge.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import de.velmefen.nuetzlinge.R;
import de.velmefen.nuetzlinge.adapters.AdapterBeneficialSearch;
import de.velmefen.nuetzlinge.adapters.AdapterLegsNumber;
import de.velmefen.nuetzlinge.helpers.GridViewScaleListener;
import de.velmefen.nuetzlinge.helpers.ZoomTextView;
import de.velmefen.nuetzlinge.objects.Beneficial;
import de.velmefen.nuetzlinge.objects.Category;
import de.velmefen.nuetzlinge.objects.DatabaseAdapter;

import java.util.ArrayList;

public class CategoryDetailActivity extends BaseActivity {

	TextView titleView;
	ZoomTextView zoomTextView;
	
	/**
	 * Callers set one of these three ids and the others keep the default -1. The loaders test them
	 * in this order: category, then subcategory, then subsubcategory.
	 */
	int categoryId;
	int subcategoryId;
	int subsubcategoryId;
	
	GridView gridView;
	ListView listView;
	/**
	 * Selects loadCategoryForPhotoSearch, which always shows a flat list of beneficials, instead
	 * of loadCategory, which may show child categories in the grid.
	 */
	boolean isPhotoSearch;
	
	private GridViewScaleListener gridViewScaleListener;
	
	/**
	 * Child nodes behind the grid. gridCellAction indexes it by the tapped position, so it must
	 * hold the same items, in the same order, as the adapter built in showSubcategories.
	 */
	ArrayList<Category> subcategories;
	ArrayList<Beneficial> beneficialList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_detail);
		
		final Intent intent = getIntent();
	
		categoryId = intent.getIntExtra("categoryId", -1);
		subcategoryId = intent.getIntExtra("subcategoryId", -1);
		subsubcategoryId = intent.getIntExtra("subsubcategoryId", -1);
		isPhotoSearch = intent.getBooleanExtra("isPhotoSearch", false);
		
		subcategories = new ArrayList<Category>();
		beneficialList = new ArrayList<Beneficial>();
		
		titleView = findViewById(R.id.categoryDetailTitle);
		zoomTextView = findViewById(R.id.categoryDetailTextView);
		zoomTextView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		zoomTextView.setBackgroundColor(getResources().getColor(R.color.light_green_background));
		
		listView = findViewById(R.id.categoryDetailList);

		// The grid and its scale listener must exist before loading, because loadCategory may call
		// showSubcategories, which uses both.
		setUpGridView();
		
		listView.setOnItemClickListener(
	    		(adapterView, view, i, l) ->  listCellAction(i));
		
		if(isPhotoSearch == false)
			loadCategory();
		else
			loadCategoryForPhotoSearch();
	}
	
	private void setUpGridView() {
		gridView = findViewById(R.id.categoryDetailGrid);
		gridViewScaleListener = new GridViewScaleListener();
		// Lets the listener rebuild the grid adapter, so the cells are redrawn for the listener's
		// current column count.
		gridViewScaleListener.setCallback(this::showSubcategories);
		
		// The grid stays hidden until showSubcategories makes it visible, so a level that only
		// lists beneficials shows no empty grid.
		gridView.setVisibility(View.GONE);
		gridView.setNumColumns(gridViewScaleListener.getCurrentColumns());
		
		gridView.setOnItemClickListener(
	    		(adapterView, view, i, l) ->  {
	    			// A tap that comes at the end of a pinch is ignored, so zooming never opens a
	    			// category by accident.
	    			if(!gridViewScaleListener.isScaling())
	    			    gridCellAction(i);
	    		});
		
	    ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(this, gridViewScaleListener);
	    // Every touch goes to the scale detector first. While scaling, the event is consumed and
	    // the selection is cleared, so the grid neither scrolls nor highlights a cell. Otherwise
	    // false lets normal scrolling and clicks through.
	    gridView.setOnTouchListener((v, event) -> {
			mScaleDetector.onTouchEvent(event);
	        if(gridViewScaleListener.isScaling()) {
	        	 gridView.clearChoices();
	        	 return true;
	        }
				
			return false;
		});
	}
	
	/**
	 * Chooses the next screen from the flags and counts stored in loadCategory. For example, a
	 * subcategory with no subsubcategories and a count of 1 (or 0) opens BeneficialDetailActivity
	 * directly, while a count of 3 opens another CategoryDetailActivity.
	 */
	public void gridCellAction(int position) {
		Category category = subcategories.get(position);
		
		if(category.isSubcategory()) {
			//if subcategory has subsubcategories or more then one beneficial open category controller
			if(category.isHasSubsubcategories() || category.getNumberOfBeneficials() > 1) {
				// Only "subcategoryId" is put, so the new instance sees categoryId as -1 and takes
				// the subcategory branch of loadCategory.
				Intent intent = new Intent(this, CategoryDetailActivity.class);
				intent.putExtra("subcategoryId", category.getCategoryId());
				startActivity(intent);
			}
			
			else {
				//if subcategory has only one beneficial open detail controller immediately
				Intent intent = new Intent(this, BeneficialDetailActivity.class);
				intent.putExtra("subcategoryId", category.getCategoryId());
				startActivity(intent);
			}
		}
		
		else if(category.isSubsubcategory()) {
			// A subsubcategory has no deeper level, so only its beneficial count decides between
			// another list screen and the detail screen.
			if(category.getNumberOfBeneficials() > 1) {
				Intent intent = new Intent(this, CategoryDetailActivity.class);
				intent.putExtra("subsubcategoryId", category.getCategoryId());
				startActivity(intent);
			}
			
			else {
				Intent intent = new Intent(this, BeneficialDetailActivity.class);
				intent.putExtra("subsubcategoryId", category.getCategoryId());
				startActivity(intent);
			}
		}
	}
	
	public void listCellAction(int position) {
		//open detail controller for the selected beneficial
		Beneficial beneficial = beneficialList.get(position);
		
		Intent intent = new Intent(this, BeneficialDetailActivity.class);
		intent.putExtra("beneficialId", beneficial.getBeneficialId());
		startActivity(intent);
	}
	
	
	/**
	 * Loads the node's own beneficials at whichever level was requested and never looks for child
	 * categories. So the photo search path always ends in a flat list.
	 */
	private void loadCategoryForPhotoSearch() {
		DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
		databaseAdapter.createDatabase();
		databaseAdapter.open();
		
		Category category = new Category();
		Cursor cursor = null;
		beneficialList.clear();
		
		// If both categoryId and subcategoryId are -1, the final else branch runs and uses
		// subsubcategoryId.
		if(categoryId != -1) {
			Cursor categoryCursor = databaseAdapter.getCategoryById(categoryId);
			// Reading the name right after moveToFirst assumes the id matches exactly one row.
			categoryCursor.moveToFirst();
			
			String name = categoryCursor.getString(categoryCursor.getColumnIndex("ZNAME"));
			String abstractText = categoryCursor.getString(categoryCursor.getColumnIndex("ZABSTRACT"));
			category.setCategoryId(categoryId);
			
			category.setName(name);
			category.setAbstractString(abstractText);
			
			cursor = databaseAdapter.getBeneficialsByCategoryId(categoryId);
			
			categoryCursor.close();
		}
			
		
		else if(subcategoryId != -1) {
			Cursor subcategoryCursor = databaseAdapter.getSubcategoryById(subcategoryId);
			subcategoryCursor.moveToFirst();
			
			String name = subcategoryCursor.getString(subcategoryCursor.getColumnIndex("ZNAME"));
			String abstractText = subcategoryCursor.getString(subcategoryCursor.getColumnIndex("ZABSTRACT"));
			category.setCategoryId(subcategoryId);
			
			category.setName(name);
			category.setAbstractString(abstractText);
			
			cursor = getBeneficialsCursorBySubcategoryId(subcategoryId, databaseAdapter);
			
			subcategoryCursor.close();
		}
		
		else{
			Cursor subsubcategoryCursor = databaseAdapter.getSubsubcategoryById(subsubcategoryId);
			subsubcategoryCursor.moveToFirst();
			
			String name = subsubcategoryCursor.getString(subsubcategoryCursor.getColumnIndex("ZNAME"));
			String abstractText = subsubcategoryCursor.getString(subsubcategoryCursor.getColumnIndex("ZABSTRACT"));
			category.setCategoryId(subsubcategoryId);
			
			category.setName(name);
			category.setAbstractString(abstractText);
			
			cursor = databaseAdapter.getBeneficialsBySubsubcategoryId(subsubcategoryId);
			
			subsubcategoryCursor.close();
		}
		
		
		// On an empty cursor isAfterLast is already true, so the loop is skipped and an empty list
		// is shown.
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false) {
			String germanName = cursor.getString(cursor.getColumnIndex("ZNAMEDE"));
			String latinName = cursor.getString(cursor.getColumnIndex("ZNAMELAT"));
			String imageName = cursor.getString(cursor.getColumnIndex("ZBILDNAME"));
			int beneficialId = cursor.getInt(cursor.getColumnIndex("ZNUETZLING_ID"));
			
			Beneficial beneficial = new Beneficial(germanName, latinName, imageName, beneficialId);
			beneficialList.add(beneficial);
			
			cursor.moveToNext();
		}
		cursor.close();
		
		// The database is closed before the UI update, which only reads values already copied into
		// the Category object.
		databaseAdapter.close();
		
			updateUIWithCategory(category);
			showBeneficialList();

	}
	
	/**
	 * Decides what fills this screen. At the category and subcategory levels it shows the children
	 * in the grid if any exist; otherwise it falls back to the node's beneficials in the list. The
	 * subsubcategory level always shows beneficials.
	 */
	private void loadCategory() {
		DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
		databaseAdapter.createDatabase();
		databaseAdapter.open();
		
		Category category = new Category();
		
		if(categoryId != -1) {
			Cursor categoryCursor = databaseAdapter.getCategoryById(categoryId);
			categoryCursor.moveToFirst();
			
			String name = categoryCursor.getString(categoryCursor.getColumnIndex("ZNAME"));
			String abstractText = categoryCursor.getString(categoryCursor.getColumnIndex("ZABSTRACT"));
			
			category.setName(name);
			category.setAbstractString(abstractText);
			category.setCategoryId(categoryId);
			
			categoryCursor.close();
			
			//check if category has subcategories, if not show the beneficials of the category
			Cursor cursor = databaseAdapter.getSubcategoriesByCategoryId(category.getCategoryId());
			
			cursor.moveToFirst();
			// A non-empty result means children exist. In that case the grid is filled and the
			// beneficial list stays untouched.
			if(cursor.getCount() > 0) {
				subcategories.clear();
				
				while(!cursor.isAfterLast()) {
					String subcatName = cursor.getString(cursor.getColumnIndex("ZNAME"));
					String imageName = cursor.getString(cursor.getColumnIndex("ZBILD"));
					String silhouette = cursor.getString(cursor.getColumnIndex("ZSILHOUETTE"));
					int subcatId = cursor.getInt(cursor.getColumnIndex("ZSUBKATEGORIE_ID"));
					
					Category subcategory = new Category();
					subcategory.setName(subcatName);
					subcategory.setImageName(imageName);
					subcategory.setCategoryId(subcatId);
					subcategory.setSilhouette(silhouette);
					
					// These extra per-row queries run while the cursor is still open. They store
					// the counts and flags that gridCellAction later needs to pick its target.
					subcategory.setHasSubsubcategories(databaseAdapter.getIsSubcategoryHasSubsubcategories(subcatId));
					// This flag sends taps on this cell into the subcategory branch of
					// gridCellAction.
					subcategory.setSubcategory(true);
					subcategory.setNumberOfBeneficials(databaseAdapter.getNumberOfBeneficialsInSubcategory(subcatId));
					subcategories.add(subcategory);
					
					cursor.moveToNext();
				}
				
				cursor.close();
				
				showSubcategories();
			}
			else{
				cursor.close();
				
				cursor = databaseAdapter.getBeneficialsByCategoryId(category.getCategoryId());
				loadBeneficialsFromCursor(cursor);
				cursor.close();
			
				showBeneficialList();
			}
		}
		else if(subcategoryId != -1) {
				Cursor subcategoryCursor = databaseAdapter.getSubcategoryById(subcategoryId);
				subcategoryCursor.moveToFirst();
				
				String name = subcategoryCursor.getString(subcategoryCursor.getColumnIndex("ZNAME"));
				String abstractText = subcategoryCursor.getString(subcategoryCursor.getColumnIndex("ZABSTRACT"));
				
				category.setName(name);
				category.setAbstractString(abstractText);
				category.setSubcategory(true);
				category.setCategoryId(subcategoryId);
				subcategoryCursor.close();
				
				//check if subcategory has subsubcategories, if not show the beneficials of the subcategory
				Cursor cursor = databaseAdapter.getSubsubcategoriesBySubcategoryId(subcategoryId);
				
				cursor.moveToFirst();
				if(cursor.getCount() > 0) {
					subcategories.clear();
					
					while(!cursor.isAfterLast()) {
						String subcatName = cursor.getString(cursor.getColumnIndex("ZNAME"));
						String imageName = cursor.getString(cursor.getColumnIndex("ZBILD"));
						String silhouette = cursor.getString(cursor.getColumnIndex("ZSILHOUETTE"));
						int subcatId = cursor.getInt(cursor.getColumnIndex("ZSUBSUBKATEGORIE_ID"));
						
						Category subcategory = new Category();
						// Marks the child as a subsubcategory so that gridCellAction decides only
						// on its beneficial count.
						subcategory.setSubsubcategory(true);
						subcategory.setName(subcatName);
						subcategory.setImageName(imageName);
						subcategory.setSilhouette(silhouette);
						subcategory.setCategoryId(subcatId);
						subcategory.setNumberOfBeneficials(databaseAdapter.getNumberOfBeneficialsInSubsubcategory(subcatId));
						subcategories.add(subcategory);
						
						cursor.moveToNext();
					}
					
					cursor.close();
					
					showSubcategories();
				}
				else{
					cursor.close();
					
					cursor = databaseAdapter.getBeneficialsBySubcategoryId(category.getCategoryId());
					loadBeneficialsFromCursor(cursor);
					cursor.close();
					
					showBeneficialList();
				}

			}
		
		else {
				Cursor subsubcategoryCursor = databaseAdapter.getSubsubcategoryById(subsubcategoryId);
				subsubcategoryCursor.moveToFirst();
				
				String name = subsubcategoryCursor.getString(subsubcategoryCursor.getColumnIndex("ZNAME"));
				String abstractText = subsubcategoryCursor.getString(subsubcategoryCursor.getColumnIndex("ZABSTRACT"));
				
				category.setName(name);
				category.setAbstractString(abstractText);
				category.setSubsubcategory(true);
				category.setCategoryId(subsubcategoryId);
				subsubcategoryCursor.close();
				
				Cursor cursor = databaseAdapter.getBeneficialsBySubsubcategoryId(category.getCategoryId());
				loadBeneficialsFromCursor(cursor);
				cursor.close();
				
				showBeneficialList();
		}
		
		// Closed only after every branch has finished its queries, including the per-row count
		// queries inside the loops.
		databaseAdapter.close();
		
		updateUIWithCategory(category);
	}
	
	/**
	 * Clears beneficialList before filling it, so calling this again replaces the entries instead
	 * of appending. The caller keeps ownership of the cursor and must close it.
	 */
	private void loadBeneficialsFromCursor(Cursor cursor) {
		cursor.moveToFirst();
		beneficialList.clear();
		while(cursor.isAfterLast() == false) {
			String germanName = cursor.getString(cursor.getColumnIndex("ZNAMEDE"));
			String latinName = cursor.getString(cursor.getColumnIndex("ZNAMELAT"));
			String imageName = cursor.getString(cursor.getColumnIndex("ZBILDNAME"));
			int beneficialId = cursor.getInt(cursor.getColumnIndex("ZNUETZLING_ID"));
			
			Beneficial beneficial = new Beneficial(germanName, latinName, imageName, beneficialId);
			beneficialList.add(beneficial);
			
			cursor.moveToNext();
		}
	}
	
	
	private Cursor getBeneficialsCursorByCategoryId(int categoryId, DatabaseAdapter databaseAdapter) {
		return databaseAdapter.getBeneficialByCategoryId(categoryId);
	}
	
	private Cursor getBeneficialsCursorBySubcategoryId(int subcategoryId, DatabaseAdapter databaseAdapter) {
		return databaseAdapter.getBeneficialsBySubcategoryId(subcategoryId);
	}
	

	private void showSubcategories() {
		// The adapter and the grid read the same column count from the listener, so the cell
		// sizing matches the number of columns.
		AdapterLegsNumber adapter = new AdapterLegsNumber(this, subcategories, gridViewScaleListener.getCurrentColumns());
		adapter.setUseSilhouette(true);
		gridView.setNumColumns(gridViewScaleListener.getCurrentColumns());
		gridView.setVisibility(View.VISIBLE);
		gridView.setAdapter(adapter);
	}
	
	private void showBeneficialList() {
		AdapterBeneficialSearch adapter = new AdapterBeneficialSearch(this, beneficialList);
		// Made visible explicitly, since this method is the only place that shows the list.
		listView.setVisibility(View.VISIBLE);
		listView.setAdapter(adapter);
	}
	
	private void updateUIWithCategory(Category category) {
		titleView.setText(category.getName());
		
		// A null or empty abstract hides the text view entirely, so no blank area is left under
		// the title.
		if(category.getAbstractString() != null && category.getAbstractString().length() > 0) {
			String abstractText = category.getAbstractString();

			zoomTextView.setText(Html.fromHtml(abstractText));
		}
		
		else 
			zoomTextView.setVisibility(View.GONE);
		
	}

}
