package observers

import androidx.lifecycle.Observer
import app.assetpack.AppUtils
import app.common.Result
import app.databinding.FragmentHomeBinding
import app.series.FixturesFragment
import fixtures.Fixture

/**
 * Shows the fixtures answer: the list on success (code 1), the not-found layout for an empty list
 * or an error.
 */
class FixturesObserver(
    private val binding: FragmentHomeBinding,
    private val fragment: FixturesFragment
) : Observer<Result<*>> {
    override fun onChanged(value: Result<*>) {
        AppUtils.setVisible(binding.progress, false)
        @Suppress("UNCHECKED_CAST")
        val fixtures = if (value.code == 1) value.data as List<Fixture> else emptyList()
        fragment.fixturesAdapter.submitList(fixtures)
        AppUtils.setVisible(binding.lytNotFound, fixtures.isEmpty())
    }
}
