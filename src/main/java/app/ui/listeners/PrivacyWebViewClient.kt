/*
 * Every override except onPageFinished only calls super, leaving page loading to WebViewClient's
 * default handling. onPageFinished also hides PrivacyActivity's spinner and swallows any
 * exception; PrivacyChromeClient hides the same spinner on progress, so the hide call may run
 * several times per page.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.live.cricketscore.cricnews.ui.activities.PrivacyActivity

class PrivacyWebViewClient(val activity: PrivacyActivity) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * This String overload is the older form of the callback and likewise defers to super.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        try {
            activity.spinnerControl.hide(activity.spinnerView)
        } catch (e: Exception) {
        }
    }
}
