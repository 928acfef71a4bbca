/*
 * Lists the beneficials that are effective against one pest. The pest id and name come from the
 * intent. Matching rows are loaded into beneficialList, sorted by German name and shown through an
 * adapter whose size the pinch listener controls. Tapping a row uses its position as an index into
 * that same sorted list and opens the beneficial's detail screen.
 */
package de.velmefen.nuetzlinge.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import de.velmefen.nuetzlinge.R;
import de.velmefen.nuetzlinge.adapters.AdapterBeneficialSearch;
import de.velmefen.nuetzlinge.helpers.ListViewScaleListener;
import de.velmefen.nuetzlinge.objects.Beneficial;
import de.velmefen.nuetzlinge.objects.DatabaseAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class EffectiveAgainstActivity extends BaseActivity {
	
	ListView effectiveAgainstListView;
	TextView effectiveAgainstTitle;
	
	int pestId;
	/**
	 * This beneficial is left out of the list. With the default -1, a row is skipped only if its
	 * id is -1.
	 */
	int excludeBeneficialId; 
	String pestName;
	
	ArrayList<Beneficial> beneficialList;
	private ScaleGestureDetector mScaleDetector;
	private ListViewScaleListener listViewScaleListener;
	private BaseAdapter currentAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_effective_against);
		
		effectiveAgainstTitle = findViewById(R.id.effectiveAgainstTitle);

		setUpListView();
		
		Intent intent = getIntent();
		pestId = intent.getIntExtra("pestId", -1);
		pestName = intent.getStringExtra("pestName");
		excludeBeneficialId = intent.getIntExtra("excludeBeneficialId", -1);
		
		effectiveAgainstTitle.setText(pestName);
		
		beneficialList = new ArrayList<Beneficial>();
		
		loadEffectiveAgainstBeneficialList();
	}
		
	private void setUpListView() {
		listViewScaleListener = new ListViewScaleListener();
		// Lets the listener rebuild the adapter, so the rows are redrawn at the listener's current
		// size.
		listViewScaleListener.setCallback(this::updateAdapter);
		
		effectiveAgainstListView = findViewById(R.id.effectiveAgainstList);
		effectiveAgainstListView.setOnItemClickListener(
	    		(adapterView, view, i, l) ->  beneficialClickAction(beneficialList.get(i).getBeneficialId()));
		
		mScaleDetector = new ScaleGestureDetector(this, listViewScaleListener);
		// While a pinch is in progress, touches are consumed and the selection is cleared, so the
		// list neither scrolls nor selects a row. Otherwise the event passes on.
		effectiveAgainstListView.setOnTouchListener((v, event) -> {
			mScaleDetector.onTouchEvent(event);
	        if(listViewScaleListener.isScaling()) {
	        	effectiveAgainstListView.clearChoices();
	        	return true;
	        }
			
			return false;
		});
	}
	
	private void beneficialClickAction(int beneficialId) {
		Intent intent = new Intent(this, BeneficialDetailActivity.class);
		intent.putExtra("beneficialId", beneficialId);
		startActivity(intent);
	}
	
	private void loadEffectiveAgainstBeneficialList() {
		DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
		databaseAdapter.createDatabase();
		databaseAdapter.open();
		
		Cursor cursor = databaseAdapter.getEffectiveAgainstBeneficialListByPestId(pestId);
		cursor.moveToFirst();
		
		beneficialList.clear();
		while(cursor.isAfterLast() == false) {
			int beneficialId = cursor.getInt(cursor.getColumnIndex("ZNUETZLING_ID"));
			
			// The excluded id is checked before the other columns are read, so skipped rows cost
			// only one lookup.
			if(beneficialId != excludeBeneficialId) {
		
				String germanName = cursor.getString(cursor.getColumnIndex("ZNAMEDE"));
				String latinName = cursor.getString(cursor.getColumnIndex("ZNAMELAT"));
				String imageName = cursor.getString(cursor.getColumnIndex("ZBILDNAME"));
				
				// A missing or empty German name falls back to the display name column, so the row
				// still has a label and a sort key.
				if(germanName == null || germanName.length() == 0)
					germanName = cursor.getString(cursor.getColumnIndex("ZDISPLAYNAME"));
				
				Beneficial beneficial = new Beneficial(germanName, latinName, imageName, beneficialId);
				beneficialList.add(beneficial);
			}
			
			cursor.moveToNext();
		}
		cursor.close();
		
		databaseAdapter.close();
		
		// Sorting happens before the adapter is built, so list positions match the order that the
		// click handler indexes.
		Collections.sort(beneficialList, (lhs, rhs) -> lhs.getNameDe().compareToIgnoreCase(rhs.getNameDe()));
		
		updateAdapter();
	}
	
	private void updateAdapter() {
		// A new adapter is created on each call, with the listener's current size, instead of
		// changing the existing one.
		AdapterBeneficialSearch adapter = new AdapterBeneficialSearch(this, beneficialList, listViewScaleListener.getCurrentSize());
		effectiveAgainstListView.setAdapter(adapter);
	}
}
