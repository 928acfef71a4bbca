/*
 * Template for screens that show one HTML page. onCreate sets the layout and builds the asset
 * loader, and onStart asks the subclass to fill html before handing the text to the WebView.
 * Subclasses call super.onCreate first, because localifyClient is lateinit and their loadHtml uses
 * it.
 */
package de.velmefen.nuetzlinge.activities.info

import android.os.Bundle
import android.view.View

import com.github.polok.localify.LocalifyClient

import de.velmefen.nuetzlinge.R
import de.velmefen.nuetzlinge.activities.BaseActivity

import kotlinx.android.synthetic.main.activity_webview.*

abstract class BaseWebViewActivity : BaseActivity() {

    var html: String = ""
    protected lateinit var localifyClient: LocalifyClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        localifyClient = LocalifyClient.Builder()
            .withAssetManager(assets)
            .build()
    }

    abstract fun loadHtml()

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so returning to the screen reloads the page, and html must be
        // filled before loadDataWithBaseURL reads it.
        loadHtml()

        infoWebView.apply {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            setBackgroundColor(resources.getColor(R.color.light_green_background))
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }

}
