package app.viewmodel;

/**
 * The lifecycle of the view models an activity keeps.
 */
public interface ViewModelFactory {}
