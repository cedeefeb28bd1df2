/*
 * Declares the one call that injects a given BaseActivity.
 */
package base;

public interface BaseActivityInjector { void injectBaseActivity(BaseActivity instance); }
