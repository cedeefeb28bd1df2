/*
 * The one call a component implements to inject MainActivity.
 */
package app.ui.listeners;

import com.live.cricketscore.cricnews.ui.activities.MainActivity;

public interface MainActivityInjector { void injectMainActivity(MainActivity instance); }
