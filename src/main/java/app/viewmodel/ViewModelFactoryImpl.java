/*
 * Empty final implementation of the ViewModelFactory marker interface; it holds no state.
 */
package app.viewmodel;

public final class ViewModelFactoryImpl implements ViewModelFactory {}
