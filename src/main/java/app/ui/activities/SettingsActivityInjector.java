package app.ui.activities;

public interface SettingsActivityInjector { void injectBaseActivity(SettingsActivity instance); }
