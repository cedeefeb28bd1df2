/*
 * Maps a tap on a bottom navigation item to a page of the main screen's view pager.
 */
package navigation

import android.view.MenuItem
import app.databinding.ActivityMainBinding
import com.google.android.material.navigation.NavigationBarView
import com.live.cricketscore.cricnews.R
import com.live.cricketscore.cricnews.ui.activities.MainActivity

/**
 * Shows the page of the picked bottom item: Fixtures first, Series second.
 */
class BottomNavListener(
    private val activity: MainActivity,
    private val binding: ActivityMainBinding
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Only navSeries picks page 1; any other item goes back to INITIAL_TAB.
        binding.viewPager.currentItem = if (item.itemId == R.id.navSeries) 1 else MainActivity.INITIAL_TAB
        // Returning true lets the bar show the item as selected.
        return true
    }
}
