/*
 * Shows impress.html from the assets after the version helper fills in the version number and
 * year. The helper is created in onCreate because the base class calls loadHtml later, from
 * onStart.
 */
package de.velmefen.nuetzlinge.activities.info

import android.os.Bundle

import de.velmefen.nuetzlinge.helpers.IVersionHelper
import de.velmefen.nuetzlinge.helpers.VersionHelper

class ShowImpressumActivity : BaseWebViewActivity() {

    private lateinit var versionHelper: IVersionHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        versionHelper = VersionHelper(applicationContext)
    }

    override fun loadHtml() {
        html = localifyClient.localify().loadAssetsFile("impress.html")
        // Each replacement works on the previous result, so both substitutions end up in html.
        html = versionHelper.replaceVersionNumberInHtml(html)
        html = versionHelper.replaceYearInHtml(html)
    }
}
