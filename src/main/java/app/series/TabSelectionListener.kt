/*
 * Swaps the detail fragment's adapter between upcoming and recent series as tabs change. On
 * selection it reads the tab layout's current position rather than the tab passed in. Position 0
 * logs an event, hides status and submits upcomingList. Position 1 logs an event, shows status and
 * submits recentList. Other positions do nothing, and unselect and reselect events are ignored.
 */
package app.series

import app.databinding.FragmentSeriesSubBinding
import series.Series
import app.utils.analytic
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList

class TabSelectionListener(
    private val binding: FragmentSeriesSubBinding,
    private val fragment: SeriesDetailFragment,
    private val upcomingList: ArrayList<Series>,
    private val recentList: ArrayList<Series>
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (binding.tabLayout.selectedTabPosition == 0) {
            fragment.requireContext().analytic("series_upcoming_click")
            fragment.seriesSubAdapter.hideStatus = true
            fragment.seriesSubAdapter.submit(upcomingList)
        } else if (binding.tabLayout.selectedTabPosition == 1) {
            fragment.requireContext().analytic("series_recent_click")
            fragment.seriesSubAdapter.hideStatus = false
            fragment.seriesSubAdapter.submit(recentList)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
