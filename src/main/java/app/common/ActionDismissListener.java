package app.common;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Closes the dialog held by the helper, then reports a retry to the listener.
 */
public final class ActionDismissListener implements View.OnClickListener {
    public final AlertDialogHelper host;
    public final Activity activity;
    public final DialogActions listener;

    @Override
    public final void onClick(View v) {
        AlertDialog dialog = host.dialog;
        // Only dismiss while the activity is still alive
        if (dialog != null && dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }

        // Runs even when the dialog was already gone or the activity is finishing, so the listener
        // always hears the click.
        listener.onRetry();
    }

    public ActionDismissListener(AlertDialogHelper host,
                                 Activity activity,
                                 DialogActions listener) {
        this.host = host;
        this.activity = activity;
        this.listener = listener;
    }
}
