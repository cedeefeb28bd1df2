/*
 * The one call a component implements to inject SeriesListFragment.
 */
package app.series;

public interface SeriesListFragmentInjector { void injectSeriesListFragment(SeriesListFragment instance); }
