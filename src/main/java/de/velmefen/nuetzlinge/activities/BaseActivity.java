package de.velmefen.nuetzlinge.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import icepick.Icepick;

/**
 * A BaseActivity with shared navigation actions and state handling for other activities
 */
public class BaseActivity extends Activity {
    
    public void backAction(View v) {
        finish();
    }
    
    public void homeAction(View v) {
        // Clearing the top of the stack reuses an existing home screen instead of stacking another
        // copy.
        Intent intent = new Intent(this, HomeActivity.class);
        // Add this intent flag, otherwise multiple homeactivity's
        // instances will be created
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Restore bundles in all child activities
        Icepick.restoreInstanceState(this, savedInstanceState);
        
        // All subclasses are locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //Store bundles in all child activities
        Icepick.saveInstanceState(this, outState);
    }
}
