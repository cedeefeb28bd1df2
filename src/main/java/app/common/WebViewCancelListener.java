/*
 * Dialog button handler that logs a cancel event and finishes the host's activity; host.context
 * must be an Activity, or the cast throws.
 */
package app.common;

import android.app.Activity;
import android.content.DialogInterface;

import app.assetpack.AppUtils;

import app.host.WebViewChecker;

public final class WebViewCancelListener implements DialogInterface.OnClickListener {
    public final WebViewChecker host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logEvent((Activity) host.context, "webview_cancel_click");
        ((Activity) host.context).finish();
    }

    public WebViewCancelListener(WebViewChecker host) {
        this.host = host;
    }
}
