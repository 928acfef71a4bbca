/*
 * Lets the user switch between two finder panels: a grid of mushrooms and a set of silhouette
 * buttons grouped by number of legs. onCreate wires the views and fills the leg buttons. The
 * mushroom list stays empty until mushroomAction first shows that panel and calls loadMushrooms,
 * which reads the database into mushroomsList and binds it to the grid. Grid positions are indexes
 * into mushroomsList, so a tap opens BeneficialDetailActivity with that entry's id. The leg
 * buttons instead start LegsNumberOverviewActivity with a leg count.
 */
package de.velmefen.nuetzlinge.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;

import de.velmefen.nuetzlinge.R;
import de.velmefen.nuetzlinge.adapters.AdapterMushroom;
import de.velmefen.nuetzlinge.objects.Beneficial;
import de.velmefen.nuetzlinge.objects.BitmapHelper;
import de.velmefen.nuetzlinge.objects.DatabaseAdapter;

import java.util.ArrayList;

public class AppearanceChooserActivity extends BaseActivity {
    /**
     * View references
     */
    ViewGroup mushroomSelector,
            animalSelector;

    ImageView mushroomButton,
            animalButton;

    GridView mushroomSelectorGridView;

    AdapterMushroom adapterMushroom;

    /**
     * Filled only by loadMushrooms; the grid adapter is built from this same list, so a grid
     * position is a valid index into it.
     */
    ArrayList<Beneficial> mushroomsList;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appearance_chooser);
        
        mushroomButton = findViewById(R.id.mushroomButton);
        animalButton = findViewById(R.id.animalButton);
        mushroomSelector = findViewById(R.id.mushroomSelectorLayout);
        animalSelector = findViewById(R.id.animalSelectorLayout);

        mushroomSelectorGridView = findViewById(R.id.mushroomSelectorGridView);
        // The click position i is passed straight on as a list index, which relies on the adapter
        // showing mushroomsList in order.
        mushroomSelectorGridView.setOnItemClickListener((adapterView, view, i, l) -> openDetailActivityWithMushroom(i));

        // Starts empty so the first mushroomAction sees size 0 and triggers the database load;
        // with no adapter set yet, the grid has nothing to tap.
        mushroomsList = new ArrayList<Beneficial>();

        updateImagesForAnimalSelector();
    }

    private void updateImagesForAnimalSelector() {
        ((ImageView)findViewById(R.id.zeroLegsImage)).setImageBitmap
                (BitmapHelper.getSilhouetteFromAsset(this, "s001"));
        ((ImageView)findViewById(R.id.twoLegsImage)).setImageBitmap
                (BitmapHelper.getSilhouetteFromAsset(this, "s004"));
        ((ImageView)findViewById(R.id.fourLegsImage)).setImageBitmap
                (BitmapHelper.getSilhouetteFromAsset(this, "s005"));
        ((ImageView)findViewById(R.id.sixLegsImage)).setImageBitmap
                (BitmapHelper.getSilhouetteFromAsset(this, "s008"));
        ((ImageView)findViewById(R.id.eightLegsImage)).setImageBitmap
                (BitmapHelper.getSilhouetteFromAsset(this, "s031"));
        ((ImageView)findViewById(R.id.moreEightLegsImage)).setImageBitmap
                (BitmapHelper.getSilhouetteFromAsset(this, "s034"));
    }
    
    /**
     * Reads the id from the list entry at the tapped position and sends it under the key
     * "beneficialId", which the detail activity must read with the same key.
     */
    public void openDetailActivityWithMushroom(int index) {
        int beneficialId = mushroomsList.get(index).getBeneficialId();
        
        Intent intent = new Intent(this, BeneficialDetailActivity.class);
        intent.putExtra("beneficialId", beneficialId);

        startActivity(intent);
    }

    /**
     * Methods for action handling
     */
   public void mushroomAction(View v) {
       // Does nothing if the mushroom panel is already showing, so repeated taps neither reload
       // nor replay the animations.
       if(mushroomSelector.getVisibility() == View.GONE) {

           //Set Button Version
           mushroomButton.setImageResource(R.drawable.button_finder_pilz_aktiv);
           animalButton.setImageResource(R.drawable.button_finder_tier);

           //If the array is empty, load mushroom from database 
           if(mushroomsList.size() == 0)
               loadMushrooms();
           
           //Animate Animal Selector away
           Animation hideAnimation = AnimationUtils.loadAnimation(this, 
                   R.anim.appearance_chooser_hide_animation);
           animalSelector.startAnimation(hideAnimation);
           // The panel being hidden is set to GONE, which is exactly the state the opposite action
           // checks before it runs.
           animalSelector.setVisibility(View.GONE);

           //Show mushroom Selector
           Animation showAnimation = AnimationUtils.loadAnimation(this,
                   R.anim.appearance_chooser_show_animation);
           mushroomSelector.startAnimation(showAnimation);
           mushroomSelector.setVisibility(View.VISIBLE);
       }
   }
    
    public void animalAction(View v) {
        // Mirrors mushroomAction without any loading, since the leg buttons got their images once
        // in onCreate.
        if(animalSelector.getVisibility() == View.GONE) {     
            
            mushroomButton.setImageResource(R.drawable.button_finder_pilz);
            animalButton.setImageResource(R.drawable.button_finder_tier_aktiv);
            
            Animation hideAnimation = AnimationUtils.loadAnimation(this, 
                    R.anim.appearance_chooser_hide_animation);
            mushroomSelector.startAnimation(hideAnimation);
            mushroomSelector.setVisibility(View.GONE);

            Animation showAnimation = AnimationUtils.loadAnimation(this,
                    R.anim.appearance_chooser_show_animation);
            animalSelector.startAnimation(showAnimation);
            animalSelector.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Methods for legsOverview handling 
     */
    public void zeroLegsAction(View v) {
        // These handlers take a View so a layout can bind them as onClick handlers; each one only
        // fixes a leg count.
        legsNumberOverviewAction(0);
    }

    public void twoLegsAction(View v) {
        legsNumberOverviewAction(2);
    }

    public void fourLegsAction(View v) {
        legsNumberOverviewAction(4);
    }

    public void sixLegsAction(View v) {
        legsNumberOverviewAction(6);
    }

    public void eightLegsAction(View v) {
        legsNumberOverviewAction(8);
    }
    
    public void moreEightLegsAction(View v) {
        //Use an integer larger than eight as the catch-all case
        legsNumberOverviewAction(9);
    }
    
    /**
     * Wraps the count in a Bundle under "numberOfLegs". For example, moreEightLegsAction sends 9,
     * and the receiving activity has to read that key.
     */
    public void legsNumberOverviewAction(int numberOfLegs) {
        Intent intent = new Intent(this, LegsNumberOverviewActivity.class);
        Bundle bundle = new Bundle();
        
        bundle.putInt("numberOfLegs", numberOfLegs);
        
        intent.putExtras(bundle);
        
        startActivity(intent);
    }
    
    /**
     * If the query returns no rows, the list stays empty, so the next switch to the mushroom panel
     * tries the load again.
     */
    public void loadMushrooms() {
        //Create database access with DatabaseAdapter
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        // createDatabase is called before open, and both come before the query.
        databaseAdapter.createDatabase();
        databaseAdapter.open();
        
        Cursor cursor = databaseAdapter.getMushrooms();
        // On an empty cursor moveToFirst leaves isAfterLast true, so the loop below runs zero
        // times.
        cursor.moveToFirst();
        
        // Clearing first means a repeat call replaces the entries instead of appending duplicates.
        mushroomsList.clear();
        
        //The description is not needed here, so it is passed as null
        while(!cursor.isAfterLast()) {
            // Column indexes are looked up by name on each row.
            String beneficialName = cursor.
                    getString(cursor.getColumnIndex("ZDISPLAYNAME"));
            String beneficialImageName = cursor.
                    getString(cursor.getColumnIndex("ZBILDNAME"));
            int beneficialId = cursor.
                    getInt(cursor.getColumnIndex("ZNUETZLING_ID"));
            
            Beneficial beneficial = new Beneficial
                    (beneficialName, null, beneficialImageName, beneficialId);
            mushroomsList.add(beneficial);
            cursor.moveToNext();
        }
        
        // The cursor and database are closed once every row has been copied into the list, which
        // the grid uses from then on.
        cursor.close();
        databaseAdapter.close 
                ();

        // A new adapter is created on each load and given the shared list, which keeps grid
        // positions and list indexes aligned.
        adapterMushroom = new AdapterMushroom(this, mushroomsList);
        mushroomSelectorGridView.setAdapter(adapterMushroom);
    }
}
