package loading

import android.app.Activity
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.live.cricketscore.cricnews.R

/**
 * The interstitial manager's loading dialog, shown for a moment before the ad.
 */
class LoadingDialog {
    @JvmField
    var alertDialog: AlertDialog? = null

    fun show(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        alertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.loading)
            .setView(ProgressBar(activity))
            .setCancelable(false)
            .show()
    }
}
