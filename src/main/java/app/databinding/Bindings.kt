/*
 * Plain holders for the views of the app's layouts, each keeping its layout's root and the child
 * views the screens use. Only DialogAlertBinding builds itself: its inflate reads dialog_alert and
 * looks up the four text views by id, while the other holders are only constructed with views
 * passed in.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.live.cricketscore.cricnews.R

// View bindings of the app's layouts; the components look the views up and build them.

/** activity_main */
class ActivityMainBinding(
    val root: ConstraintLayout, val adFrame: LinearLayout, val bottomNav: BottomNavigationView,
    val ivPremium: ImageView, val viewPager: ViewPager2
)

/** activity_purchase: iv_close closes, relPurchase subscribes, rlPrivacy restores. */
class ActivityPurchaseBinding(
    val root: LinearLayout, val btnClose: ShapeableImageView, val btnSubscribe: LinearLayout,
    val btnRestore: LinearLayout, val tvPrice: TextView
)

/** activity_privacy */
class ActivityPrivacyBinding(val root: RelativeLayout, val webView: WebView)

/** activity_splash */
class SplashBinding(val root: ConstraintLayout, val progress: ProgressBar, val tvPercentage: AppCompatTextView)

/** fragment_home: btnTryAgain is the retry button, recView the fixtures list. */
class FragmentHomeBinding(
    val root: RelativeLayout, val retryButton: MaterialButton, val lytInternet: LinearLayoutCompat,
    val lytNotFound: LinearLayoutCompat, val progress: ProgressBar, val recyclerView: RecyclerView
)

/** fragment_series: btnTryAgain is the retry button, lytNotFound the error layout. */
class FragmentSeriesBinding(
    val root: RelativeLayout, val retryButton: MaterialButton, val lytInternet: LinearLayoutCompat,
    val lytError: LinearLayoutCompat, val progress: ProgressBar, val recyclerView: RecyclerView
)

/** fragment_series_sub */
class FragmentSeriesSubBinding(val root: RelativeLayout, val recyclerView: RecyclerView, val tabLayout: TabLayout)

/** dialog_alert */
class DialogAlertBinding(
    val root: LinearLayout, val tvTitle: TextView, val tvMessage: TextView,
    val tvPositive: TextView, val tvNegative: TextView
) {
    companion object {
        /**
         * parent may be null. Both parent and attachToParent go straight to
         * LayoutInflater.inflate, which uses a given parent for layout params and attaches only
         * when attachToParent is true.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogAlertBinding {
            // The cast expects a LinearLayout. With attachToParent true and a parent given,
            // LayoutInflater returns the parent itself, so then the parent is what gets cast and
            // searched for the ids.
            val root = inflater.inflate(R.layout.dialog_alert, parent, attachToParent) as LinearLayout
            // A missing id gives null from findViewById, which fails right here with a
            // NullPointerException from Kotlin's non-null parameter check, not later when the view
            // is used.
            return DialogAlertBinding(
                root, root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvMessage),
                root.findViewById(R.id.tvPositive), root.findViewById(R.id.tvNegative)
            )
        }
    }
}
