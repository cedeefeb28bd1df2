package app.series;

public interface SeriesDetailFragmentInjector { void injectSeriesFragment(SeriesDetailFragment instance); }
