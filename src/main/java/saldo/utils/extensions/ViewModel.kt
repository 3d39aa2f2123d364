/*
 * These helpers fetch a ViewModel from the provider of a chosen scope, configure it, and attach
 * LiveData observers. Each viewModel variant picks the store owner, calls get, then runs body on
 * the result. The observer helpers use viewLifecycleOwner for fragments, so observation ends with
 * the fragment's view.
 */
package saldo.utils.extensions

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import saldo.utils.lifecycle.BaseViewState
import saldo.utils.lifecycle.LifecycleApplication
import saldo.utils.lifecycle.viewModelProvider

/**
 * Throws unless the application is a LifecycleApplication, before any provider is asked for a
 * ViewModel.
 */
inline fun <reified T : ViewModel> Application.viewModel(factory: ViewModelProvider.Factory? = null, body: T.() -> Unit): T {
    if (this !is LifecycleApplication) {
        throw RuntimeException("Application must be extended from LifecycleApplication")
    }
    val vm: T = viewModelProvider(factory).get(T::class.java)
    // body runs on every call, even when get returns an instance already held in the store, so it
    // must tolerate repeats.
    vm.body()
    return vm
}

/**
 * The ViewModel is scoped to the host activity, so fragments of the same activity share one
 * instance. Throws if the activity is not an AppCompatActivity.
 */
inline fun <reified T : ViewModel> Fragment.viewModel(factory: ViewModelProvider.Factory? = null, body: T.() -> Unit): T {
    val act = requireActivity()
    if (act !is AppCompatActivity) {
        throw RuntimeException("Incorrect activity class: ${act.localClassName}")
    }
    val vm: T = ViewModelProviders.of(act, factory).get(T::class.java)
    vm.body()
    return vm
}

inline fun <reified T : ViewModel> Fragment.fragmentViewModel(factory: ViewModelProvider.Factory? = null, body: T.() -> Unit): T {
    val vm: T = ViewModelProviders.of(this, factory).get(T::class.java)
    vm.body()
    return vm
}

inline fun <reified T : ViewModel> Fragment.fragmentParentViewModel(
    factory: ViewModelProvider.Factory? = null,
    body: T.() -> Unit
): T {
    // requireParentFragment throws when this fragment is not nested in another fragment.
    val vm: T = ViewModelProviders.of(requireParentFragment(), factory).get(T::class.java)
    vm.body()
    return vm
}

inline fun <reified T : ViewModel> AppCompatActivity.viewModel(factory: ViewModelProvider.Factory? = null, body: T.() -> Unit): T {
    val vm: T = ViewModelProviders.of(this, factory).get(T::class.java)
    vm.body()
    return vm
}

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) {
    liveData.observe(if (this is Fragment) viewLifecycleOwner else this, Observer(body))
}

/**
 * One Observer is shared by all sources, so body receives each emission from any of them.
 */
fun <T, L : List<LiveData<out T>>> LifecycleOwner.observeAll(list: L, body: (T) -> Unit) {
    val observer = Observer(body)
    list.forEach {
        // Fragments observe with viewLifecycleOwner, so observers go away with the fragment's
        // view.
        it.observe(if (this is Fragment) viewLifecycleOwner else this, observer)
    }
}

fun <T, L : LiveData<T>> LifecycleOwner.observeNullable(liveData: L, body: (T) -> Unit) {
    liveData.observe(if (this is Fragment) viewLifecycleOwner else this, Observer(body))
}

/**
 * Observes with the owner itself, so for a fragment the observer stays until the fragment's own
 * lifecycle is destroyed, not its view's.
 */
fun <L : LiveData<Throwable>> LifecycleOwner.failure(liveData: L, body: (Throwable) -> Unit) {
    liveData.observe(this, Observer(body))
}

fun <T: BaseViewState, L: List<MutableLiveData<out T>>> LifecycleOwner.observeViewState(liveDataList : L , body: (T) -> Unit){
    val observer = Observer(body)
    for (liveData in liveDataList) liveData.observe(if (this is Fragment) viewLifecycleOwner else this , observer)
}

/**
 * Forwards each source value with postValue, so the value is set on the main thread later, and
 * rapid values may merge into the last one.
 */
fun <T> MediatorLiveData<T>.add(liveData : LiveData<T>){
    this.addSource(liveData) {postValue(it)}
}
