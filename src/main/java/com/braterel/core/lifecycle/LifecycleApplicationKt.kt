@file:JvmName("LifecycleApplicationKt")

package com.braterel.core.lifecycle

import androidx.lifecycle.ViewModelProvider

/**
 * Creates a [ViewModelProvider] backed by the application's view model store that uses
 * the given [factory], or the [ViewModelProvider.AndroidViewModelFactory] when none is given
 * */
fun LifecycleApplication.viewModelProvider(factory: ViewModelProvider.Factory?): ViewModelProvider {
    // Without a factory, the shared AndroidViewModelFactory for this application builds view
    // models kept in the application-wide store.
    val androidViewModelFactory = factory ?: ViewModelProvider.AndroidViewModelFactory.getInstance(this);
    return ViewModelProvider(viewModelStore, androidViewModelFactory)
}
