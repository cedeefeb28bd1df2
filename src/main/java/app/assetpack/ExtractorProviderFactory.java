/*
 * Builds a new PackStore each time get is called. The storage, session manager and helper are
 * fetched from their providers on every call. The task service and executor providers are wrapped
 * with LazyProviders.lazy instead of being read here, so PackStore receives wrappers for those
 * two.
 */
package app.assetpack;

import common.LazyProviders;
import common.ValueProvider;

import java.util.concurrent.Executor;

public final class ExtractorProviderFactory implements ValueProvider {
  public final ValueProvider<PackStorage> storeProvider;

  public final ValueProvider<PackService> taskProvider;

  public final ValueProvider<SessionManager> stateProvider;

  public final ValueProvider<Executor> executorProvider;

  public final ValueProvider<ExtractionHelper> helperProvider;

  public ExtractorProviderFactory(ValueProvider<PackStorage> storeProvider, ValueProvider<PackService> taskProvider, ValueProvider<SessionManager> stateProvider, ValueProvider<Executor> executorProvider, ValueProvider<ExtractionHelper> helperProvider) {
    this.storeProvider = storeProvider;
    this.taskProvider = taskProvider;
    this.stateProvider = stateProvider;
    this.executorProvider = executorProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a distinct PackStore, and nothing is cached in this factory.
    return new PackStore(storeProvider.get(), LazyProviders.lazy(taskProvider), stateProvider.get(), LazyProviders.lazy(executorProvider), helperProvider.get());
  }
}
