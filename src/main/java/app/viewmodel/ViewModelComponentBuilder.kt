package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Makes the default view-model factory of a screen: the view models named in keys come from the
 * component's providers, any other from the screen's own default factory.
 */
class ViewModelComponentBuilder(
    private val keys: Set<String>,
    private val componentBuilder: ViewModelFactoryProvider
) {
    fun factory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                if (modelClass.name !in keys) return delegate.create(modelClass, extras)
                @Suppress("UNCHECKED_CAST")
                return componentBuilder.build().createViewModelMap()[modelClass.name]!!.get() as T
            }
        }
}
