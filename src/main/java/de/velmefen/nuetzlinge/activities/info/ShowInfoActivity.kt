/*
 * Shows info.html from the assets unchanged; only loadHtml differs from the base screen.
 */
package de.velmefen.nuetzlinge.activities.info

import android.os.Bundle

class ShowInfoActivity : BaseWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun loadHtml() {
        html = localifyClient.localify().loadAssetsFile("info.html")
    }
}
