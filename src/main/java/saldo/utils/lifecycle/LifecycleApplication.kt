package saldo.utils.lifecycle

import android.app.Application
import androidx.lifecycle.ViewModelStore

open class LifecycleApplication : Application() {
  /**
   * A single store kept for the whole application lifetime, so ViewModels held here outlive any
   * Activity.
   */
  val viewModelStore: ViewModelStore = ViewModelStore()
}
