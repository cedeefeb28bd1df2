/*
 * Dialog button handler that logs an install click and opens the store page for the system WebView
 * package through the given result launcher. If no app can handle the store link, it opens the web
 * listing instead.
 */
package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import app.assetpack.AppUtils;

import app.host.WebViewChecker;

public final class WebViewInstallListener implements DialogInterface.OnClickListener {
    public final WebViewChecker host;
    public final ActivityResultLauncher<Intent> launcher;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logEvent((Activity) host.context, "webview_install_click");
        Uri uri = Uri.parse("market://details?id=com.google.android.webview");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the launched store screen out of the history once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            // Going through the launcher means the host's registered callback receives the result
            // when the user comes back.
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            // No store app available, fall back to the web listing
            launcher.launch(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.webview")));
        }
    }

    public WebViewInstallListener(WebViewChecker host, ActivityResultLauncher<Intent> launcher) {
        this.host = host;
        this.launcher = launcher;
    }
}
