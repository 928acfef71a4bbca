/*
 * Lists categories, subcategories and subsubcategories for the photo search as a grid that can be
 * resized with a pinch. onCreate sets up the grid and its scale listener, loads the data once and
 * sets the adapter; later pinch gestures rebuild the adapter through relayoutGrid. Each database
 * row becomes a Category at the most specific level that has a non-empty name, and the Category is
 * flagged with that level. A second pass gives each entry that has no image the image of the first
 * matching beneficial. A tap opens the category detail, marked as a photo search, or the
 * beneficial detail, and sends the id under the extra key for its level.
 */
package de.velmefen.nuetzlinge.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.widget.GridView;

import de.velmefen.nuetzlinge.R;
import de.velmefen.nuetzlinge.adapters.AdapterLegsNumber;
import de.velmefen.nuetzlinge.helpers.GridViewScaleListener;
import de.velmefen.nuetzlinge.objects.Category;
import de.velmefen.nuetzlinge.objects.DatabaseAdapter;

import java.util.ArrayList;

public class PhotoSearchActivity extends BaseActivity {

    GridView photoSearchContentGrid;
    AdapterLegsNumber adapter;

    /**
     * Each Category's flags record whether its id is a category, subcategory or subsubcategory id;
     * the click and image code both rely on them.
     */
    ArrayList<Category> categoryList;

    private ScaleGestureDetector mScaleDetector;
    private GridViewScaleListener gridViewScaleListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_search);

        // The grid and the scale listener must exist before setUpUI reads the listener's column
        // count.
        setUpPhotoSearchGrid();

        // create the category list
        categoryList = new ArrayList<>();
        // The data is loaded only here in onCreate, not on resume, so the list is read once for
        // the life of the activity.
        loadCategories();
        setUpUI();
    }

    private void setUpUI() {
        // With no categories, no adapter is set and the grid stays empty.
        if (categoryList == null || categoryList.size() == 0) {
            return;
        }

        adapter = new AdapterLegsNumber(this, categoryList, gridViewScaleListener.getCurrentColumns());
        photoSearchContentGrid.setAdapter(adapter);
    }

    private void setUpPhotoSearchGrid() {
        gridViewScaleListener = new GridViewScaleListener();
        gridViewScaleListener.setCallback(this::relayoutGrid);
        photoSearchContentGrid = findViewById(R.id.photoSearchContentGrid);
        photoSearchContentGrid.setNumColumns(gridViewScaleListener.getCurrentColumns());
        photoSearchContentGrid.setOnItemClickListener((parent, view, position, id) -> {
            if (!gridViewScaleListener.isScaling()) {
                Category category = categoryList.get(position);

                // Unlike the legs screen, only the beneficial count decides: more than one opens
                // the category detail, and one or none opens the beneficial detail.
                if(category.getNumberOfBeneficials() > 1) {
                    openCategoryDetailActivityWithCategory(category);
                }
                else {
                    openBeneficialDetailActivityWithCategory(category);
                }
            }
        });

        mScaleDetector = new ScaleGestureDetector(this, gridViewScaleListener);
        // A pinch consumes the touch and clears any selection, the same way the legs screen
        // handles it.
        photoSearchContentGrid.setOnTouchListener((v, event) -> {
            mScaleDetector.onTouchEvent(event);

            if (gridViewScaleListener.isScaling()) {
                // while scaling, consume the touch and drop any selection
                photoSearchContentGrid.clearChoices();
                return true;
            } else {
                return false;
            }
        });
    }

    private void relayoutGrid() {
        // Called by the scale listener after a pinch changes the column count; a new adapter
        // carries that count.
        photoSearchContentGrid.setNumColumns(gridViewScaleListener.getCurrentColumns());
        adapter = new AdapterLegsNumber(this, categoryList, gridViewScaleListener.getCurrentColumns());
        photoSearchContentGrid.setAdapter(adapter);
    }

    public void openBeneficialDetailActivityWithCategory(Category category) {
        Intent intent = new Intent(this, BeneficialDetailActivity.class);

        // The subcategory flag is checked before the subsubcategory flag, and an entry with
        // neither flag is sent as a top-level category id.
        if (category.isSubcategory()) {
            intent.putExtra("subcategoryId", category.getCategoryId());
        } else if (category.isSubsubcategory()) {
            intent.putExtra("subsubcategoryId", category.getCategoryId());
        }
        else {
            intent.putExtra("categoryId", category.getCategoryId());
        }
        startActivity(intent);
    }

    public void openCategoryDetailActivityWithCategory(Category category) {
        Intent intent = new Intent(this, CategoryDetailActivity.class);

        if (category.isSubcategory()) {
            intent.putExtra("subcategoryId", category.getCategoryId());
        } else if (category.isSubsubcategory()) {
            intent.putExtra("subsubcategoryId", category.getCategoryId());
        }
        else {
            intent.putExtra("categoryId", category.getCategoryId());
        }
        // Only the category detail gets the photo search marker; the beneficial detail does not.
        intent.putExtra("isPhotoSearch", true);
        startActivity(intent);
    }

    public void loadCategories() {
        DatabaseAdapter mDbHelper = new DatabaseAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();

        // The helper stays open until the end of the method, because both the row loop and the
        // image pass query it.
        Cursor cursor = mDbHelper.getCategoriesForPhotoSearch();

        cursor.moveToFirst();

        // zuerst bestehende Liste leeren
        categoryList.clear();
        while (!cursor.isAfterLast()) {

            // The Category starts empty and is filled by setters in whichever branch below matches
            // the row.
            Category category = new Category();

            String name;
            String image;
            int categoryId;

            String subsubcategoryName = cursor.getString(cursor.getColumnIndex("subsubcategory_name"));
            String subsubcategoryImage = cursor.getString(cursor.getColumnIndex("subsubcategory_image"));

            // Precedence is subsubcategory, then subcategory, then top-level category. Example: a
            // row with an empty subsubcategory name but a non-empty subcategory name becomes a
            // subcategory, takes its id from ZSUBKATEGORIE_ID and gets its count from the
            // subcategory query.
            if (subsubcategoryName != null && subsubcategoryName.length() > 0) {
                name = subsubcategoryName;
                image = subsubcategoryImage;
                categoryId = cursor.getInt(cursor.getColumnIndex("ZSUBSUBKATEGORIE_ID"));

                category.setName(name);
                category.setSubsubcategory(true);

                // Each level uses its own count query, matched to the kind of id just read.
                category.setNumberOfBeneficials(mDbHelper.getNumberOfBeneficialsInSubsubcategory(categoryId));
                category.setImageName(image);
            } else {
                String subcategoryName = cursor.getString(cursor.getColumnIndex("subcategory_name"));
                String subcategoryImage = cursor.getString(cursor.getColumnIndex("subcategory_image"));

                if (subcategoryName != null && subcategoryName.length() > 0) {
                    name = subcategoryName;
                    image = subcategoryImage;
                    categoryId = cursor.getInt(cursor.getColumnIndex("ZSUBKATEGORIE_ID"));

                    category.setName(name);
                    category.setSubcategory(true);

                    category.setNumberOfBeneficials(mDbHelper.getNumberOfBeneficialsInSubcategory(categoryId));
                    category.setImageName(image);
                } else {
                    name = cursor.getString(cursor.getColumnIndex("ZNAME"));
                    image = cursor.getString(cursor.getColumnIndex("ZBILD"));
                    categoryId = cursor.getInt(cursor.getColumnIndex("ZKATEGORIE_ID"));

                    category.setName(name);

                    category.setNumberOfBeneficials(mDbHelper.getNumberOfBeneficialsInCategory(categoryId));
                    category.setImageName(image);
                }
            }


            // Every branch assigns categoryId, so the id is set here once for all three levels.
            category.setCategoryId(categoryId);
            categoryList.add(category);

            cursor.moveToNext();
        }
        // Only the row cursor is closed here; the helper stays open for the image lookups below.
        cursor.close();


        for (Category category : categoryList) {
            String imageName = category.getImageName();
            // An image counts as missing when it is null, empty or the literal text "<null>".
            if (imageName == null || imageName.length() == 0 || imageName.equals("<null>")) {
                String columnIdToSearchInBeneficial;
                // The beneficial column to search is picked from the entry's level flag, so the
                // lookup matches the kind of id stored.
                if (category.isSubsubcategory()) {
                    columnIdToSearchInBeneficial = "ZSUBSUBKATEGORIEREF";
                }
                else if (category.isSubcategory()) {
                    columnIdToSearchInBeneficial = "ZSUBKATEGORIEREF";
                }
                else {
                    columnIdToSearchInBeneficial = "ZKATEGORIEIDREF";
                }
                Cursor imageCursor = mDbHelper.getCategoryImageFromBeneficialByColumnNameAndId(columnIdToSearchInBeneficial, category.getCategoryId());
                // Only the first matching beneficial's image is used; without one the category keeps its own.
                if (imageCursor.moveToFirst()) {
                    imageName = imageCursor.getString(imageCursor.getColumnIndex("ZBILDNAME"));
                    category.setImageName(imageName);
                }
                imageCursor.close();
            }
        }
        // The helper is closed only after both passes have finished using it.
        mDbHelper.close();
    }
}
