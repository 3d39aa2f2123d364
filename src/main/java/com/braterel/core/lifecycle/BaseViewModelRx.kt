/*
 * Base ViewModel that ties RxJava subscriptions and coroutines to its own lifetime. Each call or
 * callNotNull extension subscribes on one scheduler (IO by default), delivers on another (Android
 * main thread by default), and adds the subscription to one shared CompositeDisposable. onCleared
 * clears that container, so no subscription outlives the ViewModel. async and mainThread launch
 * coroutines in viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package com.braterel.core.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Deprecated("used only in invoices")
abstract class BaseViewModelRx : ViewModel() {

    /**
     * Holds every subscription started through the helpers or addDisposable, until onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Empty by default; subclasses override it to expose their state streams.
     */
    open val viewState: List<LiveData<out BaseViewState>> = emptyList()

    override fun onCleared() {
        super.onCleared()
        // clear disposes all held subscriptions but, unlike dispose, leaves the container usable.
        disposables.clear()
    }

    /**
     * The callback gets either the value or the error, with the other null, because a Single ends
     * with exactly one of them.
     */
    protected fun <T> Single<T>.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T?, Throwable?) -> Unit = { _, _ -> }
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe { t, u -> action(t, u) }
        )
    }

    /**
     * Only items reach action; an error goes to an empty handler and ends the stream there.
     */
    protected fun <T> Flowable<T>.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T) -> Unit = { }
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ action(it) }, { })
        )
    }

    fun <T> Single<T>.callNotNull(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T?, Throwable?) -> Unit = { _, _ -> }
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe { t, u -> action(t, u) }
        )
    }

    fun Completable.callNotNull(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: () -> Unit = { }
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ action() }, { })
        )
    }

    /**
     * For subscriptions made outside these helpers, so that onCleared disposes them too.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }


    /**
     * Unlike callNotNull, this hands any failure to error instead of an empty handler.
     */
    protected fun Completable.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: () -> Unit = { },
        error: (Throwable) -> Unit = { }
    ) {
        disposables.add(
            this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ action() }, { error(it) })
        )
    }

    /**
     * Runs block on the IO dispatcher; it is cancelled when the ViewModel is cleared.
     */
    protected fun async(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO, block = block)
    }

    protected fun mainThread(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main, block = block)
    }
}
