/*
 * Abstract activity-level component type that combines the injector interfaces for every activity
 * screen with the view-model builder provider; the concrete ActivityComponentImpl implements all
 * of them.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.ui.activities.SettingsActivityInjector;
import app.ui.listeners.MainActivityInjector;
import app.ui.listeners.PremiumActivityInjector;
import app.ui.listeners.PrivacyActivityInjector;
import app.ui.listeners.SplashActivityInjector;
import app.viewmodel.ViewModelComponentBuilderProvider;
import base.BaseActivityInjector;

public abstract class AbstractActivityComponent implements MainActivityInjector, SplashActivityInjector, PremiumActivityInjector, PrivacyActivityInjector, BaseActivityInjector, SettingsActivityInjector, ViewModelComponentBuilderProvider, GeneratedComponent {}
