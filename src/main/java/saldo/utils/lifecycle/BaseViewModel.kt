/*
 * Gives view models shared helpers for starting coroutines in viewModelScope and subscribing
 * RxJava sources, with work on the IO scheduler and results on the Android main thread by default.
 * Each Rx helper adds its Disposable to one CompositeDisposable, and onCleared clears it, so
 * subscriptions end with the view model. Coroutines stop when viewModelScope is cancelled.
 * Subclasses override viewState to expose their LiveData.
 */
package saldo.utils.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Shared by every Rx helper below; entries stay here until onCleared.
     */
    protected val disposables = CompositeDisposable()

    /**
     * Empty by default; subclasses override it with the LiveData they publish.
     */
    open val viewState: List<LiveData<out BaseViewState>> = emptyList()

    /*just a shortcut to get access to viewModelScope coroutine on the IO dispatcher*/
    protected fun async(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO, block = block)
    }

    /*same as async, but uncaught exceptions are passed to errorHandler*/
    protected fun async(block: suspend CoroutineScope.() -> Unit, errorHandler: (Throwable) -> Unit) {
        // The handler sits on the outer, top-level launch. A failure in the inner IO child
        // propagates up to this parent, and the handler receives it there.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandler(throwable) }) {
            // The outer coroutine runs on viewModelScope's default dispatcher, and only this child
            // moves the block onto IO.
            launch(Dispatchers.IO, block = block)
        }
    }

    /*just a shortcut to get access to viewModelScope coroutine with main sheduler*/
    protected fun mainThread(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main, block = block)
    }

    /*same as mainThread, but uncaught exceptions are passed to errorHandler*/
    protected fun mainThread(block: suspend CoroutineScope.() -> Unit, errorHandler: (Throwable) -> Unit) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandler(throwable) }) {
            launch(Dispatchers.Main, block = block)
        }
    }

    /*subscriptions are kept in disposables and released in onCleared*/
    protected fun <T> Flowable<T>.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T) -> Unit = {}
    ) {
        // The empty error lambda consumes failures, so RxJava does not throw
        // OnErrorNotImplementedException; errors never reach action.
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ action(it) }, { })
        )
    }

    /**
     * The BiConsumer subscribe passes the value and null on success, or null and the throwable on
     * error. This helper is public, unlike the Flowable one.
     */
    fun <T> Single<T>.callNotNull(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T?, Throwable?) -> Unit = { _, _ ->}
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe { t1, t2 -> action(t1, t2) }
        )
    }

    /**
     * Same body as callNotNull above: action receives either the result or the error.
     */
    fun <T> Single<T>.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T?, Throwable?) -> Unit = { _, _ ->}
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe { t1, t2 -> action(t1, t2) }
        )
    }

    fun <T> Observable<T>.callNotNull(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T) -> Unit = {}
    ) {
        // Errors go to an empty handler, so action only sees emitted items.
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ action(it) }, { })
        )
    }

    /**
     * If error is left at its default, a failed Completable is silently consumed.
     */
    protected fun Completable.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ action() }, error)
        )
    }

    protected fun Completable.callNotNull(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ action() }, error)
        )
    }


    override fun onCleared() {
        super.onCleared()
        // clear disposes every held subscription but leaves the container reusable.
        disposables.clear()
    }
}
