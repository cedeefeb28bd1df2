package app.series

import base.BaseFragment

/**
 * Base of SeriesListFragment: injects it through the series-list inject method.
 */
open class BaseSeriesListFragment : BaseFragment() {
    override fun inject() = fragmentComponent.injectSeriesListFragment(this as SeriesListFragment)
}
