package app.series

import app.ui.adapters.OnPositionSelectedListener
import series.SeriesResult

class SeriesTypeSelectionListener(
    private val fragment: SeriesListFragment,
    private val items: ArrayList<SeriesResult>
) : OnPositionSelectedListener {

    /** Every selection is forwarded to the fragment, which shows that type's series. */
    override fun onPositionSelected(position: Int) {
        fragment.onSeriesClick(position, items)
    }

}
