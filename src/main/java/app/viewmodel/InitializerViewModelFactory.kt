/*
 * A ViewModelProvider.Factory that builds a ViewModel by scanning a fixed list of initializers for
 * one whose class exactly equals the requested class, so subclasses do not match. The lifecycle
 * extras passed in are ignored, and each initializer runs against EmptyExtras instead.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras as LifecycleCreationExtras

class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: LifecycleCreationExtras
    ): T {
        var viewModel: ViewModel? = null
        // every matching initializer runs; the last one decides the result
        initializers.forEach {
            if (it.clazz == modelClass) {
                viewModel = it.initializer.invoke(CreationExtras.EmptyExtras) as? ViewModel
            }
        }
        // If no initializer matched, viewModel is still null and an IllegalArgumentException
        // naming the class is thrown.
        @Suppress("UNCHECKED_CAST")
        return viewModel as? T ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
