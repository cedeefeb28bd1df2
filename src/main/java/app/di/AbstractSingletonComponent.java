/*
 * Application-wide component type joining the app injector and the singleton host's builder.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.lifecycle.SingletonComponentHost;

public abstract class AbstractSingletonComponent implements AppInjector, SingletonComponentHost.ApplicationComponentBuilder, GeneratedComponent {}
