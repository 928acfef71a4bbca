/*
 * Lists four info titles and opens the matching page screen when one is tapped. The list order and
 * the indexes in the click lambda must stay aligned, or a tap opens the wrong page.
 */
package de.velmefen.nuetzlinge.activities.info

import android.content.Intent
import android.os.Bundle

import de.velmefen.nuetzlinge.R
import de.velmefen.nuetzlinge.activities.BaseActivity
import de.velmefen.nuetzlinge.adapters.AdapterMenuOptions

import kotlinx.android.synthetic.main.activity_info_new.*

class InfoActivityNew : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_new)

        val infoTitle = getString(R.string.info_button_title)
        val impressumTitle = getString(R.string.info_impressum_button_title)
        val datenschutzTitle = getString(R.string.info_datenschutz_button_title)
        val barriereTitle = getString(R.string.info_barriere_button_title)

        // The positions here are 0 info, 1 imprint, 2 privacy, 3 barrier; reordering this list
        // means changing the when branches below.
        val textInfoElements = listOf(infoTitle, impressumTitle, datenschutzTitle, barriereTitle)

        infoList.adapter = AdapterMenuOptions(this, textInfoElements) {
            // Only 0 to 2 are matched explicitly, so index 3, and any larger index, falls through
            // to the barrier page.
            val activity = when (it) {
                0 -> ShowInfoActivity::class.java
                1 -> ShowImpressumActivity::class.java
                2 -> ShowPrivacyPolicyActivity::class.java
                else -> ShowBarriereActivity::class.java
            }
            startActivity(Intent(this, activity))
        }
    }

}
