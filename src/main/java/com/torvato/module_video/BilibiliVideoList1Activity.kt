package com.torvato.module_video

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity

/**
 * Plays one bilibili tutorial: a WebView on the video page of the BV id passed as "bVid".
 */
class BilibiliVideoList1Activity : ComponentActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links stay inside this page instead of leaving for an outside browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl("https://www.bilibili.com/video/" + intent.getStringExtra("bVid"))
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
