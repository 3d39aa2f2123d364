package saldo.receiptscanner.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.hilt.work.HiltWorkerFactory
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import saldo.auth.AuthTestEnv
import saldo.auth.AuthTestEnv.await
import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.usecase.account.ScheduleNextFreeTrialPush
import saldo.receiptscanner.app.domain.usecase.accounting_entities.PrepareSingleAccountingEntity
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense
import saldo.receiptscanner.app.domain.usecase.expenses.GetLocalExpense
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense
import saldo.receiptscanner.app.domain.usecase.migration.RunMigration
import saldo.receiptscanner.app.ui.MainActivity
import saldo.receiptscanner.app.ui.workers.ClearTempPdfWorker
import saldo.utils.entities.Amount
import saldo.utils.entities.Currency
import saldo.utils.entities.Money

/**
 * Background work as the app schedules it, run by WorkManager's test driver with the app's HiltWorkerFactory,
 * against the stand-in server: cloud sync and what triggers it, the sync result, the free-trial push,
 * the migration and the temp PDF clean-up.
 */
@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class SyncWorkJobsTest {
    @get:Rule
    val hilt = HiltAndroidRule(this)

    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var createNewExpense: CreateNewExpense
    @Inject lateinit var saveLocalExpense: SaveLocalExpense
    @Inject lateinit var getLocalExpense: GetLocalExpense
    @Inject lateinit var prepareSingleAccountingEntity: PrepareSingleAccountingEntity
    @Inject lateinit var scheduleNextFreeTrialPush: ScheduleNextFreeTrialPush
    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var runMigration: RunMigration

    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    private val workManager get() = WorkManager.getInstance(ctx)

    @Before
    fun setUp() {
        AuthTestEnv.init()
        hilt.inject()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            ctx, Configuration.Builder().setWorkerFactory(workerFactory).setExecutor(SynchronousExecutor()).build()
        )
    }

    /**
     * Lets the unique work's pending run start (its constraints and delay met) and waits until that run ends;
     * null when the run was replaced by a newer one under the same name.
     */
    private fun runWork(name: String): WorkInfo? {
        val driver = WorkManagerTestInitHelper.getTestDriver(ctx)!!
        val id = workManager.getWorkInfosForUniqueWork(name).get().last().id
        driver.setAllConstraintsMet(id)
        driver.setInitialDelayMet(id)
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(id).get()
            if (info == null || info.state.isFinished) return info
            Thread.sleep(10)
        }
        error("$name did not finish")
    }

    private fun signInWithEntity(email: String): Long {
        AuthTestEnv.signIn(email)
        assertTrue(prepareSingleAccountingEntity().await())
        return AccountingEntitiesModule.instance.selectedAccountingEntityId
    }

    /** The stand-in server sends a websocket message to the customer until one schedules a sync, which then runs. */
    private fun syncByWebsocketMessage(customerUid: String): WorkInfo {
        for (attempt in 1..500) {
            AuthTestEnv.post("/stub/websocket/publish", "{\"customerUid\": \"$customerUid\", \"message\": \"expenses\"}")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            if (workManager.getWorkInfosForUniqueWork("SyncWorker").get().any { !it.state.isFinished }) break
        }
        return runWork("SyncWorker")!!
    }

    @Test
    fun deviceExpenseReachesServerAndServerExpenseArrivesAfterWebsocketMessage() = runBlocking {
        val entityId = signInWithEntity("websocket@example.com")
        val customerUid = AuthModule.instance.getSSOUserProfile().await().customerUid
        val lunch = createNewExpense().apply {
            merchant = "Lunch"; status = ExpenseStatus.MANUAL; originalTotal = Amount(Money(1_850), Currency("USD", "$"))
        }.also { saveLocalExpense(it) }

        // The open app listens to the customer's websocket; a message there syncs
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(WorkInfo.State.SUCCEEDED, syncByWebsocketMessage(customerUid).state)
        val pushed = AuthTestEnv.server.store.syncEvents["$entityId/expenses"]!!.map { it.second }
        assertEquals(listOf(lunch.id), pushed.map { it.get("id").asString })

        // Another device places an expense for the same entity, and the server tells the customer
        val other = pushed[0].deepCopy().apply { addProperty("id", "server-made-expense"); addProperty("merchant", "Taxi") }
        assertEquals(200, AuthTestEnv.post("/v6/sync/$entityId/expenses", "{\"events\": [$other]}", AuthTestEnv.accessToken))
        assertNull(getLocalExpense("server-made-expense"))
        assertEquals(WorkInfo.State.SUCCEEDED, syncByWebsocketMessage(customerUid).state)
        assertEquals("Taxi", getLocalExpense("server-made-expense")!!.merchant)
    }

    @Test
    fun syncBannerShowsOfflineWhenTheServerIsDown() = runBlocking {
        signInWithEntity("offline@example.com")
        // What the intro leaves for a free user, so that the start opens the main screen
        ctx.getSharedPreferences("acct_preferences", Context.MODE_PRIVATE).edit()
            .putString("onboardingExpenseFile", "onboarding_receipt.jpg").commit()
        // As the app's onCreate does, for the onboarding expense that the start opens over the main screen
        com.github.piasy.biv.BigImageViewer.initialize(com.github.piasy.biv.loader.glide.GlideImageLoader.with(ctx))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.baseNavHost)
        repeat(400) { if (nav.currentDestination?.id != R.id.expenseDetailsFragment) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        // Leaving the onboarding expense shows a free user the paywall, and closing that the main screen
        val banner = {
            (activity.supportFragmentManager.findFragmentById(R.id.baseNavHost)!!.childFragmentManager.primaryNavigationFragment
                as? saldo.receiptscanner.app.ui.main.MainFragment)?.view?.findViewById<android.widget.TextView>(R.id.tvPrimaryText)
        }
        repeat(400) {
            if (banner() == null && it % 40 == 0) activity.onBackPressedDispatcher.onBackPressed()
            if (banner() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }

        AuthTestEnv.offline = true
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        workManager.enqueueUniqueWork("SyncWorker", saldo.receiptscanner.app.data.workers.SyncWorker.POLICY,
            saldo.receiptscanner.app.data.workers.SyncWorker.workerRequest)
        assertEquals(WorkInfo.State.FAILED, runWork("SyncWorker")!!.state)
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(ctx.getString(R.string.text_no_internet_connection), banner()!!.text.toString())
        assertTrue((banner()!!.parent as android.view.View).isShown)
    }

    @Test
    fun freeTrialPushAppearsForFreeUserAndRemindLaterReschedulesIt() = runBlocking {
        AuthTestEnv.signIn("trial@example.com")
        scheduleNextFreeTrialPush()
        val firstDelay = workManager.getWorkInfosForUniqueWork("freeTrialPushWorkerRequest").get().single().initialDelayMillis
        assertTrue(firstDelay in 1..7L * 24 * 3600 * 1000)
        // The push schedules the next one under its own unique name, which stops this run once it has posted
        runWork("freeTrialPushWorkerRequest")

        val notifications = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        val push: Notification = notifications.getNotification(54)!!
        val remind = push.actions.single()
        assertEquals(ctx.getString(R.string.text_remind_me_later), remind.title)

        remind.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(54))
        // The next push waits for the Sunday after next
        val week = 7L * 24 * 3600 * 1000
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val pending = workManager.getWorkInfosForUniqueWork("freeTrialPushWorkerRequest").get().single()
            if (pending.initialDelayMillis > week) return@runBlocking assertEquals(WorkInfo.State.ENQUEUED, pending.state)
            Thread.sleep(10)
        }
        error("not rescheduled: ${accountRepository.minTimeForNextFreeTrialPush}")
    }

    @Test
    fun migrationWorkerMigratesTheAccount() {
        val user = AuthTestEnv.signIn("migrate@example.com")
        runMigration()
        assertEquals(WorkInfo.State.SUCCEEDED, runWork("MigrationWorker")!!.state)
        assertTrue(AuthTestEnv.server.store.migrations.isNotEmpty())
    }

    @Test
    fun clearTempPdfWorkerRemovesTheTemporaryPdfs() {
        val pdf = File(ctx.cacheDir, "pdf/report.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF") }
        // As the app enqueues it at its start
        val request = OneTimeWorkRequest.from(ClearTempPdfWorker::class.java)
        workManager.enqueue(request).result.get()
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        assertFalse(pdf.parentFile!!.exists())
    }

    @Test
    fun loggingTreeWritesTheDaysLogFile() {
        val tree = saldo.utils.logger.LoggingTree(ctx, false, true)
        timber.log.Timber.plant(tree)
        try {
            timber.log.Timber.i("sync log line")
            val logs = File(ctx.filesDir, "logs")
            repeat(500) {
                if (logs.listFiles().orEmpty().any { it.readText().contains("sync log line") }) return
                Thread.sleep(10)
            }
            error("no log file with the line")
        } finally {
            timber.log.Timber.uproot(tree)
        }
    }
}
