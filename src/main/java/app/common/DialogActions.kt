package app.common

/**
 * What the alert dialog's buttons report: the positive one a retry, the negative one a cancel.
 */
interface DialogActions {
    fun onRetry()

    fun onCancel()
}
