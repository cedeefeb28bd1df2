/*
 * Shows a horizontal strip of series types loaded from the network and hosts a
 * SeriesDetailFragment for a chosen type in R.id.container. onViewCreated fetches at once when
 * online, otherwise it shows the no-internet layout, and the retry button fetches again.
 * fetchSeries observes the view model's result. On code 1 it fills the adapter, attaches a
 * SeriesTypeSelectionListener and selects the default tab through that listener.
 */
package app.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.SeriesTypesAdapter
import app.databinding.FragmentSeriesBinding
import series.SeriesResult
import app.utils.analytic
import app.utils.show
import com.live.cricketscore.cricnews.R
import com.live.cricketscore.cricnews.data.cricket.view_models.SeriesViewModel
import java.util.ArrayList

class SeriesListFragment : BaseSeriesListFragment() {
    private val seriesViewModel by viewModels<SeriesViewModel>()
    lateinit var seriesTypesAdapter: SeriesTypesAdapter
    lateinit var binding: FragmentSeriesBinding

    companion object {
        /**
         * Index selected through the listener right after each successful load.
         */
        const val DEFAULT_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = seriesTypesAdapter

            // When offline at start, only lytInternet is shown and nothing is fetched until retry
            // is pressed.
            if (internetController.isOnline()) fetchSeries() else lytInternet.show(true)
            retryButton.setOnClickListener {
                fetchSeries()
            }
        }
    }

    fun fetchSeries() {
        try {
            binding.progress.show(true)
            // Each call adds a new observer, tied to the view lifecycle, on the LiveData returned
            // for this call.
            val data = seriesViewModel.fetchSeries(
                requireActivity().resources.getString(R.string.LIVE_MATCH_SERIES_URL)
            )

            data.observe(viewLifecycleOwner, Observer {
                binding.progress.show(false)

                // Code 1 takes the success path. Any other code shows lytError and leaves the
                // adapter's list as it was.
                when (it.code) {
                    1 -> {
                        binding.lytInternet.show(false)
                        binding.lytError.show(false)
                        seriesTypesAdapter.submit(it.data as ArrayList<SeriesResult>)
                        // The listener gets this fragment and the same loaded data, so a selected
                        // position can index into that list.
                        seriesTypesAdapter.listener = SeriesTypeSelectionListener(this@SeriesListFragment, it.data)
                        seriesTypesAdapter.listener?.onPositionSelected(DEFAULT_TAB)
                    }
                    else -> {
                        binding.lytError.show(true)
                    }
                }
            })

        } catch (ex: Exception) {
        }
    }

    /**
     * Opens the detail screen for seriesList[position]. It logs an event named from the type (type
     * "league" gives "series_league_click"), passes that entry's series under "list", and replaces
     * whatever is in R.id.container.
     */
    fun onSeriesClick(position: Int, seriesList: ArrayList<SeriesResult>) {
        try {
            // An out-of-range position or a null series throws, the outer catch swallows it, and
            // nothing opens.
            val selected = seriesList[position]
            requireContext().analytic("series_${selected.type}_click")
            val fragmentManager = childFragmentManager
            val series = selected.series!!
            val seriesDetailFragment = SeriesDetailFragment()
            seriesDetailFragment.arguments = Bundle().apply { putParcelableArrayList("list", series) }
            try {
                // commitAllowingStateLoss still commits after the state has been saved, and the
                // change may then be lost if that state is restored.
                fragmentManager.beginTransaction()
                    .replace(R.id.container, seriesDetailFragment)
                    .commitAllowingStateLoss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
        }

    }
}
