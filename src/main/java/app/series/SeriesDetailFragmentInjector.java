/*
 * The one call a component implements to inject SeriesDetailFragment.
 */
package app.series;

public interface SeriesDetailFragmentInjector { void injectSeriesDetailFragment(SeriesDetailFragment instance); }
