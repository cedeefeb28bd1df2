/*
 * The one call a component implements to inject FixturesFragment.
 */
package app.series;

public interface FixturesFragmentInjector { void injectFixturesFragment(FixturesFragment instance); }
