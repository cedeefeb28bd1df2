/*
 * Checks the series page, where a list of series types picks a type and a detail fragment in
 * R.id.container lists that type's series under upcoming and recent tabs. seriesPage opens
 * MainActivity, selects the series nav item and takes the single SeriesListFragment. detail reads
 * the child fragment fresh on each call, because picking another type can replace it. rows polls
 * until the detail adapter's current list holds exactly the given ids, then binds each position
 * into a new holder to read its name and status visibility. The second test covers the offline and
 * failed-answer layouts and the retry button.
 */
package com.live.cricketscore.cricnews

import analytics.Analytics
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.CricketApiServer
import app.series.SeriesDetailFragment
import app.series.SeriesListFragment
import app.ui.adapters.SeriesSubAdapter
import com.live.cricketscore.cricnews.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import series.SeriesResult

@RunWith(RobolectricTestRunner::class)
class SeriesPageTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        CricketApiServer.start()
        setOnline(true)
    }

    private fun seriesPage(): SeriesListFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.navSeries
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<SeriesListFragment>().single()
    }

    /**
     * The cast fails if the container holds nothing or a fragment of another type.
     */
    private fun SeriesListFragment.detail() =
        childFragmentManager.findFragmentById(R.id.container) as SeriesDetailFragment

    /** The names and status visibility of the detail's rows, once its list is ids. */
    private fun SeriesDetailFragment.rows(vararg ids: Long): List<Pair<String, Int>> {
        // The list arrives from background work, so it is polled until its ids equal ids in the
        // same order; a missing or extra id keeps waiting until the timeout.
        waitUntil { seriesSubAdapter.currentList.map { it.seriesId } == ids.toList() }
        return ids.indices.map { position ->
            val holder = seriesSubAdapter.onCreateViewHolder(binding.recyclerView, 0) as SeriesSubAdapter.SeriesSubViewHolder
            seriesSubAdapter.onBindViewHolder(holder, position)
            holder.binding.tvSeriesName.text.toString() to holder.binding.tvStatus.visibility
        }
    }

    /**
     * Needs the type list laid out; the !! fails when no holder exists at that position.
     */
    private fun title(types: RecyclerView, position: Int) =
        types.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvTitle)

    @Test
    fun typesShowWithTheFirstPickedAndItsSeriesUnderUpcomingAndRecent() {
        val page = seriesPage()
        waitUntil { page.seriesTypesAdapter.itemCount == 3 }
        // The extra idle lets the type list lay out, so title finds holders for positions 0 to 2.
        idle()
        val types = page.binding.recyclerView
        val titles = (0 until 3).map { title(types, it) }
        assertEquals(listOf("International", "Domestic", "Women"), titles.map { it.text.toString() })
        // The selected type's title is white, and the others are app_black_color.
        assertEquals(app.getColor(R.color.white), titles[0].currentTextColor)
        assertEquals(app.getColor(R.color.app_black_color), titles[1].currentTextColor)

        // International's upcoming tab holds series 201 and 203, and the first row's status is
        // hidden.
        val upcoming = page.detail().rows(201, 203)
        assertEquals("Australia tour of India, 2 Tests" to View.GONE, upcoming[0])
        // Selecting tab 1, recent, lists only series 202, with its status visible.
        page.detail().binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(listOf("New Zealand tour of England, 3 ODIs" to View.VISIBLE), page.detail().rows(202))
        assertTrue(Analytics.events.map { it.name }.containsAll(listOf("series_International_click", "series_recent_click")))

        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle(1000)
        assertEquals(1, page.seriesTypesAdapter.selectedPosition)
        assertEquals(listOf(R.color.app_black_color, R.color.white).map(app::getColor), (0..1).map { title(types, it).currentTextColor })
        val domestic = page.detail()
        assertEquals(listOf("Ranji Trophy Elite" to View.GONE), domestic.rows(301))

        // A click carrying a result whose second field is null leaves the same detail fragment in
        // place.
        page.onSeriesClick(0, arrayListOf(SeriesResult("Empty", null)))
        idle()
        assertSame(domestic, page.detail())
    }

    @Test
    fun offlineShowsNoInternetAndAFailedAnswerTheErrorLayout() {
        setOnline(false)
        val page = seriesPage()
        assertEquals(View.VISIBLE, page.binding.lytInternet.visibility)
        setOnline(true)
        // Back online, an answer that is not JSON shows lytError and hides progress; restarting
        // with the default data and retrying fills three types and hides both layouts.
        CricketApiServer.start(folder.newFile().apply { writeText("not json") })
        page.binding.retryButton.performClick()
        waitUntil { page.binding.lytError.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.binding.progress.visibility)
        CricketApiServer.start()
        page.binding.retryButton.performClick()
        waitUntil { page.seriesTypesAdapter.itemCount == 3 }
        assertEquals(listOf(View.GONE, View.GONE), listOf(page.binding.lytInternet.visibility, page.binding.lytError.visibility))
    }
}
