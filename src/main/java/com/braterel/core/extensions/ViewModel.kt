package com.braterel.core.extensions

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.braterel.core.lifecycle.BaseViewState
import com.braterel.core.lifecycle.LifecycleApplication
import com.braterel.core.lifecycle.viewModelProvider

/**
 * Use to init [ViewModel] with the provider of [LifecycleApplication].
 * Application must be extended from [LifecycleApplication]
 */
inline fun <reified T : ViewModel> Application.viewModel(
    factory: ViewModelProvider.Factory? = null,
    body: T.() -> Unit
): T {

    if (this !is LifecycleApplication) {
        throw RuntimeException("Application must be extended from LifecycleApplication")
    }

    val vm = viewModelProvider(factory).get(T::class.java)
    // get returns the stored instance if one exists, so body runs again on every call, not only on
    // creation.
    body.invoke(vm)
    return vm
}

/**
 * Use to init [ViewModel].
 * Creates ViewModel using context of [FragmentActivity]
 */
inline fun <reified T : ViewModel> Fragment.viewModel(
    factory: ViewModelProvider.Factory? = null,
    body: T.() -> Unit
): T {

    // Throws IllegalStateException if the fragment is not attached.
    val activity = requireActivity()

    if (activity is AppCompatActivity) {

        // Scoped to the activity, so every fragment in it gets the same instance per class.
        val vm = ViewModelProviders.of(activity, factory).get(T::class.java)
        body.invoke(vm)
        return vm

    } else {
        throw RuntimeException("Incorrect activity class: ${activity.localClassName}")
    }
}

/**
 * Use to init [ViewModel].
 * Creates ViewModel using [Fragment] context
 */
inline fun <reified T : ViewModel> Fragment.fragmentViewModel(
    factory: ViewModelProvider.Factory? = null,
    body: T.() -> Unit
): T {

    val vm = ViewModelProviders.of(this, factory).get(T::class.java)
    body.invoke(vm)
    return vm
}

/**
 * Use to init [ViewModel].
 * Creates ViewModel using context of the parent [Fragment]
 */
inline fun <reified T : ViewModel> Fragment.fragmentParentViewModel(
    factory: ViewModelProvider.Factory? = null,
    body: T.() -> Unit
): T {

    // Throws IllegalStateException unless this fragment is a child of another fragment.
    val vm = ViewModelProviders.of(requireParentFragment(), factory).get(T::class.java)
    body.invoke(vm)
    return vm
}

/**
 * Use to init [ViewModel].
 * Creates ViewModel using context of [AppCompatActivity]
 */
inline fun <reified T : ViewModel> AppCompatActivity.viewModel(
    factory: ViewModelProvider.Factory? = null,
    body: T.() -> Unit
): T {

    val vm = ViewModelProviders.of(this, factory).get(T::class.java)
    body.invoke(vm)
    return vm
}

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) {

    // Fragments observe with the lifecycle of their view
    val lifecycleOwner = if (this is Fragment) {
        // Throws IllegalStateException when no view exists, before onCreateView or after
        // onDestroyView.
        this.viewLifecycleOwner
    } else {
        this
    }

    liveData.observe(lifecycleOwner, Observer<T> { t -> body.invoke(t) })
}

fun <T, L : List<LiveData<out T>>> LifecycleOwner.observeAll(list: L, body: (T?) -> Unit) {
    // Fragments observe with the lifecycle of their view
    val lifecycleOwner = if (this is Fragment) {
        this.viewLifecycleOwner
    } else {
        this
    }

    val observer = Observer<T> { t -> body.invoke(t) }
    // One shared observer is attached with the resolved owner, so for a Fragment it follows the
    // view's lifecycle.
    list.forEach { liveData -> liveData.observe(lifecycleOwner, observer) }
}

fun <T, L : LiveData<T>> LifecycleOwner.observeNullable(liveData: L, body: (T?) -> Unit) {

    val lifecycleOwner = if (this is Fragment) {
        this.viewLifecycleOwner
    } else {
        this
    }

    liveData.observe(lifecycleOwner, Observer<T> { t -> body.invoke(t) })
}

fun <L : LiveData<Throwable>> LifecycleOwner.failure(liveData: L, body: (Throwable?) -> Unit) {
    liveData.observe(this, Observer<Throwable> { t -> body.invoke(t) })
}

fun <T, L : List<LiveData<out T>>> LifecycleOwner.observeViewState(liveDataList: L, body: (T?) -> Unit) where T : BaseViewState {

    val lifecycleOwner = if (this is Fragment) {
        this.viewLifecycleOwner
    } else {
        this
    }

    val observer = Observer<T> { t -> body.invoke(t) }
    // One observer serves every source; a LiveData listed twice is added only once for the same
    // owner.
    liveDataList.forEach { liveData -> liveData.observe(lifecycleOwner, observer) }
}

/**
 * Shortcut for [MediatorLiveData.addSource] with the same liveData type
 */
fun <T> MediatorLiveData<T>.add(liveData: LiveData<T>) {
    // postValue hands the value to the main thread, so several values posted before it runs
    // collapse into the last one.
    this.addSource(liveData) { postValue(it) }
}
