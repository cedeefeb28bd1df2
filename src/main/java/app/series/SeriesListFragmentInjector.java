package app.series;

public interface SeriesListFragmentInjector { void injectSeriesSubFragment(SeriesListFragment instance); }
