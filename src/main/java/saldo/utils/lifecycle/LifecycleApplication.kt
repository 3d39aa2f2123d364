/*
 * Keeps one ViewModelStore on the Application, and viewModelProvider builds providers over it, so
 * ViewModels obtained there are shared and live as long as the application object.
 */
package saldo.utils.lifecycle

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

open class LifecycleApplication : Application() {
  val viewModelStore: ViewModelStore = ViewModelStore()
}

fun LifecycleApplication.viewModelProvider(
    factory: ViewModelProvider.Factory? = null
): ViewModelProvider {
    // With no factory given, the shared AndroidViewModelFactory for this application creates the
    // ViewModels.
    return ViewModelProvider(
        viewModelStore,
        factory ?: ViewModelProvider.AndroidViewModelFactory.getInstance(this as Application)
    )
}
