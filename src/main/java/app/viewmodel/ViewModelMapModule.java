package app.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import java.util.Map;

public interface ViewModelMapModule {
  /** Maps each view model's class name to the provider that makes it. */
  interface ViewModelMapProvider { Map<String, Provider<ViewModel>> createViewModelMap(); }
}
