/*
 * Holds the singleton component and a DoubleCheck-cached ViewModelFactory, so viewModelFactory()
 * returns one object per instance, while viewModelProviderFactory() makes a new factory on each
 * call.
 */
package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryImpl;

public final class ActivityRetainedCImpl extends AbstractActivityRetainedComponent { 
  public final SingletonComponentImpl singletonComponent;
  /**
   * Passed as the retained component to each new ViewModelProviderFactory.
   */
  public final ActivityRetainedCImpl self = this; 
  public Provider<ViewModelFactory> viewModelFactoryProvider;
  public ActivityRetainedCImpl( SingletonComponentImpl singletonComponent) { 
     this.singletonComponent = singletonComponent; 
     viewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ViewModelFactory>()) ; 
  } 
  @Override
  public ViewModelProviderFactory viewModelProviderFactory() {
    return new ViewModelProviderFactory(singletonComponent, self);
  } 
  @Override
  public ViewModelFactory viewModelFactory() {
    return viewModelFactoryProvider.get();
  } 
  /**
   * It has a single product, so it needs no switch id; DoubleCheck keeps its first result.
   */
  public static final class SwitchingProvider<T> implements Provider<T> { 
    @Override
    public T get() {
      return (T)new ViewModelFactoryImpl();
    } 
  } 
}
