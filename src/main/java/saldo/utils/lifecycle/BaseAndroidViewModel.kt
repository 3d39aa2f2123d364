/*
 * Gives view models a shared way to run RxJava streams and coroutines for as long as the view
 * model lives. Each Rx helper subscribes on one scheduler, which is I/O by default, and delivers
 * results on another, which is the main thread by default. It then adds the subscription to one
 * shared CompositeDisposable. onCleared clears that container, disposing every subscription added
 * through these helpers or addDisposable. The coroutine helpers launch in viewModelScope, which
 * the framework cancels when the view model is cleared.
 */
package saldo.utils.lifecycle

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
     * CompositeDisposable.clear disposes the contents but keeps the container usable, so
     * subscriptions added after onCleared are still accepted.
     */
    protected val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Empty by default; subclasses override it to expose their state streams.
     */
    open val viewState: List<LiveData<out BaseViewState>> = emptyList()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    protected fun <T : Any> Single<T>.call(subscribeOn: Scheduler = Schedulers.io(),
                                           observeOn: Scheduler = AndroidSchedulers.mainThread(),
                                           action: (T?, Throwable?) -> Unit = { _, _ -> }) {
        // The callback gets either a value with a null error or a null value with an error, so
        // action must check which one is set.
        disposables.add(subscribeOn(subscribeOn).observeOn(observeOn).subscribe { t1, t2 ->
            action(t1, t2)
        })
    }

    protected fun <T : Any> Flowable<T>.call(subscribeOn: Scheduler = Schedulers.io(),
                                             observeOn: Scheduler = AndroidSchedulers.mainThread(),
                                             action: (T?) -> Unit = {}) {
        // Errors go to an empty consumer, so action sees only emitted items, and the stream stops
        // silently on failure.
        disposables.add(subscribeOn(subscribeOn).observeOn(observeOn).subscribe({ t ->
            action(t)
        }, { }))
    }

    fun <T : Any> Single<T>.callNotNull(subscribeOn: Scheduler = Schedulers.io(),
                                        observeOn: Scheduler = AndroidSchedulers.mainThread(),
                                        action: (T?, Throwable?) -> Unit = { _, _ -> }) {
        disposables.add(subscribeOn(subscribeOn).observeOn(observeOn).subscribe { t1, t2 ->
            action(t1, t2)
        })
    }

    fun Completable.callNotNull(subscribeOn: Scheduler = Schedulers.io(),
                                observeOn: Scheduler = AndroidSchedulers.mainThread(),
                                action: () -> Unit = {}) {
        // Failures go to an empty consumer, so action runs only on successful completion.
        disposables.add(subscribeOn(subscribeOn).observeOn(observeOn).subscribe({ action() }, { }))
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun Completable.call(
            subscribeOn: Scheduler = Schedulers.io(),
            observeOn: Scheduler = AndroidSchedulers.mainThread(),
            action: () -> Unit = {},
            error: (Throwable) -> Unit = {}) {
        // Unlike callNotNull, failures here are forwarded to error.
        disposables.add(subscribeOn(subscribeOn).observeOn(observeOn).subscribe({ action() }, { error(it) }))
    }

    protected fun async(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO, block = block)
    }

    protected fun mainThread(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main, block = block)
    }


}
