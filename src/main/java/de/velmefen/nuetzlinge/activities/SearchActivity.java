/*
 * Provides a text-filtered list of either beneficials or pests, chosen by the intent's
 * "isBeneficial" extra. onResume reloads the chosen list from the database, and
 * createAdapterForList then builds the matching adapter at the scale listener's current size. That
 * method also reapplies any text already typed in the search field. Each change to the search
 * field filters the adapter in use. A pinch changes the size and rebuilds the adapter through the
 * same method. A tap opens the beneficial detail, or the list of what works against the chosen
 * pest.
 */
package de.velmefen.nuetzlinge.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ScaleGestureDetector;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import de.velmefen.nuetzlinge.R;
import de.velmefen.nuetzlinge.adapters.AdapterBeneficialSearch;
import de.velmefen.nuetzlinge.adapters.AdapterPestSearch;
import de.velmefen.nuetzlinge.helpers.ListViewScaleListener;
import de.velmefen.nuetzlinge.objects.Beneficial;
import de.velmefen.nuetzlinge.objects.DatabaseAdapter;
import de.velmefen.nuetzlinge.objects.Pest;

import java.util.ArrayList;
import java.util.Collections;

public class SearchActivity extends BaseActivity {

	EditText searchField;
	ListView searchListView;
	AdapterBeneficialSearch adapterBeneficialSearch;
	AdapterPestSearch adapterPestSearch;
	ArrayList<Beneficial> beneficialList;
	ArrayList<Pest> pestsList;
	/**
	 * This flag decides which list is loaded, which adapter is built and how a tap is handled.
	 */
	boolean isBeneficialSearch;
    private BaseAdapter currentAdapter;

    private ListViewScaleListener listViewScaleListener;
    private ScaleGestureDetector mScaleDetector;

    /**
     * Called both after loading and after each pinch. An empty list leaves the current adapter in
     * place, and that adapter keeps its old size.
     */
    private void createAdapterForList() {
        if (isBeneficialSearch) {
            if (beneficialList != null && beneficialList.size() != 0) {
                adapterBeneficialSearch = new AdapterBeneficialSearch(this, beneficialList, listViewScaleListener.getCurrentSize());
                currentAdapter = adapterBeneficialSearch;
                searchListView.setAdapter(adapterBeneficialSearch);
            }
        } else {
            if (pestsList != null && pestsList.size() != 0) {
                adapterPestSearch = new AdapterPestSearch(this, pestsList, listViewScaleListener.getCurrentSize());
                currentAdapter = adapterPestSearch;
                searchListView.setAdapter(adapterPestSearch);
            }
        }

        // A newly built adapter starts unfiltered, so text already in the field is applied again;
        // otherwise a resume or a pinch would show the full list while the field still holds a
        // query.
        if (searchField.getText().toString() != null && searchField.getText().toString().length() > 0) {
            filterDataWithSequence(searchField.getText().toString());
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// The search field must be bound before setUpSearchListView, because the pinch callback
		// reads the field's text.
		searchField=findViewById(R.id.searchField); 
		// ListView einrichten
		setUpSearchListView();
		// speichern ob Suche für Nuetzlinge oder Schaedlinge
		this.isBeneficialSearch = getIntent().getExtras().getBoolean("isBeneficial");
		
		// Listen initialisieren
		beneficialList = new ArrayList<Beneficial>();
		pestsList = new ArrayList<Pest>();

        // Filters on every keystroke. Before an adapter exists the call does nothing, and
        // createAdapterForList applies the text later.
        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                filterDataWithSequence(arg0);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
	}

    private void setUpSearchListView() {
        listViewScaleListener = new ListViewScaleListener();
        // A pinch changes the row size, and the callback rebuilds the adapter at that size.
        listViewScaleListener.setCallback(this::createAdapterForList);
        // ListView einrichten
        searchListView = findViewById(R.id.searchList);
        searchListView.setItemsCanFocus(false);
        searchListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Items are fetched from the adapter rather than the source list, so a position refers to
        // the filtered results shown.
        searchListView.setOnItemClickListener((parent, view, position, id) -> {

            if (isBeneficialSearch) {
                Beneficial beneficial = (Beneficial) adapterBeneficialSearch.getItem(position);
                beneficialClickAction(beneficial.getBeneficialId());
            } else {
                Pest pest = (Pest) adapterPestSearch.getItem(position);
                pestClickAction(pest);
            }
        });

        mScaleDetector = new ScaleGestureDetector(this, listViewScaleListener);
        searchListView.setOnTouchListener((v, event) -> {
            mScaleDetector.onTouchEvent(event);

            // A pinch consumes the touch and clears the single-choice selection, so rows are not
            // picked while scaling.
            if (listViewScaleListener.isScaling()) {
                // while scaling, consume the touch and drop any selection
                searchListView.clearChoices();
                return true;
            } else {
                return false;
            }
        });
    }

    private void filterDataWithSequence(CharSequence arg0) {
        if (isBeneficialSearch) {
            // The adapter is null until the first load has produced a non-empty list, so text
            // typed before then is ignored here.
            if (adapterBeneficialSearch != null) {
                adapterBeneficialSearch.getFilter().filter(arg0);
            }
        } else {
            if (adapterPestSearch != null) {
                adapterPestSearch.getFilter().filter(arg0);
            }
        }
    }

	private void beneficialClickAction(int beneficialId) {
		
		Intent intent = new Intent(this, BeneficialDetailActivity.class);
		intent.putExtra("beneficialId", beneficialId);
		startActivity(intent);
	}
	
	private void pestClickAction(Pest pest) {
		
		// Passes both the pest id and its name to the next screen.
		Intent intent = new Intent(this, EffectiveAgainstActivity.class);
		intent.putExtra("pestId", pest.getPestId());
		intent.putExtra("pestName", pest.getName());
		startActivity(intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Reloads the chosen list on every resume, so the results reflect the current database
		// contents.
		if(isBeneficialSearch) {
			// load the beneficials for the searchList
			loadBeneficials();
		}
		else {
			// load the pests for the search list
			loadPests();
		}
	}
	
	public void loadBeneficials()
	{
		DatabaseAdapter mDbHelper = new DatabaseAdapter(this);
    	mDbHelper.createDatabase();
     	mDbHelper.open();
     	// The loop reads every row returned; an empty cursor leaves the list empty and no adapter
     	// is built.
     	Cursor cursor = mDbHelper.fetchAllBeneficials();
     	cursor.moveToFirst();
     	
     	// zuerst bestehende Liste leeren
     	beneficialList.clear();
     	while (!cursor.isAfterLast())
     	{
     		String nameDe = cursor.getString(cursor.getColumnIndex("ZNAMEDE"));
     		String nameLat = cursor.getString(cursor.getColumnIndex("ZNAMELAT"));
     		String imageName = cursor.getString(cursor.getColumnIndex("ZBILDNAME"));
     		int beneficialId = cursor.getInt(cursor.getColumnIndex("ZNUETZLING_ID"));
     		
     		// falls kein deutscher Name vorliegt -> display_name nutzen
            if(nameDe == null || nameDe.length() == 0) {
            	// The display-name column fills in only when the German name is null or empty.
            	nameDe = cursor.getString(cursor.getColumnIndex("ZDISPLAYNAME"));
            }
     		
     		// ins Beneficial-Objekt laden und in die Liste hinzufuegen
     		Beneficial beneficial = new Beneficial(nameDe, nameLat, imageName, beneficialId);
     		beneficialList.add(beneficial);
     		
     		cursor.moveToNext();
     	}
     	cursor.close();
     	// Sorting runs on the in-memory list after the database is closed. It uses the German
     	// name, or the display name that replaced it, and ignores case, so "a" sorts before "B".
     	mDbHelper.close();
     	
     	// sortiere die Liste nach dem deutschen Namen
     	Collections.sort(beneficialList, (Beneficial o1, Beneficial o2) -> {
            String o1Name = o1.getNameDe();
            String o2Name = o2.getNameDe();
            return o1Name.compareToIgnoreCase(o2Name);
        });
		
		// Adapter erstellen und der ListView zuweisen
		createAdapterForList();
	}
	
	public void loadPests()
	{
		DatabaseAdapter mDbHelper = new DatabaseAdapter(this);
    	mDbHelper.createDatabase();
     	mDbHelper.open();
     	// Pests are kept in cursor order; unlike beneficials, they are not sorted here.
     	Cursor cursor = mDbHelper.fetchAllPests();
     	cursor.moveToFirst();
     	
     	// zuerst bestehende Liste leeren
     	pestsList.clear();
     	while (!cursor.isAfterLast())
     	{
			// Name und Id lesen
     		String name = cursor.getString(cursor.getColumnIndex("ZNAME"));
			int pestId = cursor.getInt(cursor.getColumnIndex("ZSCHAEDLING_ID"));
     		
     		// ins Pests-Objekt laden und in die Liste hinzufuegen
     		Pest pest = new Pest(name, pestId);
     		pestsList.add(pest);
     		
     		cursor.moveToNext();
     	}
     	cursor.close();
     	mDbHelper.close();
		
		// Adapter erstellen und der ListView zuweisen
		createAdapterForList();
	}
}
