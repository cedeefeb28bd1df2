/*
 * Forwards a selected series-type position, with the whole series list, to the list fragment's
 * onSeriesClick.
 */
package app.series

import app.ui.adapters.OnPositionSelectedListener
import series.SeriesResult

class SeriesTypeSelectionListener(
    private val fragment: SeriesListFragment,
    private val items: ArrayList<SeriesResult>
) : OnPositionSelectedListener {

    override fun onPositionSelected(position: Int) {
        // A null DEFAULT_TAB drops the selection; otherwise its value itself is not used.
        SeriesListFragment.DEFAULT_TAB?.let {
            fragment.onSeriesClick(position, items)
        }

    }

}
