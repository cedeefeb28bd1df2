/*
 * Handles the end of a remote config fetch. On success it sets the shared static
 * remoteConfigActive flag and applies the fetched values; on failure it clears that flag. In both
 * cases it then sets the owner's fetchAllowed flag and notifies the optional splash callback.
 */
package app.common;

import com.live.cricketscore.cricnews.ui.activities.SplashActivity;

import app.assetpack.AppUtils;

import async.CompletionListener;
import async.TaskResult;

import config.RemoteConfig;

public final class RemoteConfigFetchListener implements CompletionListener {
    public final RemoteConfig remoteConfig;
    public final BooleanFlag owner;
    public final SplashCallback callback;

    @Override
    public final void onComplete(TaskResult result) {
        try {
            if (result.isSuccessful()) {
                AppUtils.remoteConfigActive = true;
                AppUtils.applyRemoteConfig(remoteConfig);
            } else {
                AppUtils.remoteConfigActive = false;
            }

            owner.fetchAllowed = true;
            if (callback != null) {
                callback.onConfigReady();
            }
        } catch (Exception e) {
            // If anything above throws, the callback still fires so the caller is not left
            // waiting, but fetchAllowed may be left unset.
            if (callback != null) {
                callback.onConfigReady();
            }
        }
    }

    public RemoteConfigFetchListener(RemoteConfig remoteConfig, BooleanFlag owner,
                                     SplashCallback callback) {
        this.remoteConfig = remoteConfig;
        this.owner = owner;
        this.callback = callback;
    }
}
