package saldo.utils.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subscribe view layer [LifecycleOwner] to View State
 */
fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: ((T) -> Unit)) {
    // For a Fragment the view lifecycle is used, so observers are removed when its view is
    // destroyed; viewLifecycleOwner is only available while the view exists.
    liveData.observe(if (this is Fragment) viewLifecycleOwner else this, Observer(body))
}

/**
 * Subscribe view layer [LifecycleOwner] to View State
 */
fun <T, L : List<LiveData<out T?>>> LifecycleOwner.observeAll(list: L, body: ((T?) -> Unit)) {
    // One observer instance is shared, so body receives values from every LiveData in the list.
    // A Fragment observes with its view lifecycle, as in observe.
    val observer = Observer(body)
    list.forEach { it.observe(if (this is Fragment) viewLifecycleOwner else this, observer) }
}

/**
 * Subscribe view layer [LifecycleOwner] to View State of error states
 */
fun <L : LiveData<Throwable>> LifecycleOwner.failure(liveData: L, body: ((Throwable) -> Unit)) {
    liveData.observe(this, Observer(body))
}

/**
 * Subscribe view layer [LifecycleOwner] to several view states
 */
fun <T : BaseViewState, L : List<LiveData<out T?>>> LifecycleOwner.observeViewState(
        liveDataList: L,
        body: ((T?) -> Unit)
) {
    val observer = Observer(body)
    liveDataList.forEach { it.observe(if (this is Fragment) this.viewLifecycleOwner else this, observer) }
}

/**
 * Returns one-time use fragment argument otherwise null
 */
inline fun <reified T> Fragment.getArgumentOnce(key: String): T? {
    // Values of another type are left in the arguments and null is returned.
    val arg = arguments?.get(key)
    return if (arg == null || arg !is T) {
        null
    } else {
        // Removed after the first successful read, so later calls with the same key return null.
        arguments?.remove(key)
        arg
    }
}

/**
 * Returns one-time use activity intent extra otherwise null
 */
inline fun <reified T> Fragment.getActivityArgumentOnce(key: String): T? {
    val arg = activity?.intent?.extras?.get(key)
    return if (arg == null || arg !is T) {
        null
    } else {
        // extras is a copy of the intent's bundle, so the extra is removed from the intent itself
        activity?.intent?.removeExtra(key)
        arg
    }
}

/**
 * Maps LiveData in Coroutine
 * Target function will run in Dispatchers.Default.
 */
fun <X, Y> LiveData<X>.mapAsync(mapFunc: (X) -> Y): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    var version = 0

    // Null source values are skipped and never reach mapFunc.
    result.addSource(this) { x ->
        x?.let {
            val current = synchronized(result) { ++version }
            // This scope is not tied to any lifecycle; postValue hands the result back to the main
            // thread. Only the mapping of the latest source value is posted.
            CoroutineScope(Dispatchers.Default).launch {
                val mapped = mapFunc(it)
                synchronized(result) { if (current == version) result.postValue(mapped) }
            }
        }
    }

    return result
}
