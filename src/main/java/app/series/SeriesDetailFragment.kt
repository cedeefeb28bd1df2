/*
 * Shows one series type's entries split into upcoming and other lists, with tabs switching between
 * them. onViewCreated reads the "list" array from the arguments and partitions it by status. It
 * shows the upcoming part in seriesSubAdapter and registers a TabSelectionListener that swaps the
 * lists on that same adapter. binding and seriesSubAdapter are lateinit and must be assigned
 * before onCreateView and onViewCreated run.
 */
package app.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.SeriesSubAdapter
import app.databinding.FragmentSeriesSubBinding
import series.Series
import java.util.ArrayList

class SeriesDetailFragment : BaseSeriesFragment() {
    lateinit var seriesSubAdapter: SeriesSubAdapter
    lateinit var binding: FragmentSeriesSubBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // With no arguments nothing is set up, and the recycler gets neither a layout manager
            // nor an adapter.
            arguments?.run {
                val list = getParcelableArrayList<Series>("list")

                val upComingList: ArrayList<Series> = arrayListOf()
                val recentList: ArrayList<Series> = arrayListOf()

                list?.forEach {
                    // The match is exact and case-sensitive: only "Upcoming" goes to upcomingList,
                    // and any other status goes to recentList.
                    if (it.status == "Upcoming") {
                        upComingList.add(it)
                    } else {
                        recentList.add(it)
                    }
                }


                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.adapter = seriesSubAdapter
                // Upcoming is shown first, matching tab 0. hideStatus isn't set here, so it keeps
                // the adapter's current value until a tab is selected.
                seriesSubAdapter.submit(upComingList)


                tabLayout.addOnTabSelectedListener(
                    TabSelectionListener(
                        binding,
                        this@SeriesDetailFragment,
                        upComingList,
                        recentList
                    )
                )


            }
        }
    }

}
