package saldo.utils.lifecycle

import android.app.Application

import androidx.lifecycle.ViewModelProvider

/**
 * Without a factory, uses AndroidViewModelFactory, so the receiver must then also be an
 * Application.
 */
fun LifecycleApplication.viewModelProvider(
    factory: ViewModelProvider.Factory? = null
): ViewModelProvider {
    return ViewModelProvider(
        viewModelStore,
        factory ?: ViewModelProvider.AndroidViewModelFactory.getInstance(this as Application)
    )
}
