/*
 * The one call a component implements to inject PremiumActivity.
 */
package app.ui.listeners;

import com.live.cricketscore.cricnews.ui.activities.PremiumActivity;

public interface PremiumActivityInjector { void injectPremiumActivity(PremiumActivity instance); }
