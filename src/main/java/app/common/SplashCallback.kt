package app.common

/**
 * Told by RemoteConfigFetchListener once the remote config fetch has ended, whatever its outcome.
 */
interface SplashCallback {
    fun onConfigReady()
}
