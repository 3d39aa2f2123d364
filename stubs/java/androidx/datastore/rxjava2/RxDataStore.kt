// Stand-in for androidx.datastore:datastore-rxjava2 (not served): the RxJava2 face of a served
// DataStore, handing each call on to it. Only the members the app calls.
package androidx.datastore.rxjava2

import androidx.datastore.core.DataStore
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class RxDataStore<T : Any> internal constructor(
    private val delegate: DataStore<T>,
    private val scope: CoroutineScope
) : Disposable {

    // Rx holds the subscriptions; the scope's job ends them all on dispose
    private val context get() = scope.coroutineContext.minusKey(Job)

    fun data(): Flowable<T> = delegate.data.asFlowable(context)

    fun updateDataAsync(transform: (T) -> Single<T>): Single<T> =
        rxSingle(context) { delegate.updateData { transform(it).await() } }

    override fun dispose() = scope.cancel()

    override fun isDisposed() = !scope.isActive

    companion object {
        internal fun <T : Any> create(delegate: DataStore<T>, scope: CoroutineScope) = RxDataStore(delegate, scope)
    }
}
