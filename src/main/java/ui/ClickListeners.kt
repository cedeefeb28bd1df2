package ui

import android.content.Intent
import android.view.View
import com.live.cricketscore.cricnews.ui.activities.MainActivity
import com.live.cricketscore.cricnews.ui.activities.PremiumActivity

/** Swallows long-presses on the bottom navigation items. */
class BottomNavLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View) = true
}

/** Opens the premium screen; its result comes back through the main screen's resultLauncher. */
class PremiumClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.resultLauncher.launch(Intent(activity, PremiumActivity::class.java))
}

class PremiumCloseListener(private val activity: PremiumActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}

/** Starts the purchase flow for the product the screen keeps. */
class PremiumSubscribeListener(private val activity: PremiumActivity) : View.OnClickListener {
    override fun onClick(v: View) =
        activity.productsPurchaseHelper.launchPurchaseFlow(activity, activity.billing)
}

/** Restores purchases, connecting to billing first when needed. */
class PremiumRestoreListener(private val activity: PremiumActivity) : View.OnClickListener {
    override fun onClick(v: View) = with(activity.productsPurchaseHelper) {
        if (isConnected) restorePurchases() else connect()
    }
}
