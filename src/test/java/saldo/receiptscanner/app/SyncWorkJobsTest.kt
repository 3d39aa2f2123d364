package saldo.receiptscanner.app

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.modules.AuthModule

/**
 * Background work as the app schedules and runs it itself under the host, from the app's start (a signed-in
 * free user, stand-in server): cloud sync and what triggers it, the sync banner, the free-trial push, the temp
 * PDF clean-up and the day's log.
 */
@RunWith(RobolectricTestRunner::class)
class SyncWorkJobsTest : AppDriver() {

    private val ctx: Context get() = ApplicationProvider.getApplicationContext()

    /** Signed out; the main looper is left still, so that the app's start work waits for the test's first idle. */
    @Before
    fun signedOut() {
        AuthModule.instance.signOut()
    }

    /** A free user signed in by e-mail code, on main after closing the trial paywall. */
    private fun onMain(email: String) {
        StandIn.signIn(email)
        start()
        closeTrialPaywall()
    }

    /** The expenses the stand-in server got from the app's sync, by merchant, with when each was stored. */
    private fun pushed(): Map<String, Long> =
        StandIn.server.store.syncEvents["${AccountingEntitiesModule.instance.selectedAccountingEntityId}/expenses"].orEmpty()
            .associate { it.second.get("merchant")?.takeIf { m -> !m.isJsonNull }?.asString.orEmpty() to it.first }

    private fun syncsDone() = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("SyncWorker").get().all { it.state.isFinished }

    @Test
    fun expenseSavedOnTheDeviceReachesTheServerAndAnotherDevicesExpenseArrivesAfterAWebsocketMessage() {
        onMain("websocket@example.com")
        createExpense("Lunch")
        until("the expense pushed by the app's own sync") { "Lunch" in pushed() && syncsDone() }
        val lunchStoredAt = pushed()["Lunch"]

        // Another device places an expense for the same entity, and the server tells the customer
        val entityId = AccountingEntitiesModule.instance.selectedAccountingEntityId
        assertTrue("the default categories pushed too", StandIn.server.store.syncEvents["$entityId/categories"].orEmpty().isNotEmpty())
        val pushed = StandIn.server.store.syncEvents["$entityId/expenses"]!!.first().second
        val other = pushed.deepCopy().apply { addProperty("id", "server-made-expense"); addProperty("merchant", "Taxi") }
        val (token, user) = StandIn.signInElsewhere("websocket@example.com")
        assertEquals(200, StandIn.post("/v6/sync/$entityId/expenses", "{\"events\": [$other]}", token))
        val customerUid = user.get("customerUid").asString
        until("the other device's expense listed") {
            StandIn.post("/stub/websocket/publish", "{\"customerUid\": \"$customerUid\", \"message\": \"expenses\"}")
            "Taxi" in listed()
        }
        until("that sync done") { syncsDone() }
        assertEquals("a sync with no edit pushes the expense no more", lunchStoredAt, pushed()["Lunch"])
    }

    @Test
    fun syncBannerShowsOfflineWhenTheDeviceIsOffline() {
        onMain("offline@example.com")
        until("the first sync done") { syncsDone() }
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        // Saving schedules a sync, which waits for a network
        createExpense("Bakery")
        until("the offline banner") { view<android.widget.TextView>(R.id.tvPrimaryText)?.text?.toString() == ctx.getString(R.string.text_no_internet_connection) }
        assertTrue((view<android.view.View>(R.id.tvPrimaryText)!!.parent as android.view.View).isShown)
    }

    @Test
    @Config(instrumentedPackages = ["androidx.work"]) // WorkManager reads the device's clock, which runs on below
    fun freeTrialPushAppearsAfterItsDelayAndRemindLaterReschedulesIt() {
        onMain("trial@example.com")
        val push = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("freeTrialPushWorkerRequest").get().single()
        assertTrue(push.initialDelayMillis in 1..7L * 24 * 3600 * 1000)

        // The device's clock runs on to the push's time
        ShadowSystemClock.advanceBy(Duration.ofMillis(push.initialDelayMillis + 60_000))
        val notifications = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        until("the free-trial push shown") { notifications.getNotification(54) != null }
        val remind = notifications.getNotification(54)!!.actions.single()
        assertEquals(ctx.getString(R.string.text_remind_me_later), remind.title)
        // Android 12 and newer refuse a PendingIntent made without a mutability flag
        listOf(notifications.getNotification(54)!!.contentIntent, remind.actionIntent)
            .forEach { assertTrue(shadowOf(it).flags and PendingIntent.FLAG_IMMUTABLE != 0) }

        remind.actionIntent.send()
        until("the push dismissed and the next one rescheduled past a week") {
            notifications.getNotification(54) == null &&
                WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("freeTrialPushWorkerRequest").get()
                    .any { it.state == WorkInfo.State.ENQUEUED && it.initialDelayMillis > 7L * 24 * 3600 * 1000 }
        }
    }

    @Test
    fun tempPdfLeftByTheLastRunIsGoneAfterAStart() {
        val pdf = File(ctx.cacheDir, "pdf/report.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF") }
        start()
        until("the temp PDF folder cleared") { !pdf.parentFile!!.exists() }
    }

    @Test
    fun theStartWritesTheDaysLogFile() {
        start()
        val logs = File(ctx.filesDir, "logs")
        until("a log file with the start's lines") { logs.listFiles().orEmpty().any { it.length() > 0 } }
    }
}
