package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.lifecycle.ActivityRetainedComponent;

/**
 * Base of ActivityRetainedCImpl, which supplies the view-model factory methods.
 */
public abstract class AbstractActivityRetainedComponent implements ActivityRetainedComponent, GeneratedComponent {}
