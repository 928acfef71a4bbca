/*
 * Serves as the start screen. onCreate sets the layout, creates the preferences helper that later
 * steps read, logs every author row from the bundled database, and then settles crash-report
 * collection. The consent dialog appears only until an answer is stored; after that, the stored
 * choice decides whether collection is switched on. Each goTo method takes a View it never uses,
 * which is the shape of a click handler, and starts one screen. The two search entries differ only
 * in their isBeneficial extra.
 */
package de.velmefen.nuetzlinge.activities

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.velmefen.nuetzlinge.R
import de.velmefen.nuetzlinge.activities.info.InfoActivityNew
import de.velmefen.nuetzlinge.helpers.PreferencesHelper
import de.velmefen.nuetzlinge.objects.DatabaseAdapter

class HomeActivity : Activity() {

    companion object {
        protected const val TAG: String = "HomeActivity"
    }

    lateinit var preferencesHelper: PreferencesHelper


    /**
     * Load views
     *
     * Load initial data
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // This must be set before askCrashlytics runs, because that method reads it and a lateinit
        // property throws when read before assignment.
        preferencesHelper = PreferencesHelper(this)

        loadAuthors()

        askCrashlytics()
    }


    private fun startCrashlytics() {
        // Passes the stored flag rather than a literal, so collection follows whatever the
        // preference holds at the moment of the call.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(preferencesHelper.isCrashlyticsEnabled)
    }

    private fun askCrashlytics() {
        // Once the user has answered, no dialog is shown. An earlier "no" leaves collection
        // untouched here, because startCrashlytics is only reached when the flag is true.
        if (preferencesHelper.isCrashlyticsAsked) {
            if (preferencesHelper.isCrashlyticsEnabled) {
                startCrashlytics()
            }
        } else {
            MaterialDialog(this)
                .title(R.string.dialog_crashlytics_title)
                .message(R.string.dialog_crashlytics_message)
                .cancelOnTouchOutside(false)
                .positiveButton(R.string.yes) {
                    preferencesHelper.apply {
                        // Setting isCrashlyticsAsked keeps the dialog from appearing on later
                        // launches.
                        isCrashlyticsAsked = true
                        isCrashlyticsEnabled = true
                    }
                    // Runs after the flags are written, so startCrashlytics reads true.
                    startCrashlytics()
                    it.dismiss()
                }
                .negativeButton(R.string.no) {
                    preferencesHelper.apply {
                        isCrashlyticsAsked = true
                        isCrashlyticsEnabled = false
                    }
                    it.dismiss()
                }
                .show()
        }
    }

    /**
     * Load authors from the database
     */
    private fun loadAuthors() {
        // Load Authors from the database
        val mDbHelper: DatabaseAdapter = DatabaseAdapter(this)
        // The order is create, open, query, and then close the cursor before the adapter.
        mDbHelper.createDatabase()
        mDbHelper.open()
        val c = mDbHelper.getAuthors()
        // TODO do we need the author in the app?
        c.moveToFirst()
        Log.d(TAG, "COUNT: ${c.count}")
        while (!c.isAfterLast) {
            // getColumnIndex returns -1 when the ZAUTOR column is absent, and getString would then
            // throw.
            val aut = c.getString(c.getColumnIndex("ZAUTOR"))
            Log.d(TAG, aut)
            c.moveToNext()
        }
        c.close()
        mDbHelper.close()
    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    fun goToAppearanceChooser(view: View) {
        startActivity(Intent(this, AppearanceChooserActivity::class.java))
    }

    fun goToBeneficialSearch(view: View) {
        val myIntent: Intent = Intent(this, SearchActivity::class.java)
        val bundle: Bundle = Bundle()
        // SearchActivity reads this key; true asks for beneficial organisms, while goToPestSearch
        // sends false.
        bundle.putBoolean("isBeneficial", true)
        myIntent.putExtras(bundle)
        startActivity(myIntent)
    }

    fun goToPestSearch(view: View) {
        val myIntent: Intent = Intent(this, SearchActivity::class.java)
        val bundle: Bundle = Bundle()
        bundle.putBoolean("isBeneficial", false)
        myIntent.putExtras(bundle)
        startActivity(myIntent)
    }

    fun goToPhotoSearch(view: View) {
        val myIntent: Intent = Intent(this, PhotoSearchActivity::class.java)
        startActivity(myIntent)
    }

    fun goToInfo(view: View) {
        val myIntent: Intent = Intent(this, InfoActivityNew::class.java)
        startActivity(myIntent)
    }

}
