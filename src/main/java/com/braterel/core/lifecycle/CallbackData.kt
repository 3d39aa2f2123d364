/*
 * Passes results between navigation destinations through the current back stack entry's
 * SavedStateHandle. Each time that entry resumes, the callback gets the value stored under
 * mainKey, which is removed as it is read.
 */
package com.braterel.core.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

object CallbackData {
    fun Fragment.initEditorCallbacks(mainKey: String, callback: (String?) -> Unit) {
        findNavController().currentBackStackEntry?.let { backStackEntry ->
            val observer = LifecycleEventObserver { _, event ->
                if (event === Lifecycle.Event.ON_RESUME) {
                    // This runs on every resume, passing null when nothing is stored under
                    // mainKey.
                    callback(getSavedDataOnce(mainKey))
                }
            }

            backStackEntry.lifecycle.addObserver(observer)

            // Removes the resume observer once the view is destroyed, so it stops calling back
            // into a dead view.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event === Lifecycle.Event.ON_DESTROY) {
                    backStackEntry.lifecycle.removeObserver(observer)
                }
            })
        }
    }

    // Reads the value stored under key and removes it, so it is delivered only once.
    fun <T : Any?> Fragment.getSavedDataOnce(key: String): T? {
        return findNavController().currentBackStackEntry?.savedStateHandle?.remove<T>(key)
    }
}
