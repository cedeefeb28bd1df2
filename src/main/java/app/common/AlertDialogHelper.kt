/*
 * Builds, shows and later dismisses a non-cancelable custom alert for an activity. showAlert
 * inflates the layout, fills in the texts, and gives ActionDismissListener (positive) and
 * ActionCancelListener (negative) this helper, the activity and the DialogActions. It then stores
 * the dialog in the shared field and shows it. Both showing and dismissing are skipped while the
 * activity is finishing or destroyed.
 */
package app.common

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import app.databinding.DialogAlertBinding

class AlertDialogHelper(pref:PurchasePreferences) {
    /**
     * Holds only the latest dialog; each showAlert replaces it, so dismissDialog reaches only the
     * last one built.
     */
    @JvmField var dialog: AlertDialog?=null
    fun dismissDialog(activity: Activity) {
        dialog?.let { dialog ->
            if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                dialog.dismiss()
            }
        }
    }

    fun showAlert(
        activity: Activity,
        title: String,
        message: String,
        positive: String,
        negative: String,
        action: DialogActions,

        ) {
        val alertBinding =
            DialogAlertBinding.inflate(activity.layoutInflater, null, false)
        val builder = AlertDialog.Builder(activity)
        val parent = alertBinding.root
        builder.setView(parent)
        // Back presses and outside taps don't close it, so only the button listeners can.
        builder.setCancelable(false)
        dialog = builder.create()
        alertBinding.apply {
            tvMessage.text = message
            tvTitle.text = title
            tvPositive.text = positive
            tvNegative.text = negative

            tvPositive.setOnClickListener(ActionDismissListener(this@AlertDialogHelper,activity, action))
            tvNegative.setOnClickListener(ActionCancelListener(this@AlertDialogHelper,activity, action))

        }

        dialog?.let {
            // A transparent window background lets only the inflated layout's own background show.
            it.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            if (!it.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                it.show()
            }
        }


    }


}
