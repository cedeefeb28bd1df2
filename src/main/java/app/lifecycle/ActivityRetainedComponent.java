package app.lifecycle;

import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

/**
 * The activity-retained component: a() builds the view-model component, b() is its lifecycle.
 */
public interface ActivityRetainedComponent {
  ViewModelFactoryProvider a();

  ViewModelFactory b();
}
