/*
 * Runs coroutines on viewModelScope on the IO or main dispatcher, optionally sending failures to a
 * callback, and subscribes RxJava streams that by default subscribe on the IO scheduler and
 * observe on the Android main thread. Every Rx subscription made through these helpers is added to
 * one CompositeDisposable, which onCleared clears, so those streams are disposed when the
 * ViewModel is cleared. The coroutines stop when viewModelScope is cancelled.
 */
package com.braterel.core.lifecycle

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
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    protected val disposables = CompositeDisposable()
    /**
     * Empty unless a subclass overrides it, and nothing in this class reads it.
     */
    open val viewState: List<LiveData<out BaseViewState>> = emptyList()

    protected fun async(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO, block = block)
    }

    protected fun async(block: suspend CoroutineScope.() -> Unit, errorHandler: (Throwable) -> Unit) {
        // The handler sits on the outer coroutine and the block runs in a child launch, so a
        // failure in the block propagates up to this coroutine, where the handler passes it to
        // errorHandler.
        viewModelScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                errorHandler(exception)
            }
        }) {
            // Switches the block to the IO dispatcher while keeping it a child of the coroutine
            // that carries the handler.
            launch(Dispatchers.IO, block = block)
        }
    }

    protected fun mainThread(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main, block = block)
    }

    protected fun mainThread(block: suspend CoroutineScope.() -> Unit, errorHandler: (Throwable) -> Unit) {
        viewModelScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                errorHandler(exception)
            }
        }) {
            launch(Dispatchers.Main, block = block)
        }
    }


    /**
     * Only onNext is acted on; errors are dropped.
     */
    protected fun <T> Flowable<T>.call(
        subscribeOn: Scheduler = Schedulers.io(), observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (data: T) -> Unit = { }
    ) {
        // Adding the subscription to disposables ties its lifetime to onCleared.
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ data -> action(data) }, { }))
    }

    /**
     * The BiConsumer gives action the value and a null throwable on success, or a null value and
     * the throwable on error.
     */
    fun <T> Single<T>.callNotNull(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (data: T, tr: Throwable?) -> Unit = { _, _ -> }
    ) {
        disposables.add(this.subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe { data, throwable ->
                action(data, throwable)
            })
    }

    /**
     * Behaves like callNotNull, but declares data as nullable, which matches the null value passed
     * on error.
     */
    fun <T> Single<T>.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (data: T?, tr: Throwable?) -> Unit = { _, _ -> }
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe { data, throwable ->
                    action(data, throwable)
                })
    }

    /**
     * Errors go to the error callback, and completion triggers no callback.
     */
    fun <T> Observable<T>.call(
        subscribeOn: Scheduler = Schedulers.io(), observeOn: Scheduler = AndroidSchedulers.mainThread(),
        error: (e: Throwable) -> Unit = { }, action: (data: T) -> Unit = { }
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ data -> action(data) }, { e -> error(e) })
        )
    }

    protected fun Completable.call(
        subscribeOn: Scheduler = Schedulers.io(), observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (e: Throwable?) -> Unit = {}
    ) {
        val observable = this.subscribeOn(subscribeOn).observeOn(observeOn)
        // A single callback reports both outcomes: null means the Completable completed, and
        // non-null is the error.
        disposables.add(observable.subscribe({ action(null) }, { action(it) }))
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the container disposes every subscription it holds.
        disposables.clear()
    }
}
