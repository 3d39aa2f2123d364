/*
 * Wraps an Android Preferences DataStore in RxJava2 streams so callers can read, write and remove
 * individual typed keys or groups of keys. Reads go through a pipeline that maps each emitted
 * Preferences snapshot to a value wrapped in NullableData, drops consecutive equal results and
 * subscribes on the io scheduler. Writes copy the current snapshot into MutablePreferences, apply
 * a change and hand the copy back as the new data, reporting true on success and false on any
 * error. The DataStore itself is built lazily on the first call that touches it, including
 * shutdown.
 */
package com.braterel.core.datastore

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanKey
import androidx.datastore.preferences.core.doubleKey
import androidx.datastore.preferences.core.floatKey
import androidx.datastore.preferences.core.intKey
import androidx.datastore.preferences.core.longKey
import androidx.datastore.preferences.core.stringKey
import androidx.datastore.preferences.core.stringSetKey
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava2.RxDataStore
import com.braterel.core.entities.NullableData
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Preferences DataStore exposed through RxJava2, backed by the file
 * "saldo_pref_<storeName>".
 *
 * Call [shutdown] to dispose the underlying DataStore.
 */
open class RxPrefsDataStore(ctx: Context, storeName: String) {

    /**
     * Built on first access only, so constructing this class does no file work; if shutdown is the
     * first call, it creates the store and then disposes it.
     */
    private val dataStore: RxDataStore<Preferences> by lazy {
        RxPreferenceDataStoreBuilder(ctx, "saldo_pref_$storeName").build()
    }

    // ── Typed collect helpers ─────────────────────────────────────────────

    fun collectInt(key: String): Flowable<NullableData<Int>> {
        val k = intKey(key)
        // An absent key yields null from prefs[k]; wrapping it in NullableData lets the stream
        // still emit, because RxJava2 streams cannot carry null items.
        return collect { prefs -> NullableData(prefs[k]) }
    }

    fun collectDouble(key: String): Flowable<NullableData<Double>> {
        val k = doubleKey(key)
        return collect { prefs -> NullableData(prefs[k]) }
    }

    fun collectString(key: String): Flowable<NullableData<String>> {
        val k = stringKey(key)
        return collect { prefs -> NullableData(prefs[k]) }
    }

    fun collectBoolean(key: String): Flowable<NullableData<Boolean>> {
        val k = booleanKey(key)
        return collect { prefs -> NullableData(prefs[k]) }
    }

    fun collectFloat(key: String): Flowable<NullableData<Float>> {
        val k = floatKey(key)
        return collect { prefs -> NullableData(prefs[k]) }
    }

    fun collectLong(key: String): Flowable<NullableData<Long>> {
        val k = longKey(key)
        return collect { prefs -> NullableData(prefs[k]) }
    }

    fun collectStringSet(key: String): Flowable<NullableData<Set<String>>> {
        val k = stringSetKey(key)
        return collect { prefs -> NullableData(prefs[k]) }
    }

    // ── Typed write helpers ───────────────────────────────────────────────

    fun writeInt(key: String, value: Int): Single<Boolean> {
        val k = intKey(key)
        // The returned Single is cold: nothing is written until a caller subscribes to it.
        return write { prefs -> prefs[k] = value }
    }

    fun writeDouble(key: String, value: Double): Single<Boolean> {
        val k = doubleKey(key)
        return write { prefs -> prefs[k] = value }
    }

    fun writeString(key: String, value: String): Single<Boolean> {
        val k = stringKey(key)
        return write { prefs -> prefs[k] = value }
    }

    fun writeBoolean(key: String, value: Boolean): Single<Boolean> {
        val k = booleanKey(key)
        return write { prefs -> prefs[k] = value }
    }

    fun writeFloat(key: String, value: Float): Single<Boolean> {
        val k = floatKey(key)
        return write { prefs -> prefs[k] = value }
    }

    fun writeLong(key: String, value: Long): Single<Boolean> {
        val k = longKey(key)
        return write { prefs -> prefs[k] = value }
    }

    fun writeStringSet(key: String, value: Set<String>): Single<Boolean> {
        val k = stringSetKey(key)
        return write { prefs -> prefs[k] = value }
    }

    // ── Remove helpers ────────────────────────────────────────────────────

    fun removeInt(key: String): Single<Boolean> =
        removeKey(intKey(key))

    /**
     * Removing a key that is not present is not an error, so it still completes with true.
     */
    fun removeDouble(key: String): Single<Boolean> =
        removeKey(doubleKey(key))

    fun removeString(key: String): Single<Boolean> =
        removeKey(stringKey(key))

    fun removeBoolean(key: String): Single<Boolean> =
        removeKey(booleanKey(key))

    fun removeFloat(key: String): Single<Boolean> =
        removeKey(floatKey(key))

    fun removeLong(key: String): Single<Boolean> =
        removeKey(longKey(key))

    fun removeStringSet(key: String): Single<Boolean> =
        removeKey(stringSetKey(key))

    // ── Private helpers ───────────────────────────────────────────────────

    private fun <T> collect(getValue: (Preferences) -> T): Flowable<T> =
        dataStore.data()
            .map { prefs -> getValue(prefs) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())

    /**
     * updateDataAsync hands over an immutable snapshot, so the change is applied to a mutable
     * copy. An exception thrown by transform or a failed file write becomes false rather than an
     * error signal, so callers cannot tell the two apart.
     */
    private fun write(transform: (MutablePreferences) -> Unit): Single<Boolean> =
        dataStore.updateDataAsync { prefs ->
            val mutable = prefs.toMutablePreferences()
            transform(mutable)
            // The upcast is needed because the update lambda must return a Single of Preferences,
            // not of MutablePreferences.
            Single.just(mutable as Preferences)
        }.map { true }
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())

    fun shutdown() = dataStore.dispose()

    /**
     * Lets one object span several keys: collectObject builds T from a whole snapshot, and
     * writeObject puts T's fields into a mutable copy.
     */
    interface ObjectSerializer<T> {
        fun collectObject(preferences: Preferences): T
        fun writeObject(obj: T, preferences: MutablePreferences)
    }

    /**
     * The stream emits again whenever the deserialized result differs by equals from the previous
     * one, so a change to an unrelated key does not re-emit an equal object.
     */
    fun <T> collectObject(deserializer: ObjectSerializer<T>): Flowable<NullableData<T>> =
        dataStore.data()
            .map { prefs -> NullableData(deserializer.collectObject(prefs)) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())

    /**
     * All fields the serializer writes go into one updateDataAsync call, so they are stored
     * together in a single update rather than one key at a time.
     */
    fun <T> writeObject(obj: T, serializer: ObjectSerializer<T>): Single<Boolean> =
        dataStore.updateDataAsync { prefs ->
            val mutable = prefs.toMutablePreferences()
            serializer.writeObject(obj, mutable)
            Single.just(mutable as Preferences)
        }.map { true }
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())


    /**
     * Use this to change several keys in one update. If writeAction throws partway through, the
     * copy is discarded and the result is false.
     */
    fun writeMany(writeAction: (MutablePreferences) -> Unit): Single<Boolean> =
        dataStore.updateDataAsync { prefs ->
            val mutable = prefs.toMutablePreferences()
            writeAction(mutable)
            Single.just(mutable as Preferences)
        }.map { true }
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())
    /**
     * Same read pipeline as the typed collect helpers, but it takes an already built key of any
     * type.
     */
    private fun <T> collectKey(key: Preferences.Key<T>): Flowable<NullableData<T>> =
        dataStore.data()
            .map { prefs -> NullableData(prefs[key]) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())

    /**
     * Same write pipeline as write, but it sets a single already built key to the given value.
     */
    private fun <T> writeKey(key: Preferences.Key<T>, value: T): Single<Boolean> =
        dataStore.updateDataAsync { prefs ->
            val mutable = prefs.toMutablePreferences()
            mutable[key] = value
            Single.just(mutable as Preferences)
        }.map { true }.onErrorReturnItem(false).subscribeOn(Schedulers.io())

    /**
     * Shared by all remove helpers. The key type only selects which key is removed, and the stored
     * value is never read.
     */
    private fun <T> removeKey(key: Preferences.Key<T>): Single<Boolean> =
        dataStore.updateDataAsync { prefs ->
            val mutable = prefs.toMutablePreferences()
            mutable.remove(key)
            Single.just(mutable as Preferences)
        }.map { true }.onErrorReturnItem(false).subscribeOn(Schedulers.io())

    /**
     * Clears every key currently stored in this DataStore file.
     */
    fun clear(): Single<Boolean> =
        dataStore.updateDataAsync { prefs ->
            val mutable = prefs.toMutablePreferences()
            // Clearing the copy and returning it replaces the stored data with an empty set of
            // preferences in one update.
            mutable.clear()
            Single.just(mutable as Preferences)
        }.map { true }.onErrorReturnItem(false).subscribeOn(Schedulers.io())
}
