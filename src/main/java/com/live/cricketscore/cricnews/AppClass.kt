/*
 * Holds process-wide app state: a static application context set in onCreate, two flags the splash
 * sets, and a lazily built native ad manager. Its activity lifecycle callbacks record which
 * activity is current and write two shared flags in AppUtils. The flag appOpenAllowed is false
 * while a splash, ad, premium or privacy activity is started or resumed, and true otherwise. The
 * flag activityPaused is true only between a pause and the next start, resume or destroy.
 * nativeAdManager reads internetController and pref on first access, so both must be assigned
 * before then or that access throws.
 */
package com.live.cricketscore.cricnews

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdActivity
import com.live.cricketscore.cricnews.ui.activities.PremiumActivity
import com.live.cricketscore.cricnews.ui.activities.PrivacyActivity
import com.live.cricketscore.cricnews.ui.activities.SplashActivity
import app.common.ConnectivityChecker
import app.common.PurchasePreferences
import ads.SmallNativeAdManager
import app.di.HiltAppBase
import app.assetpack.AppUtils

class AppClass : HiltAppBase(), Application.ActivityLifecycleCallbacks {

    lateinit var internetController: ConnectivityChecker

    companion object {
        /**
         * Null until onCreate runs; the private setter means only this class assigns it.
         */
        var appContext: Context? = null
            private set
    }

    lateinit var pref: PurchasePreferences

    /** Set by the splash the first time it starts the app-wide services. */
    var servicesInitialized = false

    /** Set by the splash once it has made the app-open ad manager. */
    var appOpenManagerCreated = false

    /** Holds the native ad that the splash preloads. */
    val nativeAdManager by lazy { SmallNativeAdManager(internetController, pref) }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext

    }

    /**
     * Set by the start and resume callbacks. Cleared when any activity is destroyed, not only the
     * one it holds.
     */
    var currentActivity: Activity? = null

    private var started = false

    private var stopped = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //Nothing to do
    }

    override fun onActivityStarted(activity: Activity) {
        AppUtils.activityPaused = false
        currentActivity = activity
        // Example: starting PremiumActivity sets the flag to false, and starting MainActivity then
        // sets it back to true. Every class not listed here counts as allowed.
        if (activity is SplashActivity) AppUtils.appOpenAllowed =
            false else if (activity is AdActivity) AppUtils.appOpenAllowed =
            false else if (activity is PremiumActivity) AppUtils.appOpenAllowed =
            false else if (activity is PrivacyActivity) AppUtils.appOpenAllowed = false else {
            AppUtils.appOpenAllowed = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        AppUtils.activityPaused = false
        currentActivity = activity
        // Repeats the start check, so the flag also follows an activity that resumes without being
        // restarted.
        if (activity is SplashActivity) AppUtils.appOpenAllowed =
            false else if (activity is AdActivity) AppUtils.appOpenAllowed =
            false else if (activity is PremiumActivity) AppUtils.appOpenAllowed =
            false else if (activity is PrivacyActivity) AppUtils.appOpenAllowed = false else {
            AppUtils.appOpenAllowed = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //Nothing to do
    }

    override fun onActivityPaused(activity: Activity) {
        // This is the only place that sets the flag to true; start, resume and destroy reset it.
        AppUtils.activityPaused = true
    }

    override fun onActivityStopped(activity: Activity) {
        //Nothing to do
    }

    override fun onActivityDestroyed(activity: Activity) {

        // Puts all three values back to their defaults: no current activity, app-open allowed, not
        // paused.
        currentActivity = null
        AppUtils.appOpenAllowed = true
        AppUtils.activityPaused = false

    }
}
