/*
 * Abstract fragment-level component type that combines the fixtures, series-detail, series-list
 * and base fragment injectors with the view-model builder provider; FragmentCImpl implements it.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.series.FixturesFragmentInjector;
import app.series.SeriesDetailFragmentInjector;
import app.series.SeriesListFragmentInjector;
import app.viewmodel.FragmentViewModelBuilderProvider;
import base.BaseFragmentInjector;

public abstract class AbstractFragmentComponent implements BaseFragmentInjector, FixturesFragmentInjector, SeriesDetailFragmentInjector, SeriesListFragmentInjector, FragmentViewModelBuilderProvider, GeneratedComponent {}
