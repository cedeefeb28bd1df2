package base

import ads.InterstitialAdManager
import analytics.Analytics
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.common.AlertDialogHelper
import app.common.ConnectivityChecker
import app.common.PurchasePreferences
import app.di.ActivityComponentImpl
import app.di.ActivityRetainedCImpl
import app.di.HiltAppBase
import app.di.SingletonComponentImpl
import app.ui.activities.SettingsActivity
import com.live.cricketscore.cricnews.ui.activities.SplashActivity
import config.RemoteConfig

/**
 * The fields are injected from the activity component before onCreate runs.
 */
open class BaseActivity : AppCompatActivity() {

    lateinit var alertDialogHelper : AlertDialogHelper
    lateinit var internetController: ConnectivityChecker
    lateinit var handler: Handler
    lateinit var preferences: PurchasePreferences
    lateinit var mContext: Activity
    lateinit var interstitialAdManager: InterstitialAdManager
    lateinit var remoteConfig: RemoteConfig
    lateinit var analytics: Analytics

    /** This activity's component, built from the application's singleton component. */
    val activityComponent: ActivityComponentImpl by lazy {
        val singleton = (application as HiltAppBase).generatedComponent() as SingletonComponentImpl
        ActivityComponentImpl(singleton, ActivityRetainedCImpl(singleton), this)
    }

    init {
        // As Hilt does: injected once the context is there, before onCreate's own work.
        addOnContextAvailableListener { inject() }
    }

    /** Calls this activity's inject method; the screens' base classes override it. */
    open fun inject() {
        when (this) {
            is SplashActivity -> activityComponent.injectSplashActivity(this)
            is SettingsActivity -> activityComponent.injectSettingsActivity(this)
            else -> activityComponent.injectBaseActivity(this)
        }
    }
    /** View models named by the component come from its providers. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = activityComponent.createViewModelComponentBuilder().factory(super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading mContext before onCreate has run throws UninitializedPropertyAccessException.
        mContext = this
    }


}
