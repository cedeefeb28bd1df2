package app.viewmodel;

/**
 * Builds the component that maps view-model class names to their providers.
 */
public interface ViewModelFactoryProvider { ViewModelMapModule.ViewModelMapProvider build(); }
