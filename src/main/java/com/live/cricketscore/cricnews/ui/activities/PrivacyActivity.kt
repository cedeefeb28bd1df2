/*
 * Shows the privacy policy page in a WebView. onCreate posts registeredCallback to handler after
 * 100 ms, configures the WebView, attaches chrome and page clients bound to this activity, and
 * loads the fixed policy URL. Each step sits in its own try, so a failure in one step does not
 * stop the activity from opening. Pause and resume are forwarded to the WebView. On destroy the
 * WebView is destroyed and the callback is unregistered from callbackRegistry.
 */
package com.live.cricketscore.cricnews.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityPrivacyBinding
import javax.inject.Inject
import ui.PrivacyBaseActivity
import app.ui.listeners.PrivacyChromeClient
import app.ui.listeners.PrivacyWebViewClient

@AndroidEntryPoint
class PrivacyActivity : PrivacyBaseActivity() {
    @Inject
    lateinit var binding: ActivityPrivacyBinding

    companion object{
        const val DEFAULT_FLAG = 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            binding.root
        )
        try {
            // Delays the callback by 100 ms; a failure to post is ignored.
            handler.postDelayed(
                registeredCallback(),
                100
            )
        } catch (_: Exception) {
        }

        try {
            val link =
                "https://policy.example/privacy"
            binding.run {
                try {
                    // Settings have their own try, so a failure here still lets the clients be
                    // attached and the page load.
                    with(webView.settings) {
                        javaScriptEnabled = true
                        pluginState = WebSettings.PluginState.ON
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        setSupportMultipleWindows(true)
                        // With this false, scripts cannot open new windows without a user gesture,
                        // even though multiple windows are supported.
                        javaScriptCanOpenWindowsAutomatically = false
                    }
                } catch (_: Exception) {
                }
                webView.webChromeClient =
                    PrivacyChromeClient(
                        this@PrivacyActivity
                    )
                webView.webViewClient =
                    PrivacyWebViewClient(
                        this@PrivacyActivity
                    )
                // Loaded after both clients are set, so events from the first page load reach
                // them.
                webView.loadUrl(link)
            }
        } catch (_: Exception) {

        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
        try {
            // Unregisters the same callback object that was posted in onCreate; any failure is
            // ignored.
            callbackRegistry().unregister(registeredCallback())
        } catch (_: Exception) {

        }
    }
}
