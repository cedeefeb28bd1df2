/*
 * Same contract as FragmentViewModelBuilderProvider: one method yielding a
 * ViewModelComponentBuilder.
 */
package app.viewmodel;

public interface ViewModelComponentBuilderProvider { ViewModelComponentBuilder createViewModelComponentBuilder(); }
