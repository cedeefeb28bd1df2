package app.series

import app.ui.adapters.OnPositionSelectedListener
import series.SeriesResult

class FixturesSelectionListener(
    private val fixtures: SeriesListFragment,
    private val items: ArrayList<SeriesResult>
) : OnPositionSelectedListener {

    /**
     * A selection is forwarded only while SeriesListFragment.DEFAULT_TAB is non-null; otherwise it
     * is dropped.
     */
    override fun onPositionSelected(position: Int) {
        SeriesListFragment.DEFAULT_TAB?.let {
            fixtures.onSeriesClick(position, items)
        }

    }

}
