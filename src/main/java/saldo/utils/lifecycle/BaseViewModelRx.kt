package saldo.utils.lifecycle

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

/**
 * Base implementation of ViewModel
 */
@Deprecated("used only in invoices")
abstract class BaseViewModelRx : ViewModel() {

    /**
     * Disposable container to collect all subscribers
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * List of [LiveData] associated with this ViewModel
     * In case you don't have any view state, just return emptyList()
     */
    open val viewState: List<LiveData<out BaseViewState>> = emptyList()

    /**
     * Called when [ViewModel] is cleared
     * If you override this method be sure to call super.onCleared() at the end
     * of your implementation.
     */
    override fun onCleared() {
        super.onCleared()
        // clear() disposes every subscription added below but leaves the container usable, unlike
        // dispose().
        disposables.clear()
    }

    /**
     * Subscribe to data stream.
     *
     * @param subscribeOn The thread on which the subscription should occur. Default is IO Thread.
     * @param observeOn   The thread on which the observation should occur. Default is Main Thread.
     * @param action      A function to execute on received data
     */
    protected fun <T> Single<T>.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T?, Throwable?) -> Unit = { _, _ -> }
    ) {
        // Results arrive as one callback: either the value or the error is non-null, never both,
        // and errors go to action instead of being thrown.
        disposables.add(
            this
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe { t: T?, e: Throwable? -> action(t, e) }
        )
    }

    /**
     * Subscribe to data stream.
     *
     * @param subscribeOn The thread on which the subscription should occur. Default is IO Thread.
     * @param observeOn   The thread on which the observation should occur. Default is Main Thread.
     * @param action      A function to execute on received data
     */
    protected fun <T> Flowable<T>.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T?) -> Unit = { }
    ) {
        // Every item arrives on the observeOn scheduler, errors are dropped, and the subscription
        // lives until onCleared, completion or error.
        disposables.add(
            this
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ action(it) }, { })
        )
    }

    /**
     * Subscribe to data stream.
     *
     * @param subscribeOn The thread on which the subscription should occur. Default is IO Thread.
     * @param observeOn   The thread on which the observation should occur. Default is Main Thread.
     * @param action      A function to execute on received data
     */
    fun <T> Single<T>.callNotNull(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: (T?, Throwable?) -> Unit = { _, _ -> }
    ) {
        // Same behaviour as Single.call: action still receives nullable value and error, exactly
        // one of them set.
        disposables.add(
            this
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe { t: T?, e: Throwable? -> action(t, e) }
        )
    }

    /**
     * Subscribe to data stream.
     *
     * @param subscribeOn The thread on which the subscription should occur. Default is IO Thread.
     * @param observeOn   The thread on which the observation should occur. Default is Main Thread.
     * @param action      A function to execute on received data
     */
    fun Completable.callNotNull(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: () -> Unit = { }
    ) {
        // Completion runs the action once, on the observeOn scheduler; errors are dropped.
        disposables.add(
            this
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ action() }, { })
        )
    }

    /**
     * Manually add some disposable to composite
     */
    fun addDisposable(disposable: Disposable) {
        // Anything added here is disposed together with the rest in onCleared.
        disposables.add(disposable)
    }

    /**
     * Subscribe to data stream.
     *
     * @param subscribeOn The thread on which the subscription should occur. Default is IO Thread.
     * @param observeOn   The thread on which the observation should occur. Default is Main Thread.
     * @param action      A function to execute on received data
     */
    protected fun Completable.call(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        action: () -> Unit = { },
        error: (Throwable) -> Unit = { }
    ) {
        // Completion and failure are split: action runs on success, error on failure, and the
        // default error callback drops the throwable.
        disposables.add(
            this
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(
                    { action() },
                    { error(it) }
                )
        )
    }

    /**
     * Launch some task in IO thread
     */
    protected fun async(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope is cancelled when the ViewModel is cleared, separately from the Rx
        // disposables.
        viewModelScope.launch(Dispatchers.IO, block = block)
    }

    /**
     * Launch some task in main thread
     */
    protected fun mainThread(block: suspend CoroutineScope.() -> Unit) {
        // Cancelled with viewModelScope like async; block starts on the main dispatcher.
        viewModelScope.launch(Dispatchers.Main, block = block)
    }
}
