/*
 * The one call a component implements to inject SettingsActivity.
 */
package app.ui.activities;

public interface SettingsActivityInjector { void injectSettingsActivity(SettingsActivity instance); }
