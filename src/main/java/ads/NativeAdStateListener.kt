/*
 * Lets a screen learn that a native ad was closed, is ready or was reset.
 */
package ads

interface NativeAdStateListener {
    fun onAdClosed()

    fun onAdReady()

    fun onAdReset()
}
