/*
 * Shows the day's cricket fixtures in a vertical list. Once the view exists, the list gets its
 * layout manager and adapter. fetchFixtures runs when the device is online; otherwise the
 * no-internet layout is shown. The retry button is wired in both cases. fetchFixtures runs the
 * date-stamped request on the IO dispatcher and passes its results to FixturesObserver for as long
 * as the view lives.
 */
package app.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.assetpack.AppUtils
import app.ui.adapters.FixturesAdapter
import base.BaseFragment
import com.live.cricketscore.cricnews.R
import com.live.cricketscore.cricnews.data.cricket.view_models.FixturesViewModel
import app.databinding.FragmentHomeBinding
import cricket.repo.fixturesGet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import observers.FixturesObserver

class FixturesFragment : BaseFragment() {
    lateinit var binding: FragmentHomeBinding

    lateinit var fixturesAdapter: FixturesAdapter

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Built by the factory that BaseFragment takes from its fragment component.
     */
    private val viewModel: FixturesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {



        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = fixturesAdapter
        }


        // BaseFragment injects internetController in onAttach, so it is already set here.
        if (internetController.isOnline()) {

            fetchFixtures()

        } else {

            AppUtils.setVisible(binding.lytInternet, true)

        }


        binding.retryButton.setOnClickListener(RetryClickListener(this, binding))
    }






    fun fetchFixtures() {

        // Only errors thrown while this block sets up the request are caught; anything raised
        // later inside the flow happens outside it.
        try {
            AppUtils.setVisible(binding.progress, true)


            val liveMatchesByDateURL =
                requireContext().resources.getString(R.string.LIVE_MATCH_FIXTURES_BY_DATE_URL)

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // Today's date, as a four-digit year, month and day joined by hyphens, is appended
            // directly, so the resource URL must end where the date belongs.
            val finalDate = simpleDateFormat.format(Calendar.getInstance().time);

            val url = "$liveMatchesByDateURL$finalDate"


            val request = flow {
                fixturesGet(viewModel.repo, url)

            }
            // flowOn moves the request off the main thread; observing with viewLifecycleOwner
            // stops delivery once the view is destroyed.
            request.flowOn(

                Dispatchers.IO

            ).asLiveData()


                .observe(viewLifecycleOwner, FixturesObserver(binding, this))

        } catch (e: Exception) {
            // Errors while loading the fixtures are ignored.
        }
    }


}
