package app.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import app.common.WebViewCancelListener
import app.common.WebViewInstallListener
import com.live.cricketscore.cricnews.R

/**
 * The splash's WebView check: whether the system WebView is installed, and the dialog that offers
 * to install it.
 */
class WebViewChecker(@JvmField val activity: Activity, @JvmField val handler: Handler) {
    /** The activity; the dialog's button listeners cast it back. */
    @JvmField
    val context: Context = activity

    fun isWebViewInstalled(): Boolean = try {
        activity.packageManager.getPackageInfo("com.google.android.webview", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Shows the install dialog when show is true; its buttons install through launcher or finish. */
    fun requestInstall(show: Boolean, launcher: ActivityResultLauncher<Intent>) {
        if (!show || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.webview_title)
            .setMessage(R.string.webview_message)
            .setCancelable(false)
            .setPositiveButton(R.string.install, WebViewInstallListener(this, launcher))
            .setNegativeButton(R.string.cancel, WebViewCancelListener(this))
            .show()
    }
}
