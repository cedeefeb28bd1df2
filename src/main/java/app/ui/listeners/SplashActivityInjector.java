/*
 * The one call a component implements to inject SplashActivity.
 */
package app.ui.listeners;

import com.live.cricketscore.cricnews.ui.activities.SplashActivity;

public interface SplashActivityInjector { void injectSplashActivity(SplashActivity instance); }
