/*
 * Checks the main screen's fixtures page against the local cricket API server, and the bottom
 * navigation that switches the view pager's pages. fixturesPage builds MainActivity, runs the
 * looper once and takes its single FixturesFragment, and the tests then wait for the adapter that
 * the background fetch fills. Rows are bound by hand through onCreateViewHolder and
 * onBindViewHolder rather than read from the laid-out RecyclerView. Restarting the server with a
 * file of its own gives an empty day or an answer that is not JSON.
 */
package com.live.cricketscore.cricnews

import android.view.View
import apiserver.CricketApiServer
import app.series.FixturesFragment
import app.ui.adapters.FixturesAdapter
import com.live.cricketscore.cricnews.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        CricketApiServer.start()
        setOnline(true)
    }

    private fun fixturesPage(): Pair<MainActivity, FixturesFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // single() fails if the activity holds no FixturesFragment or more than one.
        return main to main.supportFragmentManager.fragments.filterIsInstance<FixturesFragment>().single()
    }

    @Test
    fun fixturesPageShowsTodaysFixturesAndTheNavSwitchesPages() {
        val (main, page) = fixturesPage()
        waitUntil { page.fixturesAdapter.itemCount > 0 }
        // The server's default answer is expected to give exactly four rows.
        assertEquals(4, page.fixturesAdapter.itemCount)
        val adapter = page.fixturesAdapter
        // Each position is bound into a fresh holder, so the check does not depend on the
        // RecyclerView having laid out its children.
        val rows = (0 until 4).map { position ->
            (adapter.onCreateViewHolder(page.binding.recyclerView, 0) as FixturesAdapter.FixtureViewHolder)
                .also { adapter.onBindViewHolder(it, position) }.binding
        }
        assertEquals("India vs Australia", rows[0].tvTitle.text.toString())
        assertEquals(View.VISIBLE, rows[0].cardSubTitle.visibility)
        assertEquals(View.GONE, rows[1].cardSubTitle.visibility)
        assertEquals("Headingley, Leeds", rows[1].tvVenue.text.toString())
        // The expected date is today's local date, read when the assertion runs.
        assertTrue(rows[1].tvDate.text.startsWith("Date: " + java.time.LocalDate.now()))
        assertEquals("England" to "New Zealand", rows[1].tvTeam1.text.toString() to rows[1].tvTeam2.text.toString())
        assertEquals(View.GONE, page.binding.lytNotFound.visibility)

        main.binding.bottomNav.selectedItemId = R.id.navSeries
        assertEquals(1, main.binding.viewPager.currentItem)
        // The long click is handled and returns true, but the pager stays on page 1; only
        // selecting the item switches pages.
        assertTrue(main.binding.bottomNav.findViewById<View>(R.id.navFixtures).performLongClick())
        assertEquals(1, main.binding.viewPager.currentItem)
        main.binding.bottomNav.selectedItemId = R.id.navFixtures
        assertEquals(0, main.binding.viewPager.currentItem)
    }

    @Test
    fun offlineShowsNoInternetAndRetryRefetchesOnceOnline() {
        setOnline(false)
        val (_, page) = fixturesPage()
        assertEquals(View.VISIBLE, page.binding.lytInternet.visibility)
        // A retry while still offline leaves the no-internet layout shown.
        page.binding.retryButton.performClick()
        assertEquals(View.VISIBLE, page.binding.lytInternet.visibility)
        setOnline(true)
        page.binding.retryButton.performClick()
        waitUntil { page.fixturesAdapter.itemCount == 4 }
        assertEquals(View.GONE, page.binding.lytInternet.visibility)
    }

    @Test
    fun anEmptyDayOrAFailedAnswerShowsNotFound() {
        // The server answers with the file's contents, here a day with no fixtures.
        CricketApiServer.start(folder.newFile().apply { writeText("""{"fixtures": []}""") })
        val (_, empty) = fixturesPage()
        waitUntil { empty.binding.lytNotFound.visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.binding.progress.visibility)

        // Text that is not JSON makes the fetch fail, and the page shows the same not-found layout
        // with its adapter left empty.
        CricketApiServer.start(folder.newFile().apply { writeText("not json") })
        val (_, failed) = fixturesPage()
        waitUntil { failed.binding.lytNotFound.visibility == View.VISIBLE }
        assertEquals(0, failed.fixturesAdapter.itemCount)
    }
}
