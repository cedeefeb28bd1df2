package ui

import base.BaseActivity
import com.live.cricketscore.cricnews.ui.activities.PremiumActivity

/**
 * Base of the premium screen: injects it.
 */
open class PremiumBaseActivity : BaseActivity() {
    override fun inject() = activityComponent.injectPremiumActivity(this as PremiumActivity)
}
