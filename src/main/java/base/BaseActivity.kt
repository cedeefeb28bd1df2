package base

import ads.InterstitialAdManager
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.common.AlertDialogHelper
import app.common.ConnectivityChecker
import app.common.PurchasePreferences

/**
 * The nullable fields start as null and nothing here assigns them.
 */
open class BaseActivity : AppCompatActivity() {

    lateinit var dialogUtils : AlertDialogHelper
    var internetController: ConnectivityChecker? = null
    var handler: Handler? = null
    var preferences: PurchasePreferences? = null
    lateinit var mContext: Activity
    var loadingDialog: InterstitialAdManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading mContext before onCreate has run throws UninitializedPropertyAccessException.
        mContext = this
    }


}
