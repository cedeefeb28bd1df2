/*
 * Declares one method, createViewModelComponentBuilder, which yields a ViewModelComponentBuilder.
 */
package app.viewmodel;

public interface FragmentViewModelBuilderProvider { ViewModelComponentBuilder createViewModelComponentBuilder(); }
