/*
 * Base ViewModel with helpers that subscribe RxJava Single, Flowable and Completable sources on
 * one scheduler (IO by default) and deliver results on another (the main thread by default). It
 * also launches coroutines in viewModelScope. Every Rx subscription, including ones passed to
 * addDisposable, lands in one CompositeDisposable. onCleared clears it, so pending work stops when
 * the ViewModel is discarded.
 */
package com.braterel.core.lifecycle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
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

abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * clear() disposes every entry but leaves the container usable.
     */
    protected val disposables = CompositeDisposable()

    /**
     * Empty unless a subclass overrides it to list the states it exposes.
     */
    open val viewState: List<LiveData<out BaseViewState>> = emptyList()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * The action is used as a BiConsumer: on success it gets the value and a null throwable, and
     * on error a null value and the throwable.
     */
    protected fun <T> Single<T>.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T?, Throwable?) -> Unit = { t, r -> }
    ) {
        disposables.add(subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe(action)
        )
    }

    protected fun <T> Flowable<T>.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T) -> Unit = {}) {
        // Only onNext is acted on; errors are dropped.
        disposables.add(subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({ t ->
                run {
                    action(t)
                }
            }, { }))
    }

    /**
     * Same wiring as Single.call, but public and with the value typed as non-null.
     */
    fun <T> Single<T>.callNotNull(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T, Throwable?) -> Unit = { t, r -> }
    ) {
        disposables.add(subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe(action)
        )
    }

    /**
     * Errors go to an empty consumer, so the action runs only on completion and failures pass
     * silently.
     */
    fun Completable.callNotNull(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: () -> Unit = {}
    ) {
        disposables.add(subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({ action() }, { }))
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Unlike callNotNull, failures reach the error callback, although its default also ignores
     * them.
     */
    protected fun Completable.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: () -> Unit = {},
        error: (Throwable) -> Unit = {}) {
        disposables.add(this.subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe(
                { action() },
                { e -> error(e) }
            ))
    }

    /**
     * The block runs on Dispatchers.IO and is cancelled along with viewModelScope when the
     * ViewModel is cleared.
     */
    protected fun async(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO, block = block)
    }

    /**
     * Same as async, but the block runs on Dispatchers.Main.
     */
    protected fun mainThread(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main, block = block)
    }
}
