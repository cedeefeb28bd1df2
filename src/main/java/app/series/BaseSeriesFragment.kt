package app.series

import base.BaseFragment

/**
 * Base of SeriesDetailFragment: injects it through the series-detail inject method.
 */
open class BaseSeriesFragment : BaseFragment() {
    override fun inject() = fragmentComponent.injectSeriesDetailFragment(this as SeriesDetailFragment)
}
