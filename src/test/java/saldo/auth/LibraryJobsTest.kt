/*
 * Exercises the auth library directly under Robolectric with a bare Application, so no app start
 * code runs and each test signs in through AuthTestEnv first. Entities made through
 * AccountingEntitiesModule supply the ids that the sync and realtime tests use. The sync test
 * wires two in-memory NotesRepository instances to one Retrofit API from AuthModule and runs a
 * push, then a fetch, through AccountingEntitySyncRequest. Asynchronous answers are blocked on
 * with AuthTestEnv's await, and main-looper work is run by idling the shadow looper.
 */
package saldo.auth

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import saldo.auth.AuthTestEnv.await
import saldo.auth.entities.PurchaseState
import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.modules.AuthModule
import saldo.auth.modules.PurchaseModule
import saldo.auth.realtime_messages.Message
import saldo.auth.realtime_messages.MessageType
import saldo.auth.realtime_messages.RealtimeMessagesBuilder
import saldo.auth.sso.entities.accountings.AccountingEntity
import saldo.auth.sso.entities.accountings.AccountingEntityCandidate
import saldo.auth.sso.entities.accountings.AccountingEntityType
import saldo.auth.sync.SyncRepository
import saldo.auth.sync.entities.req.PushRequest
import saldo.auth.sync.entities.res.FetchResponse
import saldo.auth.sync.requests.AccountingEntitySyncRequest
import saldo.auth.sync.usecases.sync.SyncFetch
import saldo.auth.sync.usecases.sync.SyncPush
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryJobsTest {

    /**
     * Creates a personal EUR entity for the signed-in user and blocks until it is answered;
     * callers use only its id or name.
     */
    private fun newEntity(name: String): AccountingEntity = AccountingEntitiesModule.instance
        .createAccountingEntity(AccountingEntityCandidate(name, AccountingEntityType.PERSONAL, "EUR")).await()

    @Test
    fun accountingEntityIsCreatedListedSelectedAndServedFromCacheOffline() {
        AuthTestEnv.signIn("dan@example.com")
        val module = AccountingEntitiesModule.instance
        val created = newEntity("Household")

        // A freshly signed-in user owns only the entity just made, so the listing must be exactly
        // that one id.
        assertEquals(listOf(created.id), module.loadAccountingEntities().await().map { it.id })
        module.applyAccountingEntity(created).await()
        assertEquals(created.id, module.selectedAccountingEntityId)

        // With the environment offline, the listing and the current entity must still come back,
        // which only what the module kept while online can supply.
        AuthTestEnv.offline = true
        assertEquals(listOf("Household"), module.loadAccountingEntities().await().map { it.name })
        assertEquals(created.id, module.currentAccountingEntitySingle().await().id)
    }

    data class Note(val id: String, val text: String)

    interface NotesSyncApi {
        @GET("v6/sync/{ae}/notes")
        suspend fun fetch(@Path("ae") ae: Long, @Query("batchSize") batchSize: Int, @Query("lastUpdated") lastUpdated: Long): Response<FetchResponse<Note>>

        @POST("v6/sync/{ae}/notes")
        suspend fun push(@Path("ae") ae: Long, @Body request: PushRequest<Note>): Response<Void>
    }

    /** One device's notes, synced through the module's sync framework. */
    class NotesRepository(private val api: NotesSyncApi, val notes: MutableList<Note>) : SyncRepository<Note> {
        /**
         * Held in memory and shared by every accounting entity id, because the getter and setter
         * below ignore the id.
         */
        var lastSync = 0L
        override val syncTag = "notes"
        override fun getLastSyncTimestamp(accountingEntityId: Long) = lastSync
        override fun setLastSyncTimestamp(accountingEntityId: Long, syncTimestamp: Long) { lastSync = syncTimestamp }
        /**
         * Every note is pushed on each sync, whatever the timestamp; toList hands over a snapshot
         * rather than the live list.
         */
        override suspend fun getDataForPush(accountingEntityId: Long, lastSyncTimestamp: Long) = notes.toList()
        /**
         * Appends without de-duplicating, so fetching the same notes twice would list them twice.
         */
        override suspend fun saveFetchedData(accountingEntityId: Long, data: List<Note>) { notes += data }
        override suspend fun pushData(accountingEntityId: Long, data: PushRequest<Note>) {
            api.push(accountingEntityId, data).also { if (!it.isSuccessful) throw HttpException(it) }
        }
        /**
         * A non-2xx answer throws HttpException; a successful answer without a body fails on the
         * !! instead.
         */
        override suspend fun fetchData(accountingEntityId: Long, lastSyncTimestamp: Long, batchSize: Int) =
            api.fetch(accountingEntityId, batchSize, lastSyncTimestamp).also { if (!it.isSuccessful) throw HttpException(it) }.body()!!
    }

    @Test
    fun syncPushThenFetchRoundTrip() {
        AuthTestEnv.signIn("eli@example.com")
        val ae = newEntity("Trip").id
        val api = AuthModule.instance.createGatewayCloudService(NotesSyncApi::class.java)
        // One device holds two notes and the other none, so the tablet can only be filled by what
        // the phone pushed.
        val phone = NotesRepository(api, mutableListOf(Note("n1", "milk"), Note("n2", "bread")))
        val tablet = NotesRepository(api, mutableListOf())

        val result = runBlocking {
            // Push and fetch sit in separate inner lists, push first; the tablet getting the
            // phone's notes depends on the push landing before the fetch.
            AccountingEntitySyncRequest(ae, listOf(listOf(SyncPush.make(ae, phone)), listOf(SyncFetch.make(ae, tablet))))()
        }

        assertEquals(listOf(true, true), result.syncResult.map { it.isSuccess() })
        // List equality also checks order, so the tablet must hold n1 then n2.
        assertEquals(phone.notes, tablet.notes)
        // lastSync starts at 0, so a positive value shows that the sync stored a timestamp for the
        // tablet.
        assertTrue(tablet.lastSync > 0)
    }

    @Test
    fun purchaseStateIsFreeWhileBillingIsUnpaid() {
        AuthTestEnv.signIn("fay@example.com")

        // The timeout turns a hung lookup into a failure after 30 seconds instead of blocking the
        // test.
        assertEquals(PurchaseState.Free, PurchaseModule.instance.restorePurchaseState().timeout(30, TimeUnit.SECONDS).await())
    }

    @Test
    fun realtimeMessageReachesItsLiveDataAndOtherTypesAreDropped() {
        AuthTestEnv.signIn("gus@example.com")
        val ae = newEntity("Shop").id
        val messages = RealtimeMessagesBuilder.newBuilder()
            .withAccountingEntityId(ae)
            .withRequiredType(MessageType.EXPENSE_RECOGNITION)
            .build()
        val received = mutableListOf<Message>()
        val observer = androidx.lifecycle.Observer<Message> { received += it }
        messages.observeForever(observer)

        for (type in listOf("UNKNOWN", "EXPENSE_RECOGNITION")) {
            // The data field is a JSON string nested in the outer JSON, hence the escaped quotes;
            // UNKNOWN is published first, so it would be received if the type filter let it
            // through.
            AuthTestEnv.post("/stub/ably/publish", """{"channel": "ae:$ae", "data": "{\"type\": \"$type\"}"}""")
        }
        // Idles the main looper for up to 15 seconds, stopping as soon as anything is delivered.
        val until = System.currentTimeMillis() + 15_000
        while (received.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The extra wait and idle give any second message time to arrive, so the single-element
        // check below can catch it.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        messages.removeObserver(observer)

        // Exactly one message: the required type, tagged with the entity it was published on.
        assertEquals(listOf(MessageType.EXPENSE_RECOGNITION to ae), received.map { it.type to it.accountingEntityId })
    }
}
