/*
 * The one call a component implements to inject PrivacyActivity.
 */
package app.ui.listeners;

import com.live.cricketscore.cricnews.ui.activities.PrivacyActivity;

public interface PrivacyActivityInjector { void injectPrivacyActivity(PrivacyActivity instance); }
