package com.braterel.core.lifecycle

import android.app.Application

import androidx.lifecycle.ViewModelStore

/** Common base class for the android application. Useful to hold application scoped list of viewmodels
 * */
open class LifecycleApplication : Application() {

    /**
     * Hold viewModels instances so that they live with application
     * */
    val viewModelStore = ViewModelStore()
}
