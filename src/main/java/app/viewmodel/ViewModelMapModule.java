package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.internal.Provider;

import java.util.Map;

public interface ViewModelMapModule {
  /** Maps each view model's class name to the provider that makes it. */
  interface ViewModelMapProvider { Map<String, Provider<ViewModel>> createViewModelMap(); }
}
