package app.di;

import app.hilt.GeneratedComponent;
import app.lifecycle.ActivityRetainedComponent;

/**
 * Base of ActivityRetainedCImpl, which supplies the view-model factory methods a() and b().
 */
public abstract class AbstractActivityRetainedComponent implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c.c_2, GeneratedComponent {}
