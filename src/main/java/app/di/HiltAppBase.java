/*
 * Application base that has ApplicationComponentManager create the singleton component on first
 * request, and injects the application once in onCreate before the parent's onCreate runs.
 */
package app.di;

import com.live.cricketscore.cricnews.AppClass;

import dagger.hilt.internal.GeneratedComponentManager;
import application.BaseApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class HiltAppBase extends BaseApplication implements GeneratedComponentManager<Object> {
	/**
	 * Guards against a second injection if onCreate runs again on the same object.
	 */
	public boolean injected = false;
	public final ApplicationComponentManager componentManager =
			new ApplicationComponentManager(new ComponentSupplier() {
				@Override
				public Object get() {
					return new SingletonComponentImpl(HiltAppBase.this);
				}
			});
	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}
	@Override
	public void onCreate() {
		// The cast to AppClass requires the running application to be AppClass or a subclass;
		// otherwise it throws ClassCastException.
		if (!injected) {
			injected = true;
			((AppInjector) generatedComponent()).injectApp((AppClass) this);
		}
		super.onCreate();
	}
}
