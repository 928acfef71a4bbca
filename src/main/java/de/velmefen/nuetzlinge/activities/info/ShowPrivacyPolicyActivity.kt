/*
 * Shows the privacy page and links it with the crash-report preference in both directions. The
 * page calls onCrashlyticsButtonPressed on the "Android" object, which stores the value and pushes
 * it back. After each page load, the stored value is sent through setCrashlytics. Link taps open
 * outside the WebView through an ACTION_VIEW intent.
 */
package de.velmefen.nuetzlinge.activities.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import de.velmefen.nuetzlinge.helpers.PreferencesHelper

import kotlinx.android.synthetic.main.activity_webview.*

class ShowPrivacyPolicyActivity : BaseWebViewActivity() {

    lateinit var preferencesHelper: PreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencesHelper = PreferencesHelper(this)

        // JavaScript must be on for both the interface object and the javascript: URL calls.
        // infoWebView exists here because super.onCreate has already set the layout.
        infoWebView.settings.javaScriptEnabled = true
        infoWebView.addJavascriptInterface(
            WebAppInterfaceImpressum(this::onCrashlyticsEnabled),
            "Android"
        )
        configureWebViewClient()
    }

    override fun loadHtml() {
        html = localifyClient.localify().loadAssetsFile("datenschutzerklaerung.html")
    }

    private fun configureWebViewClient() {
        infoWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Waits until the page has finished loading, so the setCrashlytics function exists
                // when it is called.
                setCrashlyticsEnabledValue()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(i)
                // Returning true stops the WebView from loading the link itself after the intent
                // has been started.
                return true
            }
        }
    }

    private fun setCrashlyticsEnabledValue() {
        val isCrashlyticsEnabled = preferencesHelper.isCrashlyticsEnabled

        // JavaScript interface calls arrive off the UI thread, and WebView methods must run on it,
        // so the call is posted.
        infoWebView.post {
            infoWebView.loadUrl("javascript:setCrashlytics($isCrashlyticsEnabled)")
        }
    }

    fun onCrashlyticsEnabled(enabled: Boolean) {
        preferencesHelper.isCrashlyticsEnabled = enabled
        setCrashlyticsEnabledValue()
    }

    class WebAppInterfaceImpressum(
        private val crashlyticsButtonCallback: (enable: Boolean) -> Unit
    ) {

        /**
         * Without this annotation, the method is not visible to page script.
         */
        @JavascriptInterface
        fun onCrashlyticsButtonPressed(enable: Boolean) {
            crashlyticsButtonCallback(enable)
        }
    }
}
