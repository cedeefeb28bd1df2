/*
 * Hides PrivacyActivity's spinner on every load-progress report, so the first report hides it; any
 * exception from the hide call is ignored.
 */
package app.ui.listeners

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.live.cricketscore.cricnews.ui.activities.PrivacyActivity

class PrivacyChromeClient(val activity: PrivacyActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        try {
            activity.spinnerControl.hide(activity.spinnerView)
        } catch (e: Exception) {
        }
    }
}
