/*
 * Declares the one call that injects a given BaseFragment.
 */
package base;

public interface BaseFragmentInjector { void injectBaseFragment(BaseFragment instance); }
