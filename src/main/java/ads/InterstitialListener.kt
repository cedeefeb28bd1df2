/*
 * Lets a screen learn that an interstitial is about to show, or that it has closed or failed to
 * show.
 */
package ads

interface InterstitialListener {
    fun onAdDismissed()

    fun onAdShown()
}
