/*
 * Builds a WebView in code with JavaScript turned on, makes it the whole content view and loads
 * the EXTRA_URL extra. onDestroy destroys the WebView before the activity finishes tearing down.
 */
package com.example.module_dyk_third.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the article whose link comes in [EXTRA_URL], keeping its links inside this WebView. */
class ArtWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // If the extra is missing, orEmpty keeps loadUrl from receiving null.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"
    }
}
