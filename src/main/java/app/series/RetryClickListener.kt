package app.series

import android.view.View
import app.assetpack.AppUtils
import app.databinding.FragmentHomeBinding

/**
 * Fetches the fixtures again once the device is online; offline the no-internet layout stays.
 */
class RetryClickListener(
    private val fragment: FixturesFragment,
    private val binding: FragmentHomeBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!fragment.internetController.isOnline()) return
        AppUtils.setVisible(binding.lytInternet, false)
        fragment.fetchFixtures()
    }
}
