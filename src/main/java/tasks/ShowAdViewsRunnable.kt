package tasks

import app.assetpack.AppUtils
import app.databinding.ActivityMainBinding

/**
 * Shows the premium icon and the ad frame again, after a purchase was revoked.
 */
class ShowAdViewsRunnable(private val binding: ActivityMainBinding) : Runnable {
    override fun run() {
        AppUtils.setVisible(binding.ivPremium, true)
        AppUtils.setVisible(binding.adFrame, true)
    }
}
