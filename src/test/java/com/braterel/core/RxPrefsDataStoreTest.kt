/*
 * Robolectric test taking one preferences store named "test" through write, read, remove and
 * clear, blocking on each Rx result in turn.
 */
package com.braterel.core

import androidx.test.core.app.ApplicationProvider
import com.braterel.core.datastore.RxPrefsDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RxPrefsDataStoreTest {

    @Test
    fun writesReadsRemovesAndClearsKeys() {
        val store = RxPrefsDataStore(ApplicationProvider.getApplicationContext(), "test")

        assertNull(store.collectString("currency").blockingFirst().data)
        assertEquals(true, store.writeString("currency", "EUR").blockingGet())
        // writeMany edits through a raw intPreferencesKey, and collectInt("count") below reads the
        // same entry, so both address the key by the same name.
        assertEquals(true, store.writeMany { it[androidx.datastore.preferences.core.intPreferencesKey("count")] = 3 }.blockingGet())
        assertEquals("EUR", store.collectString("currency").blockingFirst().data)
        assertEquals(3, store.collectInt("count").blockingFirst().data)

        assertEquals(true, store.removeString("currency").blockingGet())
        assertNull(store.collectString("currency").blockingFirst().data)
        // clear must also drop keys written through writeMany, so count reads null afterwards.
        assertEquals(true, store.clear().blockingGet())
        assertNull(store.collectInt("count").blockingFirst().data)
        store.shutdown()
    }
}
