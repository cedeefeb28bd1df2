package app.lifecycle;

import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

/**
 * The activity-retained component: viewModelProviderFactory() builds the view-model component,
 * viewModelFactory() is its lifecycle.
 */
public interface ActivityRetainedComponent {
  ViewModelFactoryProvider viewModelProviderFactory();

  ViewModelFactory viewModelFactory();
}
