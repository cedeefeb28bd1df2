package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.live.cricketscore.cricnews.ui.activities.MainActivity

/**
 * Back from the premium screen: hides the ad views when the app is now purchased.
 */
class PremiumResultCallback(private val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (activity.preferences.isAppPurchased()) activity.hideAdViews()
    }
}
