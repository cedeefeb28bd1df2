package ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.assetpack.AppUtils
import base.BaseActivity
import com.live.cricketscore.cricnews.ui.activities.PrivacyActivity

/**
 * Base of the privacy screen: injects it, and keeps the spinner laid over the page while it
 * loads. The spinner is shown by a runnable posted on the handler, which goes with the screen.
 */
open class PrivacyBaseActivity : BaseActivity() {
    val spinnerControl = SpinnerControl()
    lateinit var spinnerView: ProgressBar
    private val showSpinner = Runnable { spinnerControl.show(spinnerView) }

    override fun inject() = activityComponent.injectPrivacyActivity(this as PrivacyActivity)

    override fun setContentView(view: View) {
        super.setContentView(view)
        spinnerView = ProgressBar(this)
        spinnerControl.hide(spinnerView)
        addContentView(spinnerView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
    }

    /** The runnable that shows the spinner. */
    fun registeredCallback(): Runnable = showSpinner

    fun callbackRegistry(): SpinnerControl = spinnerControl

    inner class SpinnerControl {
        fun show(view: View) = AppUtils.setVisible(view, true)

        fun hide(view: View) = AppUtils.setVisible(view, false)

        /** Drops the runnable if it has not run yet. */
        fun unregister(callback: Runnable) = handler.removeCallbacks(callback)
    }
}
