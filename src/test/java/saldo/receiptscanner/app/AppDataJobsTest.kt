package saldo.receiptscanner.app

import android.os.Looper
import androidx.lifecycle.LiveData
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import saldo.auth.AuthTestEnv
import saldo.auth.AuthTestEnv.await
import saldo.auth.modules.AccountingEntitiesModule
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.receiptscanner.app.domain.usecase.account.CanCreateNewExpense
import saldo.receiptscanner.app.domain.usecase.account.DeleteAllLocalData
import saldo.receiptscanner.app.domain.usecase.accounting_entities.PrepareSingleAccountingEntity
import saldo.receiptscanner.app.domain.usecase.categories.CreateNewCategory
import saldo.receiptscanner.app.domain.usecase.categories.GetCategory
import saldo.receiptscanner.app.domain.usecase.categories.SaveCategory
import saldo.receiptscanner.app.domain.usecase.converter.ConvertAmount
import saldo.receiptscanner.app.domain.usecase.converter.UpdateCurrencies
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense
import saldo.receiptscanner.app.domain.usecase.expenses.DeleteLocalExpense
import saldo.receiptscanner.app.domain.usecase.expenses.GetLocalExpense
import saldo.receiptscanner.app.domain.usecase.expenses.GetRecognizedExpenses
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense
import saldo.receiptscanner.app.domain.usecase.expenses.SearchRecognizedExpenses
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.receiptscanner.app.domain.usecase.images.SaveReceiptPhoto
import saldo.receiptscanner.app.domain.usecase.reports.AddExpenseToReport
import saldo.receiptscanner.app.domain.usecase.reports.CreateNewReport
import saldo.receiptscanner.app.domain.usecase.reports.GetReport
import saldo.receiptscanner.app.domain.usecase.reports.SaveLocalReport
import saldo.receiptscanner.app.domain.usecase.sync.FullSyncUseCase
import saldo.receiptscanner.app.domain.usecase.sync.SyncImages
import saldo.utils.entities.Amount
import saldo.utils.entities.Currency
import saldo.utils.entities.Money

/**
 * The app's data and domain jobs through the use cases as the app's own Hilt graph builds them, against the
 * stand-in server where the network is involved (ExpenseTrackerApp isn't in the build yet: HiltTestApplication).
 */
@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class AppDataJobsTest {
    @get:Rule
    val hilt = HiltAndroidRule(this)

    @Inject lateinit var createNewExpense: CreateNewExpense
    @Inject lateinit var saveLocalExpense: SaveLocalExpense
    @Inject lateinit var getLocalExpense: GetLocalExpense
    @Inject lateinit var getRecognizedExpenses: GetRecognizedExpenses
    @Inject lateinit var searchRecognizedExpenses: SearchRecognizedExpenses
    @Inject lateinit var deleteLocalExpense: DeleteLocalExpense
    @Inject lateinit var createNewCategory: CreateNewCategory
    @Inject lateinit var saveCategory: SaveCategory
    @Inject lateinit var getCategory: GetCategory
    @Inject lateinit var createNewReport: CreateNewReport
    @Inject lateinit var addExpenseToReport: AddExpenseToReport
    @Inject lateinit var saveLocalReport: SaveLocalReport
    @Inject lateinit var getReport: GetReport
    @Inject lateinit var saveReceiptPhoto: SaveReceiptPhoto
    @Inject lateinit var getReceiptPhotoUri: GetReceiptPhotoUri
    @Inject lateinit var syncImages: SyncImages
    @Inject lateinit var updateCurrencies: UpdateCurrencies
    @Inject lateinit var convertAmount: ConvertAmount
    @Inject lateinit var prepareSingleAccountingEntity: PrepareSingleAccountingEntity
    @Inject lateinit var fullSync: FullSyncUseCase
    @Inject lateinit var deleteAllLocalData: DeleteAllLocalData
    @Inject lateinit var canCreateNewExpense: CanCreateNewExpense

    private val usd = Currency("USD", "$")
    private val eur = Currency("EUR", "€")

    @Before
    fun setUp() {
        AuthTestEnv.init()
        hilt.inject()
    }

    private suspend fun newExpense(merchant: String, cents: Long, currency: Currency = usd): Expense =
        createNewExpense().apply {
            this.merchant = merchant
            originalTotal = Amount(Money(cents), currency)
        }.also { saveLocalExpense(it) }

    /** Room's LiveData computes off the main thread and posts back to it: idle the main looper until it has one. */
    private fun <T> LiveData<T>.awaitValue(): T {
        observeForever { }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun expenseIsSavedListedSearchedAndSoftDeleted() = runBlocking {
        val coffee = newExpense("Corner Coffee", 450)
        newExpense("Fuel Station", 6_000)

        assertTrue(coffee.id.isNotBlank())
        assertEquals(listOf("Fuel Station", "Corner Coffee").sorted(), getRecognizedExpenses().map { it.merchant }.sorted())
        assertEquals(listOf("Corner Coffee"), searchRecognizedExpenses("coffee").awaitValue().map { it.merchant })

        deleteLocalExpense(getLocalExpense(coffee.id)!!)
        val stored = getLocalExpense(coffee.id)!!
        assertTrue(stored.archived)
        assertEquals(Money(450), stored.originalTotal.value)
        assertNull(getLocalExpense("no-such-id"))
    }

    @Test
    fun categoryAndReportAreSavedAndReadBackWithTheirExpenses() = runBlocking {
        val category = createNewCategory().copy(name = "Travel")
        saveCategory(category)
        assertEquals("Travel", getCategory(category.id)!!.name)

        val taxi = newExpense("Taxi", 2_500)
        val hotel = newExpense("Hotel", 12_000)
        val report = createNewReport().copy(title = "Trip")
        saveLocalReport(report)
        addExpenseToReport(taxi, getReport(report.id)!!)
        addExpenseToReport(hotel, getReport(report.id)!!)

        val stored = getReport(report.id)!!
        assertEquals("Trip", stored.title)
        assertEquals(listOf(taxi.id, hotel.id), stored.reportExpenses.map { it.expenseId })
        assertEquals(Money(12_000), stored.reportExpenses[1].originalTotal.value)
    }

    private fun png(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 4, 0xFF8800) }, "png", it)
    }.toByteArray()

    @Test
    fun receiptImageIsStoredReadBackAndUploaded() = runBlocking {
        AuthTestEnv.signIn("images@example.com")
        val bytes = png()
        val fileId = saveReceiptPhoto(bytes)!!

        val local = File(getReceiptPhotoUri(fileId)!!.path!!)
        assertArrayEquals(bytes, local.readBytes())

        assertTrue(withContext(Dispatchers.IO) { syncImages() })
        assertArrayEquals(bytes, AuthTestEnv.server.store.files["$fileId.png"])

        // Without the local copy the image is read from the (stand-in) remote storage
        local.delete()
        val remote = getReceiptPhotoUri(fileId).toString()
        assertEquals("${AuthTestEnv.server.url}/files/$fileId.png", remote)
        assertArrayEquals(bytes, java.net.URL(remote).readBytes())
    }

    @Test
    fun currenciesAreUpdatedFromTheServerAndAmountsConverted() = runBlocking {
        AuthTestEnv.signIn("rates@example.com")
        val amount = Amount(Money(10_000), usd)
        // No rates yet: the amount keeps its value
        assertEquals(Money(10_000), convertAmount(amount, eur).value)

        updateCurrencies()

        assertEquals(Amount(Money(9_200), eur), convertAmount(amount, eur))
        assertEquals(Money(10_000), convertAmount(Amount(Money(9_200), eur), usd).value)
    }

    /** As SyncWorker runs it: off the main thread; true when every entity's every request succeeded. */
    private suspend fun sync() = withContext(Dispatchers.Default) {
        fullSync().let { results -> results.isNotEmpty() && results.all { r -> r.syncResult.all { it.isSuccess() } } }
    }

    @Test
    fun fullSyncPushesAllThreeKindsAndFetchesThemBack() = runBlocking {
        AuthTestEnv.signIn("sync@example.com")
        assertTrue(prepareSingleAccountingEntity().await())
        val entityId = AccountingEntitiesModule.instance.selectedAccountingEntityId

        val category = createNewCategory().copy(name = "Meals")
        saveCategory(category)
        val lunch = newExpense("Lunch", 1_850).apply { categoryName = "Meals"; status = ExpenseStatus.MANUAL }
        saveLocalExpense(lunch)
        val report = createNewReport().copy(title = "May")
        saveLocalReport(report)
        addExpenseToReport(lunch, getReport(report.id)!!)

        assertTrue(sync())
        val pushed = AuthTestEnv.server.store.syncEvents
        assertEquals(listOf(category.id), pushed["$entityId/categories"]!!.map { it.second.get("id").asString })
        assertEquals(listOf(lunch.id), pushed["$entityId/expenses"]!!.map { it.second.get("id").asString })
        assertEquals(listOf(report.id), pushed["$entityId/reports"]!!.map { it.second.get("id").asString })

        // As on a fresh install: nothing local and no sync position; a full sync fetches all three back
        withContext(Dispatchers.IO) { deleteAllLocalData() }
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("sync_storage", 0).edit().clear().commit()
        assertNull(getLocalExpense(lunch.id))

        assertTrue(sync())
        assertEquals("Meals", getCategory(category.id)!!.name)
        val fetched = getLocalExpense(lunch.id)!!
        assertEquals(Amount(Money(1_850), usd), fetched.originalTotal)
        assertEquals(entityId, fetched.accountingEntityId)
        assertEquals(listOf(lunch.id), getReport(report.id)!!.reportExpenses.map { it.expenseId })
    }

    @Test
    fun freeUserMayCreateExpensesUpToTheLimitOfTen() = runBlocking {
        repeat(9) { newExpense("Shop $it", 100) }
        assertTrue(canCreateNewExpense())
        newExpense("Shop 9", 100)
        assertFalse(canCreateNewExpense())
    }
}
