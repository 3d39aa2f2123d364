package com.braterel.core.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**##################### Extensions to reduce some boiler plate code #############################*/

/**
 * When application observe a data coming from a View model and expect to receive that data on UI thread, initialise on * ui thread and exclude the boiler plate code executing
 *
 * @param L the live data
 * @param body exclude .observe code, let user get directly to code intended to be executed once data observed
 * */
fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) =
        liveData.observe(if (this is Fragment) this.viewLifecycleOwner else this, Observer { body(it) })

/**
 * One observer serves every source, so body runs on any of their emissions. A Fragment observes
 * here with its view lifecycle.
 */
fun <T, L : List<LiveData<out T>>> LifecycleOwner.observeAll(list: L, body: (T) -> Unit) {
    val observer = Observer(body)
    list.forEach { it.observe(if (this is Fragment) this.viewLifecycleOwner else this, observer) }
}

/**
 * Observes the failure of executing livedata task
 *
 * @param L the live data throwable to observe
 * @param body callback to be executed when receiving data
 * */
fun <L : LiveData<Throwable>> LifecycleOwner.failure(liveData: L, body: (Throwable) -> Unit) =
        liveData.observe(this, Observer { body(it) })

/**
 * Fragments observe with the view lifecycle, which ends when the view is destroyed.
 */
fun <T : BaseViewState, L : List<LiveData<out T>>> LifecycleOwner.observeViewState(liveDataList: L, body: (T) -> Unit) {
    val observer = Observer(body)
    liveDataList.forEach { it.observe(if (this is Fragment) this.viewLifecycleOwner else this, observer) }
}

/**
 * Extract safely arguments passed to Fragment, removing them once read
 * */
inline fun <reified T> Fragment.getArgumentOnce(key: String): T? =
        arguments?.get(key)?.also {
            // The key is removed only when the value is a T; otherwise null is returned and the
            // value stays.
            if (it is T) arguments?.remove(key) else return null
        } as T?

inline fun <reified T> Fragment.getActivityArgumentOnce(key: String): T? =
        activity?.intent?.extras?.get(key)?.also {
            // Same rule as getArgumentOnce, applied to the activity's intent extras.
            if (it is T) activity?.intent?.extras?.remove(key) else return null
        } as T?

/** Map a [LiveData] to another via a function. The function will run on a background thread */
fun <X, Y> LiveData<X>.mapAsync(mapFunc: (X) -> Y): LiveData<Y> = MediatorLiveData<Y>()
        .also { result ->
            var version = 0
            result.addSource(this) { source ->
                source ?: return@addSource
                val current = synchronized(result) { ++version }
                // Null source values are skipped; the result is posted because mapFunc runs on
                // Dispatchers.Default. Only the mapping of the latest source value is posted.
                CoroutineScope(Dispatchers.Default).launch {
                    val mapped = mapFunc(source)
                    synchronized(result) { if (current == version) result.postValue(mapped) }
                }
            }
        }

/**
 * ##################### SavedStateHandle ########################
 * */
inline fun <reified T> SavedStateHandle.asProperty(): ReadWriteProperty<Any, T?> = object : ReadWriteProperty<Any, T?> {
    // The property name is the storage key, so renaming the property orphans saved values.
    override fun getValue(thisRef: Any, property: KProperty<*>) = get<T>(property.name)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) = set(property.name, value)
}

inline fun <reified T> SavedStateHandle.asStrongProperty(defaultValue: T) = object : ReadWriteProperty<Any, T> {
    // A missing or null entry reads as defaultValue, which is never written back.
    override fun getValue(thisRef: Any, property: KProperty<*>) = get<T>(property.name) ?: defaultValue
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = set(property.name, value)
}

/**
 * Exposes the value stored in this SavedStateHandle under [key] (or the property name when no key is given)
 * as a [MutableLiveData].
 * */
fun <T> SavedStateHandle.asLiveData(key: String? = null, initialValue: T? = null): ReadOnlyProperty<Any, MutableLiveData<T>> =
        object : ReadOnlyProperty<Any, MutableLiveData<T>> {
            // An explicit key wins over the property name; a null initialValue supplies no initial
            // value.
            override fun getValue(thisRef: Any, property: KProperty<*>) =
                    key?.let { if (initialValue == null) getLiveData<T>(it) else getLiveData<T>(it, initialValue) }
                            ?: if (initialValue == null) getLiveData<T>(property.name) else getLiveData<T>(property.name, initialValue)
        }

/**
 * Each property read builds a new mapped LiveData.
 */
inline fun <reified T, K> SavedStateHandle.asLiveData(key: String? = null, initialValue: T? = null, noinline transformation: (T) -> K): ReadOnlyProperty<Any, LiveData<K>> =
        object : ReadOnlyProperty<Any, LiveData<K>> {
            override fun getValue(thisRef: Any, property: KProperty<*>) =
                    (key?.let { k -> if (initialValue == null) getLiveData<T>(k) else getLiveData(k, initialValue) }
                            ?: if (initialValue == null) getLiveData<T>(property.name) else getLiveData(
                                    property.name,
                                    initialValue
                            )).map(transformation)
        }
