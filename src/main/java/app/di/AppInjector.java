/*
 * Contract for injecting fields into the AppClass application object.
 */
package app.di;

import com.live.cricketscore.cricnews.AppClass;

public interface AppInjector { void injectApp(AppClass appClass); }
