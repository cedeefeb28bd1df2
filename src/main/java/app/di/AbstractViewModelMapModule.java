/*
 * Component type that supplies the view-model map; HiltViewModelMap implements it.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.viewmodel.ViewModelMapModule;

public abstract class AbstractViewModelMapModule implements ViewModelMapModule.ViewModelMapProvider, GeneratedComponent {}
