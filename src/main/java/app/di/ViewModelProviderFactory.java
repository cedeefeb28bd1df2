package app.di;

import app.viewmodel.ViewModelFactoryProvider;

/**
 * Carries the two components and builds the view-model map from them. The shown components build
 * a new one on every request.
 */
public final class ViewModelProviderFactory implements ViewModelFactoryProvider { 
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedCImpl activityRetainedComponent;
  public ViewModelProviderFactory( SingletonComponentImpl singletonComponent,  ActivityRetainedCImpl activityRetainedComponent) { 
     this.singletonComponent = singletonComponent; 
     this.activityRetainedComponent = activityRetainedComponent;
  } 
  @Override
  public HiltViewModelMap build() {
    return new HiltViewModelMap(singletonComponent, activityRetainedComponent);
  }
}
