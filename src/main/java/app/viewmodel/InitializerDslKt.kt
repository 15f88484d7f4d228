package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Registers the initializer under the reified ViewModel class, read at runtime from the type
 * argument.
 */
inline fun <reified VM : ViewModel> InitializerViewModelFactoryBuilder.addInitializer(
    noinline initializer: CreationExtras.() -> VM
) {
    this.add(VM::class, initializer)
}

/**
 * Runs the block on a new builder and returns the factory that its build produces.
 */
fun buildFactory(block: InitializerViewModelFactoryBuilder.() -> Unit): ViewModelProvider.Factory {
    return InitializerViewModelFactoryBuilder().apply(block).build()
}
